package kgrid.taas.stubs.TAASService;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * Unlike the Axis bean, this stub has no setters.
 */
public class DownloadParameters {

	private final EndpointReferenceType eprCredential;
	private final String kdsURL;
	private final String pathUpload;

	public DownloadParameters(EndpointReferenceType eprCredential, String kdsURL, String pathUpload) {
		this.eprCredential = eprCredential;
		this.kdsURL = kdsURL;
		this.pathUpload = pathUpload;
	}

	public EndpointReferenceType getEprCredential() {
		return eprCredential;
	}

	public String getKdsURL() {
		return kdsURL;
	}

	public String getPathUpload() {
		return pathUpload;
	}
}
