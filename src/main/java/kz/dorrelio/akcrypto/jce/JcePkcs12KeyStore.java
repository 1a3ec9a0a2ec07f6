/*
 * Keeps Bouncy Castle's PKCS#12 reading and writing but replaces key shrouding. wrapKey and
 * unwrapKey both go through crypt, which gets this provider's PBE cipher and key factory by
 * algorithm. crypt then derives the key from the password with the stored salt and iteration
 * count, and runs one doFinal. Decrypted bytes are parsed by KeyFactoryUtil into a private key.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCS12PBEParams;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.jce.provider.JDKPKCS12KeyStore;

/**
 * PKCS#12 key store: keys shrouded with PBE 3DES through this provider's ciphers (and read back
 * as its key classes), certificates read by its X.509 factory.
 */
public class JcePkcs12KeyStore extends JDKPKCS12KeyStore {

    public JcePkcs12KeyStore() {
        // Security.getProvider returns null when no provider named AkCrypto is installed, so it
        // must be added before a store is built. The 3DES and RC2 PBE OIDs are handed to the
        // superclass as its two shrouding algorithms.
        super(Security.getProvider(DorreLioCryptoEngine.PROVIDER_NAME), pbeWithSHAAnd3_KeyTripleDES_CBC,
                pbewithSHAAnd40BitRC2_CBC);
    }

    @Override
    protected PrivateKey unwrapKey(AlgorithmIdentifier algId, byte[] data, char[] password, boolean wrongPKCS12Zero)
            throws IOException {
        try {
            // The algorithm identifier's OID string is the lookup key for cipher and factory, and
            // its parameters supply salt and iteration count.
            return KeyFactoryUtil.createPrivateKeyFromDERStream(
                    crypt(Cipher.DECRYPT_MODE, algId.getObjectId().getId(),
                            new PKCS12PBEParams((ASN1Sequence) algId.getParameters()), password, data));
        } catch (Exception e) {
            // Any failure here, such as a wrong password ending in bad padding, reaches the caller
            // as an IOException that carries the cause's text.
            throw new IOException("exception unwrapping private key - " + e);
        }
    }

    @Override
    protected byte[] wrapKey(String algorithm, Key key, PKCS12PBEParams pbeParams, char[] password) throws IOException {
        try {
            // The key's own encoded form is what gets encrypted, so unwrapKey must be able to
            // parse that encoding back.
            return crypt(Cipher.ENCRYPT_MODE, algorithm, pbeParams, password, key.getEncoded());
        } catch (Exception e) {
            throw new IOException("exception encrypting data - " + e);
        }
    }

    private static byte[] crypt(int mode, String algorithm, PKCS12PBEParams pbeParams, char[] password, byte[] data)
            throws Exception {
        // A new cipher is made on each call, so no state is shared between entries.
        AKCBlockCipher cipher = AKCProvUtil.getCipher(algorithm);
        // The factory sees only the password. The salt, which PKCS12PBEParams calls IV, and the
        // iteration count arrive as the PBEParameterSpec. random is null.
        cipher.engineInit(mode, AKCProvUtil.getSecretKeyFactory(algorithm).engineGenerateSecret(new PBEKeySpec(password)),
                new PBEParameterSpec(pbeParams.getIV(), pbeParams.getIterations().intValue()), null);
        // All of the data is processed in a single final call.
        return cipher.engineDoFinal(data, 0, data.length);
    }
}
