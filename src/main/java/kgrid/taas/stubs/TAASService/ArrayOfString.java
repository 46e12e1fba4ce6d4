package kgrid.taas.stubs.TAASService;

/**
 * Unlike Axis beans, this has no setter.
 */
public class ArrayOfString {

	private final String[] x;

	public ArrayOfString(String[] x) {
		this.x = x;
	}

	public String[] getX() {
		return x;
	}
}
