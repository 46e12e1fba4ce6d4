// Stand-in for the GT4 Java WS Core container.
package org.oasis.wsrf.properties;

import org.apache.axis.message.MessageElement;

public class ResourcePropertyValueChangeNotificationType {

	private final Value oldValue;
	private final Value newValue;

	public ResourcePropertyValueChangeNotificationType(MessageElement oldValue, MessageElement newValue) {
		this.oldValue = oldValue == null ? null : new Value(oldValue);
		this.newValue = new Value(newValue);
	}

	public Value getOldValue() {
		return oldValue;
	}

	public Value getNewValue() {
		return newValue;
	}

	public static class Value {
		private final MessageElement[] any;

		Value(MessageElement element) {
			any = new MessageElement[] {element};
		}

		public MessageElement[] get_any() {
			return any;
		}
	}
}
