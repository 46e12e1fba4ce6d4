// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSService;

public class ArrayOfString {

	private final String[] x;

	public ArrayOfString(String[] x) {
		this.x = x;
	}

	public String[] getX() {
		return x;
	}
}
