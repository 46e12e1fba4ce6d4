// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf;

public interface Resource {
}
