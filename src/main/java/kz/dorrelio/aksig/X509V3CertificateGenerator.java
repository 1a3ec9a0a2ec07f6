/*
 * Builds a self-signed X.509 v3 certificate by hand. V3TBSCertificateGenerator assembles the
 * to-be-signed part, and the AkSig provider's Signature signs its DER encoding. That part, the
 * algorithm identifier and the signature bits are then joined into the certificate sequence. The
 * public key must be a GeneralPublicKey, because its keyFormat-specific encoding becomes the
 * SubjectPublicKeyInfo.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;

import kz.dorrelio.org.bouncycastle.asn1.ASN1EncodableVector;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERBitString;
import kz.dorrelio.org.bouncycastle.asn1.DERInteger;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.DERSequence;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.x509.TBSCertificateStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.Time;
import kz.dorrelio.org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509CertificateStructure;

/**
 * Self-signed X.509 v3 certificates for this provider's key pairs.
 */
public class X509V3CertificateGenerator {
    /**
     * 365 days in milliseconds; the long literal keeps the product from overflowing int.
     */
    private static final long VALIDITY = 365L * 24 * 60 * 60 * 1000;

    /**
     * The public key is written in keyFormat (null, "X.509" or "TUMAR", as GeneralPublicKey
     * encodes it) and the certificate, valid for a year, is signed with Sha256WithRsa for an RSA
     * key, ECGOST3410-TUMAR for a TUMAR GOST key and ECGOST3410 otherwise.
     */
    public static X509Certificate generateSelfSignedCert(KeyPair pair, String keyFormat, String dn) throws Exception {
        // A public key of any other class makes this cast throw ClassCastException.
        GeneralPublicKey pubKey = (GeneralPublicKey) pair.getPublic();
        // For example, a GOST key with keyFormat "TUMAR" gives ECGOST3410-TUMAR, while the same
        // key with null gives ECGOST3410. For an RSA key, keyFormat does not affect the algorithm
        // choice.
        String sigAlg = pubKey instanceof RsaPublicKey ? "Sha256WithRsa"
                : "TUMAR".equals(keyFormat) ? "ECGOST3410-TUMAR" : "ECGOST3410";
        // AkSigProv maps the algorithm name to its OID string. The same identifier goes into the
        // TBS part and beside the signature, as the two must agree.
        AlgorithmIdentifier sigAlgId = new AlgorithmIdentifier(new DERObjectIdentifier(AkSigProv.getSigAlgOid(sigAlg)));
        X509Principal name = new X509Principal(dn);
        // One timestamp serves as both serial number and start date.
        long now = System.currentTimeMillis();

        V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        tbsGen.setSerialNumber(new DERInteger(BigInteger.valueOf(now)));
        tbsGen.setIssuer(name);
        tbsGen.setSubject(name);
        tbsGen.setStartDate(new Time(new Date(now)));
        tbsGen.setEndDate(new Time(new Date(now + VALIDITY)));
        tbsGen.setSignature(sigAlgId);
        // The key's encoding must parse as an ASN.1 sequence; otherwise the cast fails.
        tbsGen.setSubjectPublicKeyInfo(new SubjectPublicKeyInfo(
                (ASN1Sequence) ASN1Object.fromByteArray(pubKey.getEncoded(keyFormat))));
        TBSCertificateStructure tbs = tbsGen.generateTBSCertificate();

        Signature sig = Signature.getInstance(sigAlg, AkSigProv.PROV_NAME);
        sig.initSign(pair.getPrivate());
        // The signature covers the DER encoding of the TBS part, which a verifier re-encodes and
        // checks.
        sig.update(tbs.getDEREncoded());

        // Certificate is SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue }, and the
        // order of the adds below follows it.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(sigAlgId);
        v.add(new DERBitString(sig.sign()));
        return new X509CertificateObject(new X509CertificateStructure(new DERSequence(v)));
    }
}
