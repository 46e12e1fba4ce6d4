// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.impl;

import java.util.Objects;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceKey;

/**
 * Unlike GT4's SimpleResourceKey, this stub has no toSOAPElement.
 */
public class SimpleResourceKey implements ResourceKey {

	private final QName name;
	private final Object value;

	public SimpleResourceKey(QName name, Object value) {
		this.name = name;
		this.value = value;
	}

	public QName getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public boolean equals(Object other) {
		return other instanceof ResourceKey && Objects.equals(name, ((ResourceKey) other).getName())
				&& Objects.equals(value, ((ResourceKey) other).getValue());
	}

	public int hashCode() {
		return Objects.hash(name, value);
	}
}
