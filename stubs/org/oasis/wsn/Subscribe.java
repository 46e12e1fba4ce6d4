// Stand-in for the GT4 Java WS Core container.
package org.oasis.wsn;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class Subscribe {

	private Boolean useNotify;
	private EndpointReferenceType consumerReference;
	private TopicExpressionType topicExpression;

	/**
	 * Axis-generated WS-Notification beans give useNotify a getter; this stub only stores it.
	 */
	public void setUseNotify(Boolean useNotify) {
		this.useNotify = useNotify;
	}

	public EndpointReferenceType getConsumerReference() {
		return consumerReference;
	}

	public void setConsumerReference(EndpointReferenceType consumerReference) {
		this.consumerReference = consumerReference;
	}

	public TopicExpressionType getTopicExpression() {
		return topicExpression;
	}

	public void setTopicExpression(TopicExpressionType topicExpression) {
		this.topicExpression = topicExpression;
	}
}
