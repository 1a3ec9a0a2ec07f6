/*
 * Exercises the AkSigProv provider through the standard JCA and JCE factories. Every getInstance
 * call names the provider through P, so an algorithm it lacks throws instead of being served by
 * another installed provider. The class setup installs the provider and makes one GOST and one RSA
 * key pair, which the signature, certificate and key store tests share. Other tests compare
 * digests with fixed hex values and round-trip the AKS key store, the GOST 28147 password-based
 * cipher and MAC, and the X917 random source.
 */
package kz.dorrelio.aksig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kz.dorrelio.aksig.util.encoders.Hex;

import org.junit.BeforeClass;
import org.junit.Test;

public class AkSigProvTest {
    private static final String P = AkSigProv.PROV_NAME;
    private static final byte[] DATA = "data to be signed".getBytes(StandardCharsets.UTF_8);
    private static KeyPair gost;
    private static KeyPair rsa;

    @BeforeClass
    public static void addProvider() throws Exception {
        // Runs once per class. If a provider with the same name is already installed,
        // Security.addProvider returns -1 and leaves the provider list unchanged.
        Security.addProvider(new AkSigProv());
        // Both pairs use the generators' default sizes and are reused by several tests, so key
        // generation runs only once per class.
        gost = KeyPairGenerator.getInstance("ECGOST3410", P).generateKeyPair();
        rsa = KeyPairGenerator.getInstance("RSA", P).generateKeyPair();
    }

    /**
     * Signs DATA and verifies it with the matching public key, then checks the same signature
     * against a message that differs by one bit. One Signature object serves all three steps, so
     * each init must reset its state.
     */
    private static void assertSignsAndVerifies(String alg, KeyPair pair) throws Exception {
        Signature sig = Signature.getInstance(alg, P);
        sig.initSign(pair.getPrivate());
        sig.update(DATA);
        byte[] signature = sig.sign();
        sig.initVerify(pair.getPublic());
        sig.update(DATA);
        assertTrue(alg, sig.verify(signature));
        sig.initVerify(pair.getPublic());
        // Only the last character's case changes: 'd' (0x64) becomes 'D' (0x44). The message keeps
        // its length and differs by one bit.
        sig.update("data to be signeD".getBytes(StandardCharsets.UTF_8));
        assertFalse(alg + " verified a changed message", sig.verify(signature));
    }

    @Test
    public void gostSignaturesVerifyAndRejectAChangedMessage() throws Exception {
        for (String alg : new String[] {"ECGOST3410", "ECGOST3410-TUMAR", "ECGOST3410-KALKAN"}) {
            assertSignsAndVerifies(alg, gost);
        }
    }

    @Test
    public void rsaSignaturesVerifyAndRejectAChangedMessage() throws Exception {
        for (String alg : new String[] {"Sha1WithRsa", "Sha256WithRsa", "Sha384WithRsa", "Sha512WithRsa"}) {
            assertSignsAndVerifies(alg, rsa);
        }
        KeyPairGenerator oddSize = KeyPairGenerator.getInstance("RSA", P);
        // 2044 bits is not a whole number of bytes (2044 / 8 = 255.5), so this checks signing and
        // verifying with a key size that does not end on a byte boundary.
        oddSize.initialize(2044);
        assertSignsAndVerifies("Sha256WithRsa", oddSize.generateKeyPair());
    }

    private static String digest(String alg, String message) throws Exception {
        return new String(Hex.encode(MessageDigest.getInstance(alg, P).digest(message.getBytes(StandardCharsets.US_ASCII))), StandardCharsets.US_ASCII);
    }

