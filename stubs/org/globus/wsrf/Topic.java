// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

import javax.xml.namespace.QName;

import org.apache.axis.message.addressing.EndpointReferenceType;

public interface Topic {
	QName getName();
	void subscribe(EndpointReferenceType consumer);
}
