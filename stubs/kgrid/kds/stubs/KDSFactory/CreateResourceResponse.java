// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSFactory;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * Unlike Axis beans, this has no setter.
 */
public class CreateResourceResponse {

	private final EndpointReferenceType endpointReference;

	public CreateResourceResponse(EndpointReferenceType endpointReference) {
		this.endpointReference = endpointReference;
	}

	public EndpointReferenceType getEndpointReference() {
		return endpointReference;
	}
}
