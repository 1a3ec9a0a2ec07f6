/*
 * Fills the provider table at construction. Each put maps a service type and name to the class the
 * JCA instantiates. alias adds extra names and OIDs that point at that primary name. This
 * package's classes are given by class literal, so renaming them keeps the table in step. The
 * Bouncy Castle signature and PKCS#12 parameter classes are given as strings and are loaded only
 * when requested. JcePkcs12KeyStore finds the provider through PROVIDER_NAME, so the installed
 * instance must use it.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.Provider;

import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * JCA provider "AkCrypto": the SPI classes of this package under the names AKCProvUtil and the
 * callers use; RSA signatures and the PBE parameters are Bouncy Castle's.
 */
public class DorreLioCryptoEngine extends Provider {

    /**
     * Name passed to Provider and looked up by Security.getProvider in JcePkcs12KeyStore.
     */
    public static final String PROVIDER_NAME = "AkCrypto";
    /**
     * Package prefix for the Bouncy Castle classes named by string; a nested class follows after
     * $.
     */
    private static final String BC = "kz.dorrelio.org.bouncycastle.jce.provider.";

    public DorreLioCryptoEngine() {
        super(PROVIDER_NAME, 1.0, "AkCrypto provider");

        put("MessageDigest.SHA-1", JceMessageDigest.SHA1.class.getName());
        // Aliases are kept per service type, so the same SHA-1 OID can also appear under Mac,
        // AlgorithmParameters and AlgorithmParameterGenerator without clashing.
        alias("MessageDigest", "SHA-1", "SHA1", OIWObjectIdentifiers.idSHA1.getId());
        put("MessageDigest.SHA-256", JceMessageDigest.SHA256.class.getName());
        alias("MessageDigest", "SHA-256", "SHA256", NISTObjectIdentifiers.id_sha256.getId());
        put("MessageDigest.GOST3411", JceMessageDigest.GOST3411.class.getName());
        alias("MessageDigest", "GOST3411", CryptoProObjectIdentifiers.gostR3411.getId());
        put("MessageDigest.GOST3411-TUMAR", JceMessageDigest.GOST3411Tumar.class.getName());
        // The TUMAR digest answers to its own name, ECGOST3411-TUMAR, and the ecgost3411 OID from
        // GammaTechObjectIdentifiers.
        alias("MessageDigest", "GOST3411-TUMAR", "ECGOST3411-TUMAR", GammaTechObjectIdentifiers.ecgost3411.getId());

        put("SecureRandom.X917", JceSecureRandom.X917.class.getName());

        put("KeyPairGenerator.RSA", JceRsaKeyPairGenerator.class.getName());
        put("KeyPairGenerator.ECGOST3410", JceEcGostKeyPairGenerator.class.getName());
        put("KeyFactory.ECGOST3410", JceEcGostKeyFactory.class.getName());
        alias("KeyFactory", "ECGOST3410", CryptoProObjectIdentifiers.gostR3410_2001.getId());

        // Signatures are Bouncy Castle's digest-then-RSA classes, reached by string class name
        // with the BC prefix.
        put("Signature.SHA1withRSA", BC + "JDKDigestSignature$SHA1WithRSAEncryption");
        alias("Signature", "SHA1withRSA", PKCSObjectIdentifiers.sha1WithRSAEncryption.getId());
        put("Signature.SHA256withRSA", BC + "JDKDigestSignature$SHA256WithRSAEncryption");
        alias("Signature", "SHA256withRSA", PKCSObjectIdentifiers.sha256WithRSAEncryption.getId());

        // Plain AES maps to the same ECB class as AES/ECB, so a transformation without a mode
        // falls back to ECB.
        put("Cipher.AES", AKCAES.ECB.class.getName());
        put("Cipher.AES/ECB", AKCAES.ECB.class.getName());
        put("Cipher.AES/CBC", AKCAES.CBC.class.getName());
        put("Cipher.AES/CFB", AKCAES.CFB.class.getName());
        put("Cipher.AES/OFB", AKCAES.OFB.class.getName());
        // GOST 28147 has only ECB and CBC entries; plain GOST28147 means ECB.
        put("Cipher.GOST28147", AKCGost28147.ECB.class.getName());
        put("Cipher.GOST28147/ECB", AKCGost28147.ECB.class.getName());
        put("Cipher.GOST28147/CBC", AKCGost28147.CBC.class.getName());
        // The Cipher and SecretKeyFactory entries for each PBE scheme share one name and one OID.
        // One algorithm string therefore finds both, as JcePkcs12KeyStore.crypt needs.
        put("Cipher.PBEWITHSHAAND3-KEYTRIPLEDES-CBC", AKCBlockCipher.PBEWithSHAAndDES3Key.class.getName());
        alias("Cipher", "PBEWITHSHAAND3-KEYTRIPLEDES-CBC", PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId());
        put("Cipher.PBEWITHSHAAND40BITRC2-CBC", AKCBlockCipher.PBEWithSHAAnd40BitRC2.class.getName());
        alias("Cipher", "PBEWITHSHAAND40BITRC2-CBC", PKCSObjectIdentifiers.pbewithSHAAnd40BitRC2_CBC.getId());

        put("SecretKeyFactory.PBEWITHSHAAND3-KEYTRIPLEDES-CBC", AkcPbeKeyFactory.PBEWithSHAAndDES3Key.class.getName());
        alias("SecretKeyFactory", "PBEWITHSHAAND3-KEYTRIPLEDES-CBC", PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId());
        put("SecretKeyFactory.PBEWITHSHAAND40BITRC2-CBC", AkcPbeKeyFactory.PBEWithSHAAnd40BitRC2.class.getName());
        alias("SecretKeyFactory", "PBEWITHSHAAND40BITRC2-CBC", PKCSObjectIdentifiers.pbewithSHAAnd40BitRC2_CBC.getId());

        // KeyGenerator.AES defaults to the 256-bit generator. AES128 and AES192 give the shorter
        // sizes, and AES256 names the default explicitly.
        put("KeyGenerator.AES", AKCAES.KeyGen256.class.getName());
        put("KeyGenerator.AES128", AKCAES.KeyGen128.class.getName());
        put("KeyGenerator.AES192", AKCAES.KeyGen192.class.getName());
        put("KeyGenerator.AES256", AKCAES.KeyGen256.class.getName());
        put("KeyGenerator.GOST28147", AKCGost28147.KeyGen.class.getName());
        put("KeyGenerator.HMACSHA1", AkcKeyGenerator.HMACSHA1.class.getName());

        put("Mac.AESMAC", AKCAES.MAC_CBC.class.getName());
        put("Mac.GOST28147", AkcMac.GOST28147.class.getName());
        // HMACSHA1 is served by AkcMac.PBEWithSHA and is also reachable as PBEWITHHMACSHA1 and by
        // the SHA-1 OID.
        put("Mac.HMACSHA1", AkcMac.PBEWithSHA.class.getName());
        alias("Mac", "HMACSHA1", "PBEWITHHMACSHA1", OIWObjectIdentifiers.idSHA1.getId());

        put("AlgorithmParameters.AES", AKCAES.AlgParams.class.getName());
        put("AlgorithmParameters.GOST28147", AKCGost28147.AlgParams.class.getName());
        // PKCS#12 PBE parameters use Bouncy Castle's class. Both PBE cipher OIDs and the SHA-1 OID
        // alias to it.
        put("AlgorithmParameters.PKCS12PBE", BC + "JDKAlgorithmParameters$PKCS12PBE");
        alias("AlgorithmParameters", "PKCS12PBE", PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId(),
                PKCSObjectIdentifiers.pbewithSHAAnd40BitRC2_CBC.getId(), OIWObjectIdentifiers.idSHA1.getId());
        put("AlgorithmParameterGenerator.AES", AKCAES.AlgParamGen.class.getName());
        put("AlgorithmParameterGenerator.GOST28147", AKCGost28147.AlgParamGen.class.getName());
        // Only the triple DES PBE scheme has a parameter generator; the RC2 one has none.
        put("AlgorithmParameterGenerator.PBEWITHSHAAND3-KEYTRIPLEDES-CBC",
                AkcAlgorithmParameterGenerator.PBEWithSHAAndDES3Key.class.getName());
        alias("AlgorithmParameterGenerator", "PBEWITHSHAAND3-KEYTRIPLEDES-CBC",
                PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId());
        put("AlgorithmParameterGenerator.PBEWITHHMACSHA1", AkcAlgorithmParameterGenerator.PBEWithHmacSha.class.getName());
        alias("AlgorithmParameterGenerator", "PBEWITHHMACSHA1", OIWObjectIdentifiers.idSHA1.getId());

        // Both X.509 and X509 reach the certificate factory.
        put("CertificateFactory.X.509", JceX509CertificateFactory.class.getName());
        alias("CertificateFactory", "X.509", "X509");
        put("KeyStore.PKCS12", JcePkcs12KeyStore.class.getName());
    }

    /**
     * Adds one Alg.Alias entry per alias, keyed by type and alias and valued with the primary
     * name. For example, alias("Mac", "HMACSHA1", "PBEWITHHMACSHA1") stores
     * Alg.Alias.Mac.PBEWITHHMACSHA1 = HMACSHA1. With no aliases nothing is added.
     */
    private void alias(String type, String name, String... aliases) {
        for (String alias : aliases) {
            put("Alg.Alias." + type + "." + alias, name);
        }
    }
}
