// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.namespace.QName;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

public class NotificationConsumerManager {

	private static final QName CONSUMER_KEY = new QName("http://www.globus.org/namespaces/2004/06/core", "ConsumerKey");
	private static final NotificationConsumerManager instance = new NotificationConsumerManager();
	private final Map<ResourceKey, NotifyCallback> callbacks = new ConcurrentHashMap<ResourceKey, NotifyCallback>();
	private final AtomicInteger nextKey = new AtomicInteger();

	public static NotificationConsumerManager getInstance() {
		return instance;
	}

	// Consumers are called in-process, so there is no port to listen on.
	public void startListening() {
	}

	public EndpointReferenceType createNotificationConsumer(NotifyCallback callback) throws Exception {
		ResourceKey key = new SimpleResourceKey(CONSUMER_KEY, nextKey.incrementAndGet());
		callbacks.put(key, callback);
		return AddressingUtils.createEndpointReference(
				"https://localhost:" + ServiceHost.getPort() + "/wsrf/services/NotificationConsumerService", key);
	}

	public void deliver(EndpointReferenceType consumer, List topicPath, Object message) {
		NotifyCallback callback = callbacks.get(AddressingUtils.getKey(consumer));
		if (callback != null) {
			// Passes null as producer, where GT4 gives the callback the EPR of the notifying
			// producer.
			callback.deliver(topicPath, null, message);
		}
	}
}
