// Stand-in for the GT4 Java WS Core container.
package org.globus.wsrf.container;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.globus.gsi.GlobusCredential;

public class ServiceHost {

	private static GlobusCredential credential;

	// No socket is opened: the services of this container are reached in-process
	public static int getPort() {
		return Integer.getInteger("container.port", 8443);
	}

	// The container's credential: a self-signed certificate and its key
	public static synchronized GlobusCredential getCredential() throws Exception {
		if (credential == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			KeyPair keys = generator.generateKeyPair();
			X500Principal subject = new X500Principal("CN=container");
			X509V1CertificateGenerator certificate = new X509V1CertificateGenerator();
			certificate.setSerialNumber(BigInteger.ONE);
			certificate.setIssuerDN(subject);
			certificate.setSubjectDN(subject);
			certificate.setNotBefore(new Date());
			certificate.setNotAfter(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
			certificate.setPublicKey(keys.getPublic());
			certificate.setSignatureAlgorithm("SHA256WithRSA");
			credential = new GlobusCredential(keys.getPrivate(),
					new X509Certificate[] {certificate.generate(keys.getPrivate())});
		}
		return credential;
	}
}
