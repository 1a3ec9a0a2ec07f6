/*
 * Serves one RSA key under the fixed alias rsa during a TLS client handshake. The constructor
 * reads the key and certificate from the key store once. The choose and get methods name the alias
 * only when the server asks for the key's algorithm, and the key and chain are then looked up by
 * that alias. The server-side methods return null, so this manager never supplies a server key.
 */
package kz.dorrelio.essclia.aktest.ccm.core.ssl;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreRsa;

/**
 * Offers the profile's RSA key and certificate for TLS client authentication, over a socket or an
 * SSLEngine.
 */
public class X509KeyManagerImpl extends X509ExtendedKeyManager {
    private static final String ALIAS = "rsa";
    private final PrivateKey privateKey;
    private final X509Certificate[] chain;

    /**
     * ks is a loaded key store; its key was opened with password.
     */
    public X509KeyManagerImpl(KeyStoreRsa ks, char[] password) throws Exception {
        privateKey = ks.getPrivateKey();
        // The chain holds only the end certificate; no issuer certificates are sent with it.
        chain = new X509Certificate[] {ks.getCertificate()};
    }

    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return privateKey.getAlgorithm().equals(keyType) ? new String[] {ALIAS} : null;
    }

    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        // Returns the alias on the first key type equal to the key's algorithm name, such as RSA;
        // issuers and socket are not checked.
        for (String keyType : keyTypes) {
            if (privateKey.getAlgorithm().equals(keyType)) {
                return ALIAS;
            }
        }
        return null;
    }

    @Override
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        return chooseClientAlias(keyTypes, issuers, null);
    }

    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }

    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    public X509Certificate[] getCertificateChain(String alias) {
        return ALIAS.equals(alias) ? chain : null;
    }

    public PrivateKey getPrivateKey(String alias) {
        return ALIAS.equals(alias) ? privateKey : null;
    }
}
