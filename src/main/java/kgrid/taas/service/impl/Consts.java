package kgrid.taas.service.impl;

import javax.xml.namespace.QName;

import org.globus.wsrf.container.ServiceHost;

public interface Consts {
  
  // namespace for TAAS
	public static final String NAMESPACE = "http://grid.deis.unical.it/kgrid/TAASService";
	public static final String PROTOCOL = "https";
	/**
	 * Read once from the container's ServiceHost when the interface is first initialized, so every
	 * URL built from it uses the same port.
	 */
	public static final int CONTAINER_PORT = ServiceHost.getPort();
	
	// namespace for KDS
	public static final String KDS_NAMESPACE = "http://grid.deis.unical.it/kgrid/KDSService";
	
	/**
	 * Used as the topic in the subscription, so TAAS hears about changes to the KDS model
	 * property.
	 */
	public static final QName KDS_RP_MODEL=
		new QName(KDS_NAMESPACE,"KDSModel"); 
	
	public static final String SERVICES_ROOT = "wsrf/services/";
	/**
	 * For example, this yields "wsrf/services/KDSFactoryService", which is appended after
	 * "host:port/".
	 */
	public static final String KDS_FACTORY = SERVICES_ROOT + "KDSFactoryService";
	public static final String TAAS_SERVICE = SERVICES_ROOT + "TAASService";
	public static final String DELEGATION_FACTORY = SERVICES_ROOT + "DelegationFactoryService";
	
	public static final QName RP_MODEL=
		new QName(NAMESPACE,"TAAS_RP"); 

	public static final QName RES_PROPERTIES=
		new QName(NAMESPACE,"TAASResourceProperties"); 

}
