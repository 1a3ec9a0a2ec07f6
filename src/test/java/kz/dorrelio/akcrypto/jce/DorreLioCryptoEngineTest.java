/*
 * Checks the DorreLioCryptoEngine provider end to end through the standard JCA entry points. It
 * covers digests against fixed values, cipher and MAC round trips, password-based Triple DES, GOST
 * key factory encodings, certificate parsing, PKCS#12 key store storage and handling of a caller's
 * random source. addProviders registers the providers once, and the RSA and GOST key pairs it
 * makes are shared by later tests. assertRoundTrip and assertStoreRoundTrip do the encrypt-decrypt
 * and store-reload checks.
 */
package kz.dorrelio.akcrypto.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kz.dorrelio.akcrypto.util.encoders.Hex;
import kz.dorrelio.akcrypto.x509.X509V3CertificateGenerator;
import kz.dorrelio.aksig.AkSigProv;

import org.junit.BeforeClass;
import org.junit.Test;

public class DorreLioCryptoEngineTest {
    /**
     * Every lookup names this provider, so a test fails rather than quietly using another
     * installed provider's algorithm.
     */
    private static final String P = DorreLioCryptoEngine.PROVIDER_NAME;
    /**
     * 21 bytes, not a multiple of the 8- or 16-byte block, so padded modes must add padding and
     * NoPadding modes must handle a partial block.
     */
    private static final byte[] DATA = "twenty-one bytes long".getBytes(StandardCharsets.US_ASCII);
    private static KeyPair rsa;
    private static KeyPair gost;

    @BeforeClass
    public static void addProviders() throws Exception {
        Security.addProvider(new AkSigProv());
        Security.addProvider(new DorreLioCryptoEngine());
        // The key pairs are made once and shared by the key factory, certificate and key store
        // tests.
        rsa = KeyPairGenerator.getInstance("RSA", P).generateKeyPair();
        gost = KeyPairGenerator.getInstance("ECGOST3410", P).generateKeyPair();
    }

    private static String digest(String alg, String message) throws Exception {
        return new String(Hex.encode(MessageDigest.getInstance(alg, P).digest(message.getBytes(StandardCharsets.US_ASCII))),
                StandardCharsets.US_ASCII);
    }

    @Test
    public void digestsGivePublishedValues() throws Exception {
        // Fixed expected digests: the first two are the widely used SHA-1 and SHA-256 vectors for
        // abc, and the GOST values are compared as given.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", digest("SHA1", "abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", digest("SHA-256", "abc"));
        assertEquals("b1c466d37519b82e8319819ff32595e047a28cb6f83eff1c6916a815a637fffa",
                digest("GOST3411-TUMAR", "This is message, length=32 bytes"));
        assertEquals("981e5f3ca30c841487830f84fb433e13ac1101569b9c13584ac483234cd656c0", digest("GOST3411", ""));
    }

    private static void assertRoundTrip(String transformation, SecretKey key, byte[] iv) throws Exception {
        Cipher enc = Cipher.getInstance(transformation, P);
        Cipher dec = Cipher.getInstance(transformation, P);
        // A null IV means the mode takes no parameters, as ECB does; otherwise both sides get the
        // same IV, or decryption would not match.
        if (iv == null) {
            enc.init(Cipher.ENCRYPT_MODE, key);
            dec.init(Cipher.DECRYPT_MODE, key);
        } else {
            enc.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            dec.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        }
        // With ECB or CBC and PKCS5Padding, 21 bytes become 32 for AES (11 pad bytes) and 24 for
        // GOST 28147 (3 pad bytes); CFB and OFB keep 21.
        byte[] encrypted = enc.doFinal(DATA);
        assertFalse(transformation, java.util.Arrays.equals(DATA, encrypted));
        assertArrayEquals(transformation, DATA, dec.doFinal(encrypted));
    }

    @Test
    public void aesAndGost28147RoundTripInTheirModes() throws Exception {
        SecretKey aes = KeyGenerator.getInstance("AES", P).generateKey();
        assertRoundTrip("AES/ECB/PKCS5Padding", aes, null);
        for (String mode : new String[] {"CBC/PKCS5Padding", "CFB/NoPadding", "OFB/NoPadding"}) {
            assertRoundTrip("AES/" + mode, aes, new byte[16]);
        }
        SecretKey gostKey = KeyGenerator.getInstance("GOST28147", P).generateKey();
        assertRoundTrip("GOST28147/ECB/PKCS5Padding", gostKey, null);
        assertRoundTrip("GOST28147/CBC/PKCS5Padding", gostKey, new byte[8]);
    }

    @Test
    public void macsDependOnKeyAndData() throws Exception {
        String[][] macs = {{"AESMAC", "AES"}, {"GOST28147", "GOST28147"}, {"HMACSHA1", "HMACSHA1"}};
        for (String[] m : macs) {
            Mac mac = Mac.getInstance(m[0], P);
            mac.init(KeyGenerator.getInstance(m[1], P).generateKey());
            byte[] tag = mac.doFinal(DATA);
            // doFinal resets the Mac, so the same data under the same key must give the same tag
            // again.
            assertArrayEquals(m[0], tag, mac.doFinal(DATA));
            assertFalse(m[0], java.util.Arrays.equals(tag, mac.doFinal("other".getBytes(StandardCharsets.US_ASCII))));
        }
        Mac aesMac = Mac.getInstance("AESMAC", P);
        SecretKey aes = KeyGenerator.getInstance("AES", P).generateKey();
        aesMac.init(aes);
        byte[] tag = aesMac.doFinal(DATA);
        // The tag made without parameters must equal the tag made with an explicit all-zero
        // 16-byte IV.
        aesMac.init(aes, new javax.crypto.spec.IvParameterSpec(new byte[16]));
        assertArrayEquals("a zero IV gives the MAC without one", tag, aesMac.doFinal(DATA));
    }