    @Test
    public void digestsGivePublishedValues() throws Exception {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", digest("SHA1", "abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", digest("SHA256", "abc"));
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed8086072ba1e7cc2358baeca134c825a7",
                digest("SHA384", "abc"));
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", digest("SHA512", "abc"));
        // GOST R 34.11-94 with the standard's test parameters, and with the CryptoPro ones
        assertEquals("b1c466d37519b82e8319819ff32595e047a28cb6f83eff1c6916a815a637fffa",
                digest("GOST3411-TUMAR", "This is message, length=32 bytes"));
        assertEquals("981e5f3ca30c841487830f84fb433e13ac1101569b9c13584ac483234cd656c0", digest("GOST3411", ""));
        // Looked up by the dotted OID of SHA-256, the service reports its name as "SHA256", so the
        // OID works as an alias of that entry.
        assertEquals("SHA256", MessageDigest.getInstance("2.16.840.1.101.3.4.2.1", P).getAlgorithm());
    }

    @Test
    public void certificateFactoryGivesThisProvidersKeys() throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509", P);
        // The certificate is written to DER and read back, so its key comes from this provider's
        // factory. A GOST key must then decode as Gost3410PublicKey.
        X509Certificate gostCert = X509V3CertificateGenerator.generateSelfSignedCert(gost, "TUMAR", "CN=gost");
        X509Certificate read = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(gostCert.getEncoded()));
        assertTrue(read.getPublicKey() instanceof Gost3410PublicKey);
        assertEquals("CN=gost", read.getSubjectDN().getName());
        X509Certificate rsaCert = X509V3CertificateGenerator.generateSelfSignedCert(rsa, null, "CN=rsa");
        assertEquals(rsa.getPublic(), cf.generateCertificate(new ByteArrayInputStream(rsaCert.getEncoded())).getPublicKey());
    }

    @Test
    public void aksKeyStoreSavesReloadsAndRefusesAWrongPassword() throws Exception {
        char[] pass = "secret".toCharArray();
        KeyStore ks = KeyStore.getInstance("AKS", P);
        // A null stream starts an empty store. A KeyStore must be loaded before any entry is set;
        // otherwise its methods throw.
        ks.load(null, null);
        X509Certificate cert = X509V3CertificateGenerator.generateSelfSignedCert(gost, "TUMAR", "CN=store");
        ks.setKeyEntry("1", gost.getPrivate(), pass, new Certificate[] {cert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, pass);
        assertTrue(KeyStoreUtil.isAks(out.toByteArray()));

        KeyStore loaded = KeyStore.getInstance("AKS", P);
        loaded.load(new ByteArrayInputStream(out.toByteArray()), pass);
        assertEquals(cert, loaded.getCertificate("1"));
        // Alias 1 holds a key with its chain, so it is a key entry, not a certificate entry.
        // getCertificate gives the chain's first certificate.
        assertFalse(loaded.isCertificateEntry("1"));
        X509Certificate rsaCert = X509V3CertificateGenerator.generateSelfSignedCert(rsa, null, "CN=rsa");
        loaded.setKeyEntry("2", rsa.getPrivate(), pass, new Certificate[] {rsaCert});
        // This store accepts a certificate entry set over the key entry just made under alias 2,
        // and getCertificate then returns that certificate.
        loaded.setCertificateEntry("2", rsaCert);
        assertEquals(rsaCert, loaded.getCertificate("2"));
        Signature sig = Signature.getInstance("ECGOST3410", P);
        sig.initSign((PrivateKey) loaded.getKey("1", pass));
        sig.update(DATA);
        byte[] signature = sig.sign();
        sig.initVerify(gost.getPublic());
        sig.update(DATA);
        assertTrue(sig.verify(signature));

        try {
            // A fresh store loading the same bytes with another password must throw IOException
            // with the exact message "Wrong password".
            KeyStore.getInstance("AKS", P).load(new ByteArrayInputStream(out.toByteArray()), "wrong".toCharArray());
            fail("a wrong password opened the key store");
        } catch (IOException expected) {
            assertEquals("Wrong password", expected.getMessage());
        }
    }

    @Test
    public void gost28147PbeCipherAndMac() throws Exception {
        byte[] salt = new byte[20];
        new SecureRandom().nextBytes(salt);
        PBEKeySpec spec = new PBEKeySpec("password".toCharArray(), salt, 2048);
        SecretKey cipherKey = SecretKeyFactory.getInstance("GOST28147-PBE", P).generateSecret(spec);
        byte[] plain = "seventeen bytes!!".getBytes(StandardCharsets.US_ASCII);

        Cipher enc = Cipher.getInstance("GOST28147-CBC", P);
        enc.init(Cipher.ENCRYPT_MODE, cipherKey);
        byte[] encrypted = enc.doFinal(plain);
        // The 17 plaintext bytes pad up to the next multiple of the 8-byte block, which is 24, and
        // nothing else is added to the output.
        assertEquals(24, encrypted.length);
        Cipher dec = Cipher.getInstance("GOST28147-CBC", P);
        dec.init(Cipher.DECRYPT_MODE, cipherKey);
        assertArrayEquals(plain, dec.doFinal(encrypted));
        // A second doFinal on the same object must give the same plaintext, so doFinal leaves the
        // cipher ready for the next message.
        assertArrayEquals("a second message on the same cipher", plain, dec.doFinal(encrypted));
        SecretKey other = SecretKeyFactory.getInstance("GOST28147-PBE", P)
                .generateSecret(new PBEKeySpec("Password".toCharArray(), salt, 2048));
        // This password differs only in case, so with the same salt and count it gives another
        // key. Decrypting with it must either fail on padding or give different bytes; either
        // outcome passes.
        dec.init(Cipher.DECRYPT_MODE, other);
        try {
            assertFalse(java.util.Arrays.equals(plain, dec.doFinal(encrypted)));
        } catch (javax.crypto.BadPaddingException expected) {
            // a wrong key mostly breaks the padding
        }

        SecretKey macKey = SecretKeyFactory.getInstance("GOST28147-MAC-PBE", P).generateSecret(spec);
        Mac mac = Mac.getInstance("GOST28147", P);
        mac.init(macKey);
        byte[] tag = mac.doFinal(plain);
        assertEquals(4, tag.length);
        mac.init(macKey);
        assertArrayEquals(tag, mac.doFinal(plain));
        // Flipping the lowest bit of the first byte must change the tag. This doFinal follows the
        // previous one without a new init, relying on doFinal resetting the Mac as JCE specifies.
        plain[0] ^= 1;
        assertFalse(java.util.Arrays.equals(tag, mac.doFinal(plain)));
    }

    @Test
    public void x917RandomGivesFreshBytes() throws Exception {
        SecureRandom rnd = SecureRandom.getInstance("X917", P);
        byte[] a = new byte[20];
        byte[] b = new byte[20];
        rnd.nextBytes(a);
        rnd.nextBytes(b);
        assertFalse(java.util.Arrays.equals(a, b));
    }
}
