/*
 * Represents a GOST elliptic-curve public key as an EcGostPublicKeySpec, which holds the point Q
 * and its named curve, and converts it to and from an X.509 SubjectPublicKeyInfo in two layouts.
 * The CryptoPro layout wraps 64 bytes of little-endian X then Y in an OCTET STRING and carries
 * GOST3410PublicKeyAlgParameters naming the curve. The Tumar layout puts a fixed 16-byte header
 * before the same coordinates directly in the bit string. The decoding constructor records the
 * layout it read in outputFormat, and getEncoded writes that same layout, using extractBytes to
 * pack each coordinate.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PublicKey;

import kz.dorrelio.akcrypto.crypto.gost34102001.ECPublicKeyParameters;
import kz.dorrelio.akcrypto.jce.spec.EcGostNamedParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPublicKeySpec;
import kz.dorrelio.akcrypto.util.encoders.Hex;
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
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class JceEcGostPublicKey implements PublicKey {
  private String algorithm = "ECGOST3410";
  /**
   * Selects the layout getEncoded writes; only ECGOST3410 and ECGOST3410-TUMAR can be encoded.
   */
  private String outputFormat = "ECGOST3410";
  private EcGostPublicKeySpec spec;
  /**
   * Holds the parameter set read from a CryptoPro key and reuses it unchanged when encoding. It is
   * null for keys built from a spec or from Tumar data, and getEncoded then derives the parameters
   * from the curve.
   */
  private GOST3410PublicKeyAlgParameters gostParams;
  private String paramSetName;

  protected JceEcGostPublicKey(ECPublicKeyParameters params) {
  }

  protected JceEcGostPublicKey(JceEcGostPublicKey key) {
    this.spec = key.getSpec();
    this.gostParams = key.gostParams;
  }

  protected JceEcGostPublicKey(EcGostPublicKeySpec spec) {
    this.spec = spec;
  }

  protected JceEcGostPublicKey(SubjectPublicKeyInfo info) {
    DERObjectIdentifier derObjId = info.getAlgorithmId().getObjectId();

    if (derObjId.equals(CryptoProObjectIdentifiers.gostR3410_2001)) {
      this.algorithm = "ECGOST3410";
      DERBitString bits = info.getPublicKeyData();
      ASN1OctetString key;
      try {
        // The bit string content is itself a DER OCTET STRING; bytes that cannot be parsed surface
        // as IllegalArgumentException.
        key = (ASN1OctetString) ASN1Object.fromByteArray(bits.getBytes());
      } catch (IOException ex) {
        throw new IllegalArgumentException("error recovering public key");
      }

      byte[] keyEnc = key.getOctets();
      byte[] x = new byte[32];
      byte[] y = new byte[32];

      // Coordinates are stored little-endian, X in bytes 0..31 and Y in bytes 32..63, so each is
      // reversed into big-endian order. For example, keyEnc[0] becomes x[31], the least
      // significant byte. Fewer than 64 bytes throws ArrayIndexOutOfBoundsException.
      for (int i = 0; i != x.length; i++) x[i] = keyEnc[31 - i];
      for (int i = 0; i != y.length; i++) y[i] = keyEnc[63 - i];

      gostParams = new GOST3410PublicKeyAlgParameters((ASN1Sequence)info.getAlgorithmId().getParameters());
      
      EcGostNamedParameterSpec paramSpec = EcGostNamedCurveTable.getParameterSpec(ECGOST3410NamedCurves.getName(gostParams.getPublicKeyParamSet()));
      ECCurve curve = paramSpec.getCurve();
      // BigInteger(+1, ...) reads the bytes as an unsigned magnitude, so a set top bit does not
      // make a coordinate negative.
      ECPoint Q = curve.createPoint(new java.math.BigInteger(+1, x), new java.math.BigInteger(+1, y), false);
      this.spec = new EcGostPublicKeySpec(Q, paramSpec);

    } else if (derObjId.equals(GammaTechObjectIdentifiers.ecgost3410Key) || derObjId.equals(GammaTechObjectIdentifiers.ecgost3410)) {
        this.algorithm = "ECGOST3410";
        this.outputFormat = "ECGOST3410-TUMAR";

        // Tumar key data: 16-byte header, then little-endian X and Y
        byte[] keyData = info.getPublicKeyData().getBytes();
        byte[] x = new byte[32];
        byte[] y = new byte[32];
        int i;
        // After the 16-byte header, X is read from the little-endian bytes 16..47 and Y from bytes
        // 48..79, matching the 80-byte buffer getEncoded writes for this format.
        for (i = 0; i != x.length; i++) x[i] = keyData[47 - i];

        for (i = 0; i != y.length; i++) y[i] = keyData[79 - i];

        // Tumar keys carry no parameter set; CryptoPro-A is assumed
        this.gostParams = null;
        
        EcGostNamedParameterSpec paramSpec = EcGostNamedCurveTable.getParameterSpec("GostR3410-2001-CryptoPro-A");
        ECCurve curve = paramSpec.getCurve();
        ECPoint Q = curve.createPoint(new java.math.BigInteger(+1, x), new java.math.BigInteger(+1, y), false);
        this.spec = new EcGostPublicKeySpec(Q, paramSpec);
    }
    else
      throw new UnsupportedOperationException("Not supported parameters");
  }

  public String getAlgorithm() {
    return this.algorithm;
  }

  public String getFormat() {
    return "X.509";
  }

  public byte[] getEncoded() {
    SubjectPublicKeyInfo info;
    byte[] derEncoded;

    if (this.outputFormat.equals("ECGOST3410")) {
      ASN1Encodable params;
      // A stored parameter set is reused as it is. Otherwise the table name matching the spec's
      // curve is paired with gostR3411_94_CryptoProParamSet, and a curve with no table name cannot
      // be encoded.
      if (this.gostParams != null) {
        params = this.gostParams;
      } else {
        String name = EcGostNamedCurveTable.determineName(spec.getParams());
        if (name != null) {
          params = new GOST3410PublicKeyAlgParameters(ECGOST3410NamedCurves.getOID(name), CryptoProObjectIdentifiers.gostR3411_94_CryptoProParamSet);
        } else {
          throw new RuntimeException();
        }
      }

      BigInteger bX = this.spec.getQ().getX().toBigInteger();
      BigInteger bY = this.spec.getQ().getY().toBigInteger();
      // Packs X into bytes 0..31 and Y into bytes 32..63, little-endian, which is the inverse of
      // the decoding constructor.
      byte[] encKey = new byte[64];
      extractBytes(encKey, 0, bX);
      extractBytes(encKey, 32, bY);

      AlgorithmIdentifier algId = new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3410_2001, params.getDERObject());
      info = new SubjectPublicKeyInfo(algId, new DEROctetString(encKey));
      derEncoded = info.getDEREncoded();
    } else if (outputFormat.equals("ECGOST3410-TUMAR")) {
      byte[] tumarBytes = Hex.decode("060200003aaa00000045433100020000");
      BigInteger bX = this.spec.getQ().getX().toBigInteger();
      BigInteger bY = this.spec.getQ().getY().toBigInteger();
      // The 80 bytes hold the header at offset 0, X at 16 and Y at 48, the offsets the decoding
      // constructor reads. They go into the bit string directly, without the OCTET STRING wrapper
      // used by the CryptoPro branch.
      byte[] encKey = new byte[80];
      System.arraycopy(tumarBytes, 0, encKey, 0, 16);
      extractBytes(encKey, 16, bX);
      extractBytes(encKey, 48, bY);
      ASN1Encodable[] encodables = {new DERNull(), new DERObjectIdentifier("1.3.6.1.4.1.6801.1.2.1")};
      AlgorithmIdentifier algId = new AlgorithmIdentifier(GammaTechObjectIdentifiers.ecgost3410Key, new DERNull());
      info = new SubjectPublicKeyInfo(algId, encKey);
      derEncoded = info.getDEREncoded();
    } else {
      throw new RuntimeException("Bad output format");
    }

    return derEncoded;
  }

  // Writes the low 32 bytes of number into encKey at offSet, little-endian
  private void extractBytes(byte[] encKey, int offSet, BigInteger number) {

    // toByteArray is big-endian and may carry a leading zero sign byte, giving 33 bytes for a
    // 256-bit value; the loop reads only the last 32 bytes, so that sign byte is dropped. Shorter
    // arrays are left-padded with zeros: for 0x0102 the padded array ends 01 02, and encKey
    // receives 02, 01, then 30 zero bytes.
    byte[] val = number.toByteArray();

    if (val.length < 32) {
      byte[] tmp = new byte[32];
      System.arraycopy(val, 0, tmp, tmp.length - val.length, val.length);
      val = tmp;
    }

    for (int i = 0; i != 32; i++)
      encKey[offSet + i] = val[val.length - 1 - i];
  }

  protected EcGostPublicKeySpec getSpec() {
      return spec;
  }

  public ECPoint getQ() {
    return this.spec.getQ();
  }

  public EcGostParameterSpec getParameters() {
    return this.spec.getParams();
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    String nl = System.getProperty("line.separator");

    buf.append(this.algorithm + " public key" + nl);
    buf.append("            X: " + this.spec.getQ().getX().toBigInteger().toString(16) + nl);
    buf.append("            Y: " + this.spec.getQ().getY().toBigInteger().toString(16) + nl);
    return buf.toString();
  }

  public boolean equals(Object o) {
    if (o instanceof JceEcGostPublicKey) {
      JceEcGostPublicKey key = (JceEcGostPublicKey) o;
      return this.spec.equals(key.getSpec()) && getQ().equals(key.getQ());
    }
    return false;
  }

  /**
   * Uses only the spec, which equal keys share, so hashCode stays consistent with equals.
   */
  public int hashCode() {
    return this.spec.hashCode();
  }

  /**
   * Any other value is stored without a check and makes the next getEncoded throw with Bad output
   * format.
   */
  protected void setOutputFormat(String format) {
    this.outputFormat = format;
  }

}