    @Test
    public void pbeTripleDesDecryptsWhatItEncryptedAndRefusesAWrongPassword() throws Exception {
        byte[] salt = new byte[20];
        new SecureRandom().nextBytes(salt);
        // A random 20-byte salt and 1024 iterations; the same salt, count and password must
        // restore DATA exactly.
        byte[] encrypted = AkJceUtil.encryptPBEWithSHAAndDES3Key(salt, DATA, "password".toCharArray(), 1024);
        assertArrayEquals(DATA, AkJceUtil.decryptPBEWithSHAAndDES3Key(salt, encrypted, "password".toCharArray(), 1024));
        // A password differing only in case must either fail with a GeneralSecurityException or
        // yield bytes other than DATA; both outcomes pass.
        try {
            assertFalse(java.util.Arrays.equals(DATA,
                    AkJceUtil.decryptPBEWithSHAAndDES3Key(salt, encrypted, "Password".toCharArray(), 1024)));
        } catch (GeneralSecurityException expected) {
            // a wrong key mostly breaks the padding
        }
    }

    @Test
    public void gostKeysGoThroughTheKeyFactoryInBothEncodings() throws Exception {
        KeyFactory kf = KeyFactory.getInstance("ECGOST3410", P);
        PublicKey pub = gost.getPublic();
        assertEquals(pub, kf.generatePublic(new X509EncodedKeySpec(pub.getEncoded())));
        // The TUMAR encoding is read from pub after convertKey, and the factory must still decode
        // it to a key equal to pub.
        PublicKeyConverter.convertKey(pub, "ECGOST3410-TUMAR");
        byte[] tumar = pub.getEncoded();
        assertEquals(pub, kf.generatePublic(new X509EncodedKeySpec(tumar)));
        // Private keys are compared by their PKCS#8 encodings after a pass through the factory.
        assertArrayEquals(gost.getPrivate().getEncoded(),
                kf.generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(gost.getPrivate().getEncoded())).getEncoded());
    }

    @Test
    public void certificateFactoryGivesThisProvidersKeys() throws Exception {
        X509Certificate cert = X509V3CertificateGenerator.generateSelfSignedCert(rsa, "CN=rsa");
        // The certificate is re-read through this provider's factory, so its public key must be
        // the provider's own RSA class and must still equal and verify against the original.
        Certificate read = CertificateFactory.getInstance("x.509", P).generateCertificate(new ByteArrayInputStream(cert.getEncoded()));
        assertTrue(read.getPublicKey() instanceof AkcRsaPublicKey);
        assertEquals(rsa.getPublic(), read.getPublicKey());
        read.verify(rsa.getPublic(), P);
    }

    private static void assertStoreRoundTrip(KeyPair pair, Certificate cert) throws Exception {
        char[] pass = "secret".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12", P);
        // load with a null stream and password creates an empty store, which setKeyEntry needs.
        ks.load(null, null);
        ks.setKeyEntry("1", pair.getPrivate(), pass, new Certificate[] {cert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, pass);

        KeyStore loaded = KeyStore.getInstance("PKCS12", P);
        loaded.load(new ByteArrayInputStream(out.toByteArray()), pass);
        assertArrayEquals(pair.getPrivate().getEncoded(), loaded.getKey("1", pass).getEncoded());
        // Both the encoding and the class must survive storing, so the loaded key is of the same
        // implementation as the one put in.
        assertEquals(pair.getPrivate().getClass(), loaded.getKey("1", pass).getClass());
        assertEquals(cert, loaded.getCertificate("1"));
        try {
            // KeyStore.load reports a failed integrity check with IOException, so reaching fail
            // means the wrong password was accepted.
            KeyStore.getInstance("PKCS12", P).load(new ByteArrayInputStream(out.toByteArray()), "wrong".toCharArray());
            fail("a wrong password opened the key store");
        } catch (IOException expected) {
        }
    }

    @Test
    public void pkcs12KeyStoreKeepsRsaAndGostKeys() throws Exception {
        assertStoreRoundTrip(rsa, X509V3CertificateGenerator.generateSelfSignedCert(rsa, "CN=rsa"));
        KeyPair aksigGost = KeyPairGenerator.getInstance("ECGOST3410", AkSigProv.PROV_NAME).generateKeyPair();
        Certificate gostCert = kz.dorrelio.aksig.X509V3CertificateGenerator.generateSelfSignedCert(aksigGost, null, "CN=gost");
        // The GOST certificate comes from the other provider and is reparsed through this
        // provider's factory before it is stored.
        assertStoreRoundTrip(gost, CertificateFactory.getInstance("X.509", P).generateCertificate(
                new ByteArrayInputStream(gostCert.getEncoded())));
    }

    @Test
    public void x917ReplacesAnOutsideRandom() throws Exception {
        SecretKey[] keys = new SecretKey[2];
        for (int i = 0; i < 2; i++) {
            SecureRandom outside = SecureRandom.getInstance("SHA1PRNG");
            // Both SHA1PRNG instances get the same seed before use, so if the key generator took
            // its bits from them alone the two keys would be identical; differing keys show it
            // does not.
            outside.setSeed(42);
            KeyGenerator gen = KeyGenerator.getInstance("AES", P);
            gen.init(256, outside);
            keys[i] = gen.generateKey();
        }
        assertFalse(java.util.Arrays.equals(keys[0].getEncoded(), keys[1].getEncoded()));
    }
}
