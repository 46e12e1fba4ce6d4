// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.globus.wsrf.Topic;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;

public class SimpleTopicList extends HashMap<QName, Topic> implements TopicList {

	// Notifications are delivered without the producer's EPR, so the producer is not kept.
	public SimpleTopicList(TopicListAccessor producer) {
	}

	public void addTopic(Topic topic) {
		put(topic.getName(), topic);
	}

	public Topic getTopic(QName name) {
		return get(name);
	}
}
