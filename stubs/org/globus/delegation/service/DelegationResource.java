// Stand-in for the GT4 Delegation Service.
package org.globus.delegation.service;

import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.Resource;

public class DelegationResource implements Resource {

	private final GlobusCredential credential;

	public DelegationResource(GlobusCredential credential) {
		this.credential = credential;
	}

	public GlobusCredential getCredential() {
		return credential;
	}
}
