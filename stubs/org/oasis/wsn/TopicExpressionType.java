// Stand-in for the GT4 Java WS Core container.
package org.oasis.wsn;

public class TopicExpressionType {

	private String dialect;
	private Object value;

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
