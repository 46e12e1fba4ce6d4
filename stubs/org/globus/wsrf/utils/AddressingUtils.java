// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.utils;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.SimpleResourceKey;

public class AddressingUtils {

	public static EndpointReferenceType createEndpointReference(String address, ResourceKey key) throws Exception {
		EndpointReferenceType epr = new EndpointReferenceType(new Address(address));
		if (key != null) {
			epr.setProperties(new ReferencePropertiesType(new MessageElement(key.getName(), key.getValue())));
		}
		return epr;
	}

	// The key that createEndpointReference put into the EPR, or null
	public static ResourceKey getKey(EndpointReferenceType epr) {
		ReferencePropertiesType properties = epr == null ? null : epr.getProperties();
		if (properties == null || properties.isEmpty()) {
			return null;
		}
		return new SimpleResourceKey(properties.get(0).getQName(), properties.get(0).getObjectValue());
	}
}
