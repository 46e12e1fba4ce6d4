// Stand-in for the GT4 container hosting TAAS: it does the container's part and no more.
package org.globus.wsrf.container;

import java.rmi.RemoteException;
import java.util.Arrays;

import javax.xml.namespace.QName;

import kgrid.taas.service.impl.Consts;
import kgrid.taas.service.impl.TAASFactoryService;
import kgrid.taas.service.impl.TAASResource;
import kgrid.taas.service.impl.TAASResourceHome;
import kgrid.taas.service.impl.TAASService;
import kgrid.taas.stubs.TAASFactory.CreateResource;
import kgrid.taas.stubs.TAASService.ArrayOfString;
import kgrid.taas.stubs.TAASService.DownloadParameters;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.DelegationUtil;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.ResourceContext;

public class TAASContainer implements Consts {

	// Creates a TAAS resource through the factory and puts it in the context of the calls that follow
	public static TAASResource deploy() throws Exception {
		// GT4 configures the home from the service's JNDI settings; here the resource class and
		// key name are set in code.
		TAASResourceHome home = new TAASResourceHome();
		home.setResourceClass(TAASResource.class);
		home.setResourceKeyName(new QName(NAMESPACE, "TAASResourceKey"));
		// A call to the factory targets no resource
		ResourceContext.setResourceContext(home, null);
		// The context then stays on this thread until set again, where GT4 sets it per request
		// from the target EPR.
		ResourceContext.setResourceContext(home, new TAASFactoryService().createResource(new CreateResource()).getEndpointReference());
		return (TAASResource) ResourceContext.getResourceContext().getResource();
	}

	// The client's part before downloadTool: it delegates its credential (here, the container's)
	public static EndpointReferenceType delegateCredential() throws Exception {
		GlobusCredential credential = ServiceHost.getCredential();
		return DelegationUtil.delegate(PROTOCOL + "://localhost:" + CONTAINER_PORT + "/" + DELEGATION_FACTORY,
				credential, credential.getIdentityCertificate(), 3600, false, null);
	}

	public static void main(String[] args) throws Exception {
		String operation = args.length == 0 ? "" : args[0];
		String[] values = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
		TAASResource resource = deploy();
		TAASService service = new TAASService();
		try {
			if (operation.equals("publish")) {
				for (String url : values) {
					System.out.println("publishTool: " + service.publishTool(url) + "\nTAAS model: " + resource.getModel());
				}
			} else if (operation.equals("search")) {
				ArrayOfString found = service.searchTool(values.length == 0 ? null : new ArrayOfString(values));
				System.out.println("searchTool: " + Arrays.toString(found.getX()));
			} else if (operation.equals("download") && values.length == 2) {
				System.out.println("downloadTool: \"" + service.downloadTool(new DownloadParameters(delegateCredential(), values[0], values[1])) + "\"");
			} else {
				System.out.println("Usage: publish URL... | search TERM... | download KDS_URL PATH_UPLOAD");
			}
		} catch (RemoteException e) {
			System.out.println("Fault: " + e.getClass().getName());
		}
		if (!operation.equals("publish")) {
			System.out.println("TAAS model: " + resource.getModel());
		}
	}
}
