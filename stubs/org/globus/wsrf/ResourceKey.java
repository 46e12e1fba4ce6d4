// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourceKey {
	QName getName();
	Object getValue();
}
