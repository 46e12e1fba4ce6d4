// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceKey;

public class ResourceHomeImpl {

	protected QName keyTypeName;
	private Class<?> resourceClass;
	private final Map<ResourceKey, Resource> resources = new ConcurrentHashMap<ResourceKey, Resource>();

	public void setResourceClass(Class<?> resourceClass) {
		this.resourceClass = resourceClass;
	}

	public void setResourceKeyName(QName keyTypeName) {
		this.keyTypeName = keyTypeName;
	}

	protected Resource createNewInstance() throws Exception {
		return (Resource) resourceClass.getDeclaredConstructor().newInstance();
	}

	public void add(ResourceKey key, Resource resource) {
		resources.put(key, resource);
	}

	public Resource find(ResourceKey key) {
		Resource resource = key == null ? null : resources.get(key);
		// A key with no resource throws NoSuchElementException here; GT4 throws
		// NoSuchResourceException.
		if (resource == null) {
			throw new NoSuchElementException("No such resource");
		}
		return resource;
	}
}
