/*
 * Binds the RSA key store logic to PKCS12 containers from the AkCrypto provider; newInstance
 * returns a new, unloaded store.
 */
package kz.dorrelio.essclia.aktest.profile.ks;

public class AKKeyStoreSsl extends KeyStoreRsa {

	public static final String STORE_TYPE = "PKCS12";
	public static final String PROVIDER_NAME = "AkCrypto";

	public AKKeyStoreSsl() {
		super(PROVIDER_NAME, STORE_TYPE);
	}

	@Override
	public KeyStoreNG newInstance(Object parameter) {
		return new AKKeyStoreSsl();
	}

}
