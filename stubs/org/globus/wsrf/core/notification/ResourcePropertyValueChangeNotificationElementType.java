// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.core.notification;

import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;

/**
 * Unlike the GT4 bean, this stub lacks a setter.
 */
public class ResourcePropertyValueChangeNotificationElementType {

	private final ResourcePropertyValueChangeNotificationType notification;

	public ResourcePropertyValueChangeNotificationElementType(ResourcePropertyValueChangeNotificationType notification) {
		this.notification = notification;
	}

	public ResourcePropertyValueChangeNotificationType getResourcePropertyValueChangeNotification() {
		return notification;
	}
}
