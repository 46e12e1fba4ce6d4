// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl.security.authorization;

public interface Authorization {
}
