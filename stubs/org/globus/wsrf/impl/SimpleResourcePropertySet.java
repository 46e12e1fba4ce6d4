// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;

public class SimpleResourcePropertySet extends HashMap<QName, ResourceProperty> implements ResourcePropertySet {

	// The set's name is only needed to serialise the set, which no in-process call does.
	public SimpleResourcePropertySet(QName name) {
	}

	public void add(ResourceProperty property) {
		put(property.getName(), property);
	}
}
