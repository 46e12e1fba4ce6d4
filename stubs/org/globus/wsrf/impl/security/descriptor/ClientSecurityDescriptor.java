// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl.security.descriptor;

import org.globus.wsrf.impl.security.authorization.Authorization;

// In-process calls have no transport to secure, so what a client asks for is only kept.
public class ClientSecurityDescriptor {

	private Integer gsiTransport;
	private Authorization authz;

	public void setGSITransport(Integer gsiTransport) {
		this.gsiTransport = gsiTransport;
	}

	public void setAuthz(Authorization authz) {
		this.authz = authz;
	}
}
