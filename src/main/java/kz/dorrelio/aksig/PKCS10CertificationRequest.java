/*
 * Builds, parses and verifies PKCS#10 certification requests through the AkSig provider. The
 * signing constructor encodes the public key in the chosen format, wraps it with the subject and
 * attributes into the request info, and signs that info's DER encoding. The byte-array constructor
 * reads a DER sequence into the base class. verify rebuilds the public key from the request (RSA
 * or GOST) and checks the stored signature over the re-encoded request info.
 */
package kz.dorrelio.aksig;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.DERBitString;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.CertificationRequest;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * a PKCS10 Certification request object.
 * <pre>
 * CertificationRequest ::= SEQUENCE {
 *   certificationRequestInfo  CertificationRequestInfo,
 *   signatureAlgorithm        AlgorithmIdentifier{{ SignatureAlgorithms }},
 *   signature                 BIT STRING
 * }
 *
 * CertificationRequestInfo ::= SEQUENCE {
 *   version             INTEGER { v1(0) } (v1,...),
 *   subject             Name,
 *   subjectPKInfo       SubjectPublicKeyInfo{{ PKInfoAlgorithms }},
 *   attributes          [0] Attributes{{ CRIAttributes }}
 * }
 *
 * Attributes { ATTRIBUTE:IOSet } ::= SET OF Attribute{{ IOSet }}
 *
 * Attribute { ATTRIBUTE:IOSet } ::= SEQUENCE {
 *   type   ATTRIBUTE.&id({IOSet}),
 *   values SET SIZE(1..MAX) OF ATTRIBUTE.&Type({IOSet}{\@type})
 * }
 * </pre>
 */
public class PKCS10CertificationRequest extends CertificationRequest {

    /**
     * Malformed bytes surface as IllegalArgumentException from toDERSequence.
     */
    public PKCS10CertificationRequest(
            byte[] encoded) {
        super(toDERSequence(encoded));
    }

    /**
     * The subject and both keys must be non-null, and the keys must be the provider's General key
     * types. sigAlgorithm must map to an OID through AkSigProv.getSigAlgOid, otherwise
     * NoSuchAlgorithmException is thrown.
     */
    public PKCS10CertificationRequest(
            String sigAlgorithm,
            X509Principal subject,
            PublicKey pubKey,
            String pubKeyFormat,
            ASN1Set attributes,
            PrivateKey privateKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        if (subject == null) {
            throw new IllegalArgumentException("subject must not be null");
        }
        if (pubKey == null) {
            throw new IllegalArgumentException("public key must not be null");
        }
        if (!(pubKey instanceof GeneralPublicKey)) {
            throw new IllegalArgumentException("Unsupported public key type");
        }
        GeneralPublicKey gPubKey = (GeneralPublicKey) pubKey;
        if (privateKey == null) {
            throw new IllegalArgumentException("private key must not be null");
        }
        if (!(privateKey instanceof GeneralPrivateKey)) {
            throw new IllegalArgumentException("Unsupported private key type");
        }
        String oid = AkSigProv.getSigAlgOid(sigAlgorithm);
        if (oid == null) {
            throw new NoSuchAlgorithmException();
        }
        DERObjectIdentifier sigOID = new DERObjectIdentifier(oid);
        // The signature AlgorithmIdentifier carries only the OID, with no parameters.
        this.sigAlgId = new AlgorithmIdentifier(sigOID);
        try {
            // The key is encoded and then re-parsed, so pubKeyFormat (for GOST keys, "X.509" or
            // "TUMAR") decides which SubjectPublicKeyInfo the request carries.
            ASN1Sequence seq = (ASN1Sequence) ASN1Object.fromByteArray(gPubKey.getEncoded(pubKeyFormat));
            this.reqInfo = new CertificationRequestInfo(subject, new SubjectPublicKeyInfo(seq), attributes);
        } catch (IOException e) {
            throw new IllegalArgumentException("can't encode public key");
        }
        byte[] encodedReqInfo;
        try {
            encodedReqInfo = reqInfo.getEncoded("DER");
        } catch (IOException ex) {
            throw new RuntimeException("can't engine requestInfo", ex);
        }
        try {
            // Any failure here, such as a missing provider or a rejected key, is rethrown as
            // SignatureException with the cause attached.
            Signature sig = java.security.Signature.getInstance(sigAlgorithm, "AkSig");
            sig.initSign(privateKey);
            sig.update(encodedReqInfo);
            this.sigBits = new DERBitString(sig.sign());
        } catch (Exception ex) {
            throw new SignatureException("Exception while signing pkcs10", ex);
        }
    }

    /**
     * Chooses the key class by algorithm OID: rsaEncryption gives RsaPublicKey, an OID accepted by
     * Gost3410PublicKey.isSupportedOid gives Gost3410PublicKey, and anything else raises
     * InvalidKeyException.
     */
    public PublicKey getPublicKey() throws InvalidKeyException {
        SubjectPublicKeyInfo subjectPKInfo = reqInfo.getSubjectPublicKeyInfo();
        AlgorithmIdentifier keyAlg = subjectPKInfo.getAlgorithmId();
        GeneralPublicKey key;
        if (keyAlg.getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption)) {
            key = new RsaPublicKey(subjectPKInfo);
        } else if (Gost3410PublicKey.isSupportedOid(keyAlg.getObjectId())) {
            key = new Gost3410PublicKey(subjectPKInfo);
        } else {
            throw new InvalidKeyException("Unsupported public key");
        }
        return key;
    }

    /**
     * verify the request signature with the public key contained in the request
     */
    public boolean verify() throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        try {
            PublicKey pubKey = getPublicKey();
            // The Signature is looked up by the OID's dotted string, not by the name used when
            // signing.
            Signature sig = java.security.Signature.getInstance(this.sigAlgId.getObjectId().getId(), "AkSig");
            sig.initVerify(pubKey);
            sig.update(reqInfo.getEncoded("DER"));
            return sig.verify(sigBits.getBytes());
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } catch (NoSuchProviderException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Rewraps the checked IOException as RuntimeException, keeping only its message string.
     */
    @Override
    public byte[] getEncoded() {
        try {
            return getEncoded("DER");
        } catch (IOException ex) {
            throw new RuntimeException(ex.toString());
        }
    }

    /**
     * Any parse failure, including a top-level object that is not a sequence, becomes
     * IllegalArgumentException.
     */
    private static ASN1Sequence toDERSequence(
            byte[] bytes) {
        try {
            ASN1InputStream dIn = new ASN1InputStream(bytes);
            return (ASN1Sequence) dIn.readObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("badly encoded request");
        }
    }
}
