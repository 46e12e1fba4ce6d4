// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSFactory;

public class CreateResource {
}
