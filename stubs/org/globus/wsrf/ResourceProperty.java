// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourceProperty {
	QName getName();
	void add(Object value);
	Object get(int index);
	void set(int index, Object value);
}
