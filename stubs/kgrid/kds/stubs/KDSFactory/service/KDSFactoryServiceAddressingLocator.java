// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSFactory.service;

import java.net.URI;

import javax.xml.rpc.ServiceException;

import kgrid.kds.service.impl.KDSResource;
import kgrid.kds.stubs.KDSFactory.KDSFactoryPortType;
import kgrid.taas.service.impl.Consts;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class KDSFactoryServiceAddressingLocator {

	public KDSFactoryPortType getKDSFactoryPortTypePort(EndpointReferenceType epr) throws ServiceException {
		URI address = URI.create(epr.getAddress().toString());
		// Unlike the Axis locator, this checks port and path, not host.
		if (address.getPort() != Consts.CONTAINER_PORT || !address.getPath().equals("/" + Consts.KDS_FACTORY)) {
			throw new ServiceException("No KDS factory at " + address);
		}
		return request -> KDSResource.create();
	}
}
