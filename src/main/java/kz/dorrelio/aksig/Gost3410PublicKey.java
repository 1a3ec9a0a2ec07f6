/*
 * Holds a GOST R 34.10 elliptic-curve public key as a curve point plus named domain parameters,
 * built either from a SubjectPublicKeyInfo or from a point and curve name. Parsing recognises two
 * layouts. One is a DER octet string whose first 64 bytes are X then Y, each little-endian. The
 * other is raw 80-byte key data with X in bytes 16..47 and Y in bytes 48..79, also reversed.
 * Parsed points must satisfy the curve equation before they are stored. getEncoded writes the
 * point back in either layout through extractBytes, and equals/hashCode compare all four fields.
 */
package kz.dorrelio.aksig;

import java.io.IOException;
import java.math.BigInteger;

import kz.dorrelio.aksig.util.encoders.Hex;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Encodable;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1OctetString;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERBitString;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.DEROctetString;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.GOST3410PublicKeyAlgParameters;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.knca.KNCAObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECFieldElement;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class Gost3410PublicKey extends GeneralPublicKey {

    /**
     * The public point; assigned only by a constructor and read by Gost3410Signer through getQ.
     */
    private ECPoint Q;
    private EcDomainParameters ecParams;
    /**
     * Curve name; getEncoded turns it back into the parameter-set OID for the X.509 layout.
     */
    private String ecParamsName;
    /**
     * Records which input layout was parsed ("ECGOST3410" or "ECGOST3410-TUMAR"); only equals and
     * hashCode read it, not getAlgorithm.
     */
    private String loadedAlg;

    /**
     * Dispatches on the key algorithm OID. Malformed key data or an unknown curve OID raises
     * IllegalArgumentException, and any other OID raises UnsupportedOperationException.
     */
    protected Gost3410PublicKey(SubjectPublicKeyInfo info) {
        DERObjectIdentifier algOid = info.getAlgorithmId().getObjectId();
        if (algOid.equals(CryptoProObjectIdentifiers.gostR3410_2001)
                || algOid.equals(KNCAObjectIdentifiers.gost34310_2004_key)) {
            loadedAlg = "ECGOST3410";
            DERBitString bits = info.getPublicKeyData();
            ASN1OctetString key;
            try {
                // The bit string content is itself a DER-encoded octet string that must be
                // unwrapped before the coordinates can be read.
                key = (ASN1OctetString) ASN1Object.fromByteArray(bits.getBytes());
            } catch (IOException ex) {
                throw new IllegalArgumentException("error recovering public key");
            }
            byte[] keyEnc = key.getOctets();
            // Only the first 64 bytes are read, so longer content is accepted and the excess is
            // ignored.
            if (keyEnc == null || keyEnc.length < 64) {
                throw new IllegalArgumentException("error recovering public key");
            }
            byte[] x = new byte[32];
            byte[] y = new byte[32];
            // Reversing turns the little-endian field into the big-endian order BigInteger
            // expects; for example, keyEnc beginning 01 followed by 31 zero bytes gives x = 1.
            for (int i = 0; i != x.length; i++) {
                x[i] = keyEnc[31 - i];
            }
            for (int i = 0; i != y.length; i++) {
                y[i] = keyEnc[63 - i];
            }
            // The algorithm parameters must be a sequence carrying the public-key parameter-set
            // OID, and that OID alone selects the curve.
            GOST3410PublicKeyAlgParameters gostParams = new GOST3410PublicKeyAlgParameters((ASN1Sequence) info.getAlgorithmId().getParameters());
            DERObjectIdentifier oid = gostParams.getPublicKeyParamSet();
            EcDomainParameters params = ECGOST3410NamedCurves.getByOID(oid);
            if (params == null) {
                throw new IllegalArgumentException("Unsupported ec oid");
            }
            ECCurve curve = params.getCurve();
            // Signum 1 reads the arrays as unsigned, so a coordinate with its top bit set does not
            // become negative.
            Q = curve.createPoint(new BigInteger(1, x), new BigInteger(1, y), false);
            if (!isOnCurve(curve, Q)) {
                throw new IllegalArgumentException("public key point is not on curve");
            }
            ecParams = params;
            ecParamsName = ECGOST3410NamedCurves.getName(oid);

        } else if (algOid.equals(GammaTechObjectIdentifiers.ecgost3410Key) || algOid.equals(GammaTechObjectIdentifiers.ecgost3410)) {
            loadedAlg = "ECGOST3410-TUMAR";
            byte[] keyData = info.getPublicKeyData().getBytes();
            // This layout is a 16-byte header followed by two 32-byte coordinates; the header
            // bytes are not examined.
            if (keyData == null || keyData.length < 80) {
                throw new IllegalArgumentException("error recovering public key");
            }
            byte[] x = new byte[32];
            byte[] y = new byte[32];
            int i;
            for (i = 0; i != x.length; i++) {
                // keyData[47] lands in x[0], so x comes from bytes 16..47 reversed; likewise y
                // comes from bytes 48..79.
                x[i] = keyData[47 - i];
            }
            for (i = 0; i != y.length; i++) {
                y[i] = keyData[79 - i];
            }
            // This layout carries no curve parameters, so the curve is fixed by name.
            EcDomainParameters params = ECGOST3410NamedCurves.getByName("GostR3410-2001-CryptoPro-A");
            ECCurve curve = params.getCurve();
            Q = curve.createPoint(new BigInteger(1, x), new BigInteger(1, y), false);
            if (!isOnCurve(curve, Q)) {
                throw new IllegalArgumentException("public key point is not on curve");
            }
            ecParams = params;
            ecParamsName = "GostR3410-2001-CryptoPro-A";
        } else {
            throw new UnsupportedOperationException("Not supported parameters");
        }
    }

    /**
     * Unlike the parsing constructor, this one does not check that Q lies on the curve. An unknown
     * curve name raises RuntimeException.
     */
    protected Gost3410PublicKey(ECPoint Q, String ecParamsName) {
        loadedAlg = "ECGOST3410";
        this.ecParamsName = ecParamsName;
        ecParams = ECGOST3410NamedCurves.getByName(ecParamsName);
        if (ecParams == null) {
            throw new RuntimeException("Bad ec name");
        }
        this.Q = Q;
    }

    protected ECPoint getQ() {
        return Q;
    }

    /**
     * Tests the short Weierstrass equation y² = x³ + ax + b, with the right side computed as (x² +
     * a)·x + b. A point with a null coordinate returns false.
     */
    private static boolean isOnCurve(ECCurve curve, ECPoint p) {
        ECFieldElement x = p.getX();
        ECFieldElement y = p.getY();
        if (x == null || y == null) {
            return false;
        }
        ECFieldElement lhs = y.square();
        ECFieldElement rhs = x.square().add(curve.getA()).multiply(x).add(curve.getB());
        return lhs.equals(rhs);
    }

    protected EcDomainParameters getEcParams() {
        return ecParams;
    }

    /**
     * Returns "ECGOST3410" for both input layouts.
     */
    public String getAlgorithm() {
        return "ECGOST3410";
    }

    public String getFormat() {
        return "NULL";
    }

    /**
     * Null or "X.509" selects the octet-string layout, "TUMAR" selects the 80-byte layout, and any
     * other value raises RuntimeException.
     */
    protected byte[] getEncoded(String formatOut) {
        byte[] derEncoded;
        if (formatOut == null || formatOut.equals("X.509")) {
            // Pairs the curve's OID, looked up from ecParamsName, with a fixed hash parameter-set
            // OID.
            ASN1Encodable params = new GOST3410PublicKeyAlgParameters(ECGOST3410NamedCurves.getOID(ecParamsName),
                    CryptoProObjectIdentifiers.gostR3411_94_CryptoProParamSet);
            BigInteger bX = Q.getX().toBigInteger();
            BigInteger bY = Q.getY().toBigInteger();
            byte[] encKey = new byte[64];
            extractBytes(encKey, 0, bX);
            extractBytes(encKey, 32, bY);
            AlgorithmIdentifier algId = new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3410_2001, params.getDERObject());
            // Wrapping the 64 bytes in an octet string mirrors the unwrapping done by the first
            // branch of the parsing constructor.
            SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(algId, new DEROctetString(encKey));
            derEncoded = info.getDEREncoded();
        } else if (formatOut.equals("TUMAR")) {
            // Fills the 16 header bytes that the parsing constructor skips.
            byte[] tumarBytes = Hex.decode("060200003aaa00000045433100020000");
            BigInteger bX = Q.getX().toBigInteger();
            BigInteger bY = Q.getY().toBigInteger();
            byte[] encKey = new byte[80];
            System.arraycopy(tumarBytes, 0, encKey, 0, 16);
            extractBytes(encKey, 16, bX);
            extractBytes(encKey, 48, bY);
            AlgorithmIdentifier algId = new AlgorithmIdentifier(GammaTechObjectIdentifiers.ecgost3410Key, new DERNull());
            // Here the 80 bytes become the bit string content directly, with no octet-string
            // wrapper, matching the second parsing branch.
            SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(algId, encKey);
            derEncoded = info.getDEREncoded();
        } else {
            throw new RuntimeException("Bad output format");
        }

        return derEncoded;
    }

    /**
     * Writes the low 32 bytes of bI into encKey[offSet..offSet+31], least significant byte first.
     * Shorter values are left-padded to 32 bytes. A 33-byte value from toByteArray, with a leading
     * sign zero, keeps only its last 32 bytes. For example, bI = 0x0102 yields 02, 01, then 30
     * zero bytes.
     */
    private void extractBytes(byte[] encKey, int offSet, BigInteger bI) {
        byte[] val = bI.toByteArray();
        if (val.length < 32) {
            byte[] tmp = new byte[32];
            System.arraycopy(val, 0, tmp, tmp.length - val.length, val.length);
            val = new byte[32];
            System.arraycopy(tmp, 0, val, 0, 32);
        }

        for (int i = 0; i != 32; i++) {
            encKey[offSet + i] = val[val.length - 1 - i];
        }
    }

    /**
     * Lets callers such as PKCS10CertificationRequest.getPublicKey check the OID before calling
     * the SubjectPublicKeyInfo constructor.
     */
    public final static boolean isSupportedOid(DERObjectIdentifier oid) {
        return oid.equals(CryptoProObjectIdentifiers.gostR3410_2001)
                || oid.equals(GammaTechObjectIdentifiers.ecgost3410Key)
                || oid.equals(KNCAObjectIdentifiers.gost34310_2004_key);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing classes means a subclass instance never equals a Gost3410PublicKey instance,
        // keeping equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Gost3410PublicKey other = (Gost3410PublicKey) obj;
        if ((this.ecParamsName == null) ? (other.ecParamsName != null) : !this.ecParamsName.equals(other.ecParamsName)) {
            return false;
        }
        // Reference equality, including both fields being null, passes; otherwise the comparison
        // delegates to equals.
        if (this.ecParams != other.ecParams && (this.ecParams == null || !this.ecParams.equals(other.ecParams))) {
            return false;
        }
        if (this.Q != other.Q && (this.Q == null || !this.Q.equals(other.Q))) {
            return false;
        }
        if ((this.loadedAlg == null) ? (other.loadedAlg != null) : !this.loadedAlg.equals(other.loadedAlg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys produce equal hashes.
        int hash = 7;
        hash = 71 * hash + (this.ecParamsName != null ? this.ecParamsName.hashCode() : 0);
        hash = 71 * hash + (this.ecParams != null ? this.ecParams.hashCode() : 0);
        hash = 71 * hash + (this.Q != null ? this.Q.hashCode() : 0);
        hash = 71 * hash + (this.loadedAlg != null ? this.loadedAlg.hashCode() : 0);
        return hash;
    }
}
