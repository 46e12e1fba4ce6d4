package kgrid.taas.service.impl;

import java.net.InetAddress;
import java.rmi.RemoteException;

import kgrid.taas.stubs.TAASFactory.CreateResource;
import kgrid.taas.stubs.TAASFactory.CreateResourceResponse;

import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

public class TAASFactoryService implements Consts {

	// Creates a TAASResource through the home of the current resource context
	// and returns its EPR: the TAAS service's address plus the new resource's key
	public CreateResourceResponse createResource(CreateResource request) throws RemoteException {
		try {
			// The cast fails if the context's home is not a TAASResourceHome; that, like every
			// failure here, reaches the caller as the RemoteException below.
			TAASResourceHome home = (TAASResourceHome)ResourceContext.getResourceContext().getResourceHome();
			ResourceKey key = home.create();
			// The address names this host by the IP that getLocalHost resolves to.
			String hostIP = InetAddress.getLocalHost().getHostAddress();
			String TAASServiceURI = PROTOCOL+"://"+hostIP+":"+CONTAINER_PORT
			+"/"+TAAS_SERVICE;
			return new CreateResourceResponse(AddressingUtils.createEndpointReference(TAASServiceURI, key));
		} catch (Exception e) {
			throw new RemoteException("", e);
		}
	}
}
