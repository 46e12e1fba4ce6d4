// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSService.service;

import kgrid.kds.service.impl.KDSResource;
import kgrid.kds.stubs.KDSService.KDSPortType;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.utils.AddressingUtils;

public class KDSServiceAddressingLocator {

	public KDSPortType getKDSPortTypePort(EndpointReferenceType epr) {
		// Ignores the address; Axis would call it.
		return (KDSPortType) KDSResource.home.find(AddressingUtils.getKey(epr));
	}
}
