// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSFactory;

public interface KDSFactoryPortType {
	CreateResourceResponse createResource(CreateResource request) throws Exception;
}
