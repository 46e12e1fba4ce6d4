// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl.security.authorization;

public class HostAuthorization implements Authorization {

	private static final HostAuthorization instance = new HostAuthorization();

	public static HostAuthorization getInstance() {
		return instance;
	}
}
