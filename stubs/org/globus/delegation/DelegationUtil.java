// Stand-in for the GT4 Delegation Service.
package org.globus.delegation;

import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.namespace.QName;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.utils.AddressingUtils;

// Delegated credentials are kept in memory, each under an EPR of its own.
public class DelegationUtil {

	private static final QName DELEGATION_KEY = new QName("http://www.globus.org/08/2004/delegationService", "DelegationKey");
	private static final ResourceHomeImpl delegated = new ResourceHomeImpl();
	private static final AtomicInteger nextKey = new AtomicInteger();

	/**
	 * Ignores its arguments and returns the container's chain; GT4 reads the factory's chain
	 * property.
	 */
	public static X509Certificate[] getCertificateChainRP(EndpointReferenceType factoryEpr, ClientSecurityDescriptor desc)
			throws Exception {
		return ServiceHost.getCredential().getCertificateChain();
	}

	/**
	 * Stores the credential unchanged, ignoring the rest; GT4 delegates a signed proxy.
	 */
	public static EndpointReferenceType delegate(String factoryUrl, GlobusCredential credential,
			X509Certificate certToSign, int lifetime, boolean fullDelegation, ClientSecurityDescriptor desc) throws Exception {
		ResourceKey key = new SimpleResourceKey(DELEGATION_KEY, nextKey.incrementAndGet());
		delegated.add(key, new DelegationResource(credential));
		return AddressingUtils.createEndpointReference(factoryUrl, key);
	}

	public static DelegationResource getDelegationResource(EndpointReferenceType epr) {
		return (DelegationResource) delegated.find(AddressingUtils.getKey(epr));
	}
}
