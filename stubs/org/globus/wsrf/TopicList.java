// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface TopicList {
	void addTopic(Topic topic);
	Topic getTopic(QName name);
}
