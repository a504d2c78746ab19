/*
 * X509TrustManager that forwards every client check, server check and issuer query to the first
 * trust manager built by the platform's default TrustManagerFactory for the given key store. Under
 * JSSE, a null key store makes the factory use the system's default trust store. That is how
 * TlsSocketFactory builds it.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DefaultTrustManager implements X509TrustManager {

	private X509TrustManager delegate = null;

	public DefaultTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
		String algorithm = TrustManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory factory = TrustManagerFactory.getInstance(algorithm);
		factory.init(keyStore);
		TrustManager[] trustManagers = factory.getTrustManagers();
		// An empty result becomes NoSuchAlgorithmException so callers see one of the declared
		// checked exceptions instead of an index error.
		if (trustManagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
		// Only the first manager is used, cast to X509TrustManager; any further managers the
		// factory returns are ignored.
		this.delegate = (X509TrustManager)trustManagers[0];
	}

	@Override
	public void checkClientTrusted(X509Certificate[] x509Certificates, String authType)
	throws CertificateException {
		delegate.checkClientTrusted(x509Certificates, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
	throws CertificateException {
		delegate.checkServerTrusted(x509Certificates, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.delegate.getAcceptedIssuers();
	}

}
