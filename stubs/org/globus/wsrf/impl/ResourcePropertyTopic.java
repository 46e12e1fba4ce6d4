// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.NotificationConsumerManager;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.Topic;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;

// Passes get/set through to the property, and notifies each subscribed consumer of every set.
public class ResourcePropertyTopic implements ResourceProperty, Topic {

	private final ResourceProperty property;
	private final List<EndpointReferenceType> consumers = new CopyOnWriteArrayList<EndpointReferenceType>();
	private boolean sendOldValue;

	public ResourcePropertyTopic(ResourceProperty property) {
		this.property = property;
	}

	public void setSendOldValue(boolean sendOldValue) {
		this.sendOldValue = sendOldValue;
	}

	public QName getName() {
		return property.getName();
	}

	public void add(Object value) {
		property.add(value);
	}

	public Object get(int index) {
		return property.get(index);
	}

	public void set(int index, Object value) {
		Object oldValue = property.get(index);
		property.set(index, value);
		ResourcePropertyValueChangeNotificationElementType message = new ResourcePropertyValueChangeNotificationElementType(
				new ResourcePropertyValueChangeNotificationType(
						sendOldValue ? new MessageElement(getName(), oldValue) : null, new MessageElement(getName(), value)));
		List<QName> topicPath = Collections.singletonList(getName());
		// Delivers in the calling thread through NotificationConsumerManager, where GT4 sends each
		// consumer a Notify message over the network.
		for (EndpointReferenceType consumer : consumers) {
			NotificationConsumerManager.getInstance().deliver(consumer, topicPath, message);
		}
	}

	public void subscribe(EndpointReferenceType consumer) {
		consumers.add(consumer);
	}
}
