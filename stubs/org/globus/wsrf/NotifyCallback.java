// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import java.util.List;

import org.apache.axis.message.addressing.EndpointReferenceType;

public interface NotifyCallback {
	void deliver(List topicPath, EndpointReferenceType producer, Object message);
}
