/*
 * Stand-in for the certification authority that issues the app's certificates, which can't be had
 * here: an RSA CA and a GOST CA whose keys and certificates lie in stubs/ca, and the gateway's TLS
 * key and certificate issued by the RSA CA. main() makes them anew and writes the certificates the
 * app ships (res/raw/rsa, res/raw/gost, res/raw/server_truststore).
 */
package kz.dorrelio.stubs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import kz.dorrelio.akcrypto.jce.DorreLioCryptoEngine;
import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.aksig.X509V3CertificateGenerator;
import kz.dorrelio.org.bouncycastle.asn1.ASN1EncodableVector;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.DERBitString;
import kz.dorrelio.org.bouncycastle.asn1.DERInteger;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.DERSequence;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.BasicConstraints;
import kz.dorrelio.org.bouncycastle.asn1.x509.KeyUsage;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.x509.TBSCertificateStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.Time;
import kz.dorrelio.org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509CertificateStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Extensions;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509ExtensionsGenerator;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Name;

public class StandInCa {
    public static final char[] PASSWORD = "stand-in".toCharArray();
    public static final String TRUSTSTORE_PASSWORD = "123456";
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    public final X509Certificate rsaCert;
    public final X509Certificate gostCert;
    private final PrivateKey rsaKey;
    private final PrivateKey gostKey;
    private final File dir;

    /**
     * Reads the CA keys and certificates from dir (stubs/ca).
     */
    public StandInCa(File dir) throws Exception {
        providers();
        this.dir = dir;
        KeyStore rsa = load("PKCS12", null, new File(dir, "rsa-ca.p12"));
        rsaKey = (PrivateKey) rsa.getKey("ca", PASSWORD);
        rsaCert = (X509Certificate) rsa.getCertificate("ca");
        KeyStore gost = load("AKS", AkSigProv.PROV_NAME, new File(dir, "gost-ca.aks"));
        gostKey = (PrivateKey) gost.getKey("ca", PASSWORD);
        gostCert = (X509Certificate) gost.getCertificate("ca");
    }

    public static void providers() {
        if (Security.getProvider(AkSigProv.PROV_NAME) == null) {
            Security.addProvider(new AkSigProv());
        }
        if (Security.getProvider(DorreLioCryptoEngine.PROVIDER_NAME) == null) {
            Security.addProvider(new DorreLioCryptoEngine());
        }
    }

    private static KeyStore load(String type, String provider, File file) throws Exception {
        KeyStore ks = provider == null ? KeyStore.getInstance(type) : KeyStore.getInstance(type, provider);
        InputStream in = new FileInputStream(file);
        try {
            ks.load(in, PASSWORD);
        } finally {
            in.close();
        }
        return ks;
    }

    /**
     * The gateway's TLS key store (key and chain under "gateway").
     */
    public KeyStore gatewayKeyStore() throws Exception {
        return load("PKCS12", null, new File(dir, "gateway.p12"));
    }

    /**
     * An RSA certificate for the key of spki, sha256WithRSA, keyUsage digitalSignature and
     * keyEncipherment (TLS client authentication).
     */
    public byte[] issueRsa(SubjectPublicKeyInfo spki, String dn) throws Exception {
        return issue(spki, new X509Name(dn), new X509Name(rsaCert.getSubjectX500Principal().getName()),
                KeyUsage.digitalSignature | KeyUsage.keyEncipherment, false, rsaKey, null);
    }

    /**
     * A GOST R 34.10-2001 certificate for the key of spki, signed by the GOST CA, keyUsage
     * digitalSignature and nonRepudiation.
     */
    public byte[] issueGost(SubjectPublicKeyInfo spki, String dn) throws Exception {
        return issue(spki, new X509Name(dn), new X509Name(gostCert.getSubjectX500Principal().getName()),
                KeyUsage.digitalSignature | KeyUsage.nonRepudiation, false, gostKey, AkSigProv.PROV_NAME);
    }

    public static SubjectPublicKeyInfo publicKeyInfo(Certificate cert) throws Exception {
        return X509CertificateStructure.getInstance(ASN1Object.fromByteArray(cert.getEncoded())).getSubjectPublicKeyInfo();
    }

