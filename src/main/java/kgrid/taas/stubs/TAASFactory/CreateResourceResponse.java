package kgrid.taas.stubs.TAASFactory;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * Unlike Axis beans, it lacks setters.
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
