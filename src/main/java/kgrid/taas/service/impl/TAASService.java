/*
 * Web-service operations of TAAS for publishing, searching and downloading tools. Each operation
 * takes the TAASResource addressed by the current request and passes it to a new
 * TAASNotificationBroker, which blocks until KDS answers. Before forwarding, downloadTool
 * re-delegates the client's credential to the local delegation factory, so KDS receives a
 * delegated EPR that this container issued. Lookup and delegation errors reach the client wrapped
 * in RemoteException.
 */
package kgrid.taas.service.impl;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.security.cert.X509Certificate;

import kgrid.taas.stubs.TAASService.ArrayOfString;
import kgrid.taas.stubs.TAASService.DownloadParameters;
import kgrid.taas.stubs.TAASService.FirstTAASFaultType;
import kgrid.taas.stubs.TAASService.SecondTAASFaultType;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.globus.axis.util.Util;
import org.globus.delegation.DelegationUtil;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GSIConstants;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.impl.security.authorization.Authorization;
import org.globus.wsrf.impl.security.authorization.HostAuthorization;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.utils.AddressingUtils;

public class TAASService implements Consts {

	static final Log logger = LogFactory.getLog(TAASService.class); 

	public String publishTool(String publishToolURL) throws RemoteException {
    logger.info("Publishing Tool requested to TAAS (URL=" + 
                        publishToolURL + ")");
    TAASResource publishResource = getResource();
  	TAASNotificationBroker taasNB =	new TAASNotificationBroker();
  	return taasNB.startTAASPublish(publishToolURL,publishResource); 
  }	
	  
	public ArrayOfString searchTool(ArrayOfString searchQuery) throws RemoteException,SecondTAASFaultType,FirstTAASFaultType {
		// A null query is rejected with a fault before any resource lookup or KDS call.
		if (searchQuery == null) {
			throw new SecondTAASFaultType();
		}
		// Builds the query string for logging
		String[] qa = searchQuery.getX();
		// The query is joined only for the log line; for example, ["a","b"] becomes "a,b".
		String q = "";
		for (int i=0;i<qa.length;i++) {
			if (i!=0) q+=",";
			q+=qa[i];
		}
		logger.info("Searching Tool requested to TAAS (searchQuery = \"" + 
      q + "\")" );
		TAASResource searchResource = getResource();
   	TAASNotificationBroker taasNB =	new TAASNotificationBroker();
		return new ArrayOfString(taasNB.startTAASSearch(qa,searchResource));
	}

	public String downloadTool(DownloadParameters parameters) throws RemoteException {
		TAASResource downloadResource =	getResource();

		String localHostIP = null;
		EndpointReferenceType newEprCred = null;
		// EPR of the delegation resource that holds the client's credential.
		EndpointReferenceType oldEprCred = parameters.getEprCredential();
		try {
			localHostIP = InetAddress.getLocalHost().getHostAddress();
			// The local IP and container port point the delegation at this container's own
			// DelegationFactoryService.
			newEprCred = delegateCredential(localHostIP,CONTAINER_PORT,oldEprCred);
		} catch (Exception e) {
			throw new RemoteException("", e);
		}
	
		logger.info("Downloading Tool requested to TAAS");
		TAASNotificationBroker nb = new TAASNotificationBroker(); 
	  nb.forwardsTAASdownload(newEprCred, parameters, downloadResource);
	  return "";
	}

  // Gets the resource from the current resource context
	private TAASResource getResource() throws RemoteException {
		try {
			// Resolves the resource named by the current request's EPR; a missing context or
			// unknown key surfaces as a RemoteException.
			return (TAASResource)ResourceContext.getResourceContext().getResource();
		} catch (Exception e) {
			throw new RemoteException("", e);
		}
	}

	// Settings used when delegating the credential
	private int terminationTime = 60;
	/**
	 * GSI secure transport with signature-only protection for the delegation calls.
	 */
	private Integer authVal = GSIConstants.SIGNATURE;
	private ClientSecurityDescriptor getClientSecDesc() {
		ClientSecurityDescriptor desc = new ClientSecurityDescriptor();

		// Host authorization requires the remote service to present a credential matching the host
		// it was contacted on.
		Authorization authzVal = HostAuthorization.getInstance();

		desc.setGSITransport(authVal);
		Util.registerTransport();
		desc.setAuthz(authzVal);

		return desc;
	}
	
	private EndpointReferenceType delegateCredential(String host, 
										int port, 
										EndpointReferenceType eprDelegationResource) throws Exception  {

		ClientSecurityDescriptor desc = getClientSecDesc();

	  // Getting the delegation resource
	  // ----------------------------------------------------------
	  DelegationResource dr = DelegationUtil.getDelegationResource(eprDelegationResource);
 		// The credential stored in the client's delegation resource is the one delegated again.
 		GlobusCredential credential = dr.getCredential();

 		// Getting the URL of the delegation factory service
	  // ----------------------------------------------------------
	  String factoryUrl = 
	  		PROTOCOL + "://" + 
	  		host + 
	  		":" + 	port +
	  		"/" + DELEGATION_FACTORY; 

	  // terminationTime is in minutes, so the default of 60 gives a lifetime of 3600 seconds.
	  int lifetime = terminationTime*60;

		EndpointReferenceType delegEpr =
	  	AddressingUtils.createEndpointReference(factoryUrl, null);

		X509Certificate certsToDelegateOn[] = 
			DelegationUtil.getCertificateChainRP(delegEpr, desc);
		// The first certificate in the factory's chain is the one the new proxy is signed for.
		X509Certificate certToSign = certsToDelegateOn[0];

		EndpointReferenceType delegatedEpr = null;

		try {
			// Delegation errors are printed and rethrown.
			delegatedEpr = DelegationUtil.delegate(factoryUrl, credential, 
	    	certToSign, lifetime, false, desc);
			System.out.println(delegatedEpr);
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown after printing; downloadTool wraps it in a RemoteException.
			throw e;
		}
		return delegatedEpr;		
	}
}