    /**
     * DER of a certificate signed by signer: sha256WithRSA by the JDK, or GOST R 34.10-2001
     * ("ECGOST3410") by AkSig when provider names it.
     */
    private static byte[] issue(SubjectPublicKeyInfo spki, X509Name subject, X509Name issuer, int keyUsage, boolean ca,
            PrivateKey signer, String provider) throws Exception {
        long now = System.currentTimeMillis();
        AlgorithmIdentifier sigAlg = provider == null
                ? new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, new DERNull())
                : new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001);
        V3TBSCertificateGenerator gen = new V3TBSCertificateGenerator();
        gen.setSerialNumber(new DERInteger(new BigInteger(63, new SecureRandom())));
        gen.setIssuer(issuer);
        gen.setSubject(subject);
        gen.setStartDate(new Time(new Date(now - YEAR / 365)));
        gen.setEndDate(new Time(new Date(now + 10 * YEAR)));
        gen.setSignature(sigAlg);
        gen.setSubjectPublicKeyInfo(spki);
        X509ExtensionsGenerator ext = new X509ExtensionsGenerator();
        ext.addExtension(X509Extensions.KeyUsage, true, new KeyUsage(keyUsage));
        if (ca) {
            ext.addExtension(X509Extensions.BasicConstraints, true, new BasicConstraints(true));
        }
        gen.setExtensions(ext.generate());
        TBSCertificateStructure tbs = gen.generateTBSCertificate();
        Signature sig = provider == null ? Signature.getInstance("SHA256withRSA") : Signature.getInstance("ECGOST3410", provider);
        sig.initSign(signer);
        sig.update(tbs.getDEREncoded());
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(sigAlg);
        v.add(new DERBitString(sig.sign()));
        return new DERSequence(v).getDEREncoded();
    }

    private static X509Certificate x509(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static void store(KeyStore ks, File file, char[] password) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        try {
            ks.store(out, password);
        } finally {
            out.close();
        }
    }

    /**
     * Makes the CA and gateway keys anew: args are the stubs/ca folder and the app's res/raw folder.
     */
    public static void main(String[] args) throws Exception {
        providers();
        File dir = new File(args[0]);
        File raw = new File(args[1]);

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair rsaPair = kpg.generateKeyPair();
        X509Name rsaName = new X509Name("CN=ESS stand-in RSA CA");
        X509Certificate rsaCa = x509(issue(SubjectPublicKeyInfo.getInstance(ASN1Object.fromByteArray(
                rsaPair.getPublic().getEncoded())), rsaName, rsaName, KeyUsage.keyCertSign | KeyUsage.cRLSign, true,
                rsaPair.getPrivate(), null));
        KeyStore rsa = KeyStore.getInstance("PKCS12");
        rsa.load(null, null);
        rsa.setKeyEntry("ca", rsaPair.getPrivate(), PASSWORD, new Certificate[] {rsaCa});
        store(rsa, new File(dir, "rsa-ca.p12"), PASSWORD);
        Files.write(new File(raw, "rsa").toPath(), rsaCa.getEncoded());

        KeyPair gostPair = KeyPairGenerator.getInstance("ECGOST3410", AkSigProv.PROV_NAME).generateKeyPair();
        X509Certificate gostCa = X509V3CertificateGenerator.generateSelfSignedCert(gostPair, null, "CN=ESS stand-in GOST CA");
        KeyStore gost = KeyStore.getInstance("AKS", AkSigProv.PROV_NAME);
        gost.load(null, null);
        gost.setKeyEntry("ca", gostPair.getPrivate(), PASSWORD, new Certificate[] {gostCa});
        store(gost, new File(dir, "gost-ca.aks"), PASSWORD);
        Files.write(new File(raw, "gost").toPath(), gostCa.getEncoded());

        KeyPair gwPair = kpg.generateKeyPair();
        X509Certificate gwCert = x509(issue(SubjectPublicKeyInfo.getInstance(ASN1Object.fromByteArray(
                gwPair.getPublic().getEncoded())), new X509Name("CN=localhost, O=ESS stand-in gateway"), rsaName,
                KeyUsage.digitalSignature | KeyUsage.keyEncipherment, false, rsaPair.getPrivate(), null));
        KeyStore gw = KeyStore.getInstance("PKCS12");
        gw.load(null, null);
        gw.setKeyEntry("gateway", gwPair.getPrivate(), PASSWORD, new Certificate[] {gwCert, rsaCa});
        store(gw, new File(dir, "gateway.p12"), PASSWORD);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("gateway", gwCert);
        store(trust, new File(raw, "server_truststore"), TRUSTSTORE_PASSWORD.toCharArray());
    }
}
