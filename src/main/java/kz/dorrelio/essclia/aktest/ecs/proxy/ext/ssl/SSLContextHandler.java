/*
 * Builds an SSLContext for TLS from the Harmony JSSE provider. It pairs an
 * X509PasswordedKeyManagerImpl, which hands out the private key only while the session cookie
 * matches a confirmed one, with an X509TrustManagerImpl. The static block registers the provider
 * when the class loads, before getContext can request TLS by the provider name AkHarmonyJSSE.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext.ssl;

import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import kz.dorrelio.essclia.aktest.ccm.core.ssl.X509KeyManagerImpl;
import kz.dorrelio.essclia.aktest.ccm.core.ssl.X509TrustManagerImpl;
import kz.dorrelio.essclia.aktest.ecs.proxy.InitializeException;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreRsa;
import kz.dorrelio.org.apache.harmony.xnet.provider.jsse.JSSEProvider;

public class SSLContextHandler {

	static {
//		Add the Harmony JSSE Provider.
		Provider prov = new JSSEProvider();
		// Registering only when no provider of that name exists avoids a duplicate entry.
		// addProvider appends it at the lowest preference, so it serves requests that name it.
		if (Security.getProvider(prov.getName()) == null) {
			Security.addProvider(prov);
		}
	}

	/**
	 * Both the SunX509 lookup and init failures surface as SSLException, with the original
	 * exception as cause.
	 */
	static private KeyManagerFactory initKeyManagerFactory(final KeyStore ks,
			final char[] password) throws SSLException {
		KeyManagerFactory keyManagerFactory;
		try {
			keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
		} catch (Exception e) {
			throw new SSLException(e);
		}
		try {
			keyManagerFactory.init(ks, password);
			return keyManagerFactory;
		} catch (Exception e) {
			throw new SSLException(e);
		}
	}

	public static SSLContext getContext(CookieController cc,
			KeyStoreRsa pks, char[] pass) throws InitializeException {
		SSLContext context;
		try {
			TrustManager trustManager  = new X509TrustManagerImpl();
			// If no provider by this name is registered, this throws, and the catch below reports
			// it as InitializeException.
			context  = SSLContext.getInstance("TLS", "AkHarmonyJSSE");
			// The single key manager decides whether the client key is released, using the cookie
			// captured from the CookieController.
			context.init(
				new X509KeyManagerImpl[]{
					new X509PasswordedKeyManagerImpl(cc, pks, pass)
				}
				, // keyManagers
				new TrustManager[] {
					trustManager
				}, // trustManagers
				new SecureRandom());
		} catch (Exception ex) {
			// Any failure, including construction of the key manager, becomes InitializeException
			// code 1 with the cause kept.
			throw new InitializeException(1, ex);
		}
		return context;
	}
}
