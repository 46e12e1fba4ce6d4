// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.utils.AddressingUtils;

public class ResourceContext {

	private static final ThreadLocal<ResourceContext> current = new ThreadLocal<ResourceContext>();
	private final ResourceHomeImpl home;
	private final ResourceKey key;

	private ResourceContext(ResourceHomeImpl home, ResourceKey key) {
		this.home = home;
		this.key = key;
	}

	// The container's part, before it dispatches a call to the service at target
	public static void setResourceContext(ResourceHomeImpl home, EndpointReferenceType target) {
		current.set(new ResourceContext(home, AddressingUtils.getKey(target)));
	}

	public static ResourceContext getResourceContext() {
		ResourceContext context = current.get();
		if (context == null) {
			throw new IllegalStateException("No call is being served");
		}
		return context;
	}

	public ResourceHomeImpl getResourceHome() {
		return home;
	}

	public Resource getResource() {
		return home.find(key);
	}
}
