/*
 * Holds a GOST elliptic-curve private key as an EcGostPrivateKeySpec, which pairs the scalar d
 * with curve parameters, and converts it to and from a PKCS#8 PrivateKeyInfo. Decoding accepts
 * either a named-curve OID or implicitlyCA parameters, and a key given either as a bare INTEGER or
 * as an ECPrivateKeyStructure. Encoding always writes the ECPrivateKeyStructure form, with a
 * named-curve OID, under the gostR3410_2001 algorithm identifier. PKCS#12 bag attributes are
 * passed on to a separate carrier object.
 */
package kz.dorrelio.akcrypto.jce;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.util.Enumeration;

import kz.dorrelio.akcrypto.jce.spec.EcGostNamedParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPrivateKeySpec;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERInteger;
import kz.dorrelio.org.bouncycastle.asn1.DERObject;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.sec.ECPrivateKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x9.X962Parameters;

public class JceEcGostPrivateKey implements PrivateKey, PKCS12BagAttributeCarrier {
  private String algorithm = "ECGOST3410";

  private PKCS12BagAttributeCarrier attrCarrier = new PKCS12BagAttributeCarrierImpl();
  private EcGostPrivateKeySpec spec;

  /**
   * Copies field references rather than contents, so the new key shares the spec and the same bag
   * attribute carrier object, and attributes set through either key reach that one carrier.
   */
  public JceEcGostPrivateKey(JceEcGostPrivateKey key) {
    this.algorithm = key.algorithm;
    this.spec = key.spec;
    this.attrCarrier = key.attrCarrier;
  }

  public JceEcGostPrivateKey(EcGostPrivateKeySpec spec) {
    this.spec = spec;
  }

  JceEcGostPrivateKey(PrivateKeyInfo info) {
    // extract the encoded privateKey and parameters from the PrivateKeyInfo and figure out the private key spec
    X962Parameters x962Params = new X962Parameters((DERObject)info.getAlgorithmId().getParameters());

    EcGostParameterSpec gostSpec;
    // Named-curve parameters are resolved by OID, and implicitlyCA falls back to the table's
    // default spec. Explicit ECParameters are rejected with an unchecked exception, so only curves
    // the table knows can be loaded.
    if (x962Params.isNamedCurve()) {
      DERObjectIdentifier oid = (DERObjectIdentifier)x962Params.getParameters();
      gostSpec = EcGostNamedCurveTable.getParameterSpec(oid);
    }
    else if (x962Params.isImplicitlyCA()) { // Uses implicitlyCA
      gostSpec = EcGostNamedCurveTable.getDefaultParameterSpec();
    }
    else {  // Uses ECParameters.
      throw new RuntimeException();
    }

    BigInteger d;
    // The private key field may be a bare INTEGER holding d or an ECPrivateKeyStructure SEQUENCE;
    // any other ASN.1 type fails the cast with ClassCastException.
    if (info.getPrivateKey() instanceof DERInteger) {
      DERInteger derD = (DERInteger)info.getPrivateKey();
      d = derD.getValue();
    }
    else {
      ECPrivateKeyStructure ecPrivKey = new ECPrivateKeyStructure((ASN1Sequence)info.getPrivateKey());
      d = ecPrivKey.getKey();
    }

    // Create Spec
    this.spec = new EcGostPrivateKeySpec(d, gostSpec);
  }

  public String getAlgorithm() {
    return this.algorithm;
  }

  public String getFormat() {
    return "PKCS#8";
  }

  public byte[] getEncoded() {
    EcGostParameterSpec params = spec.getParams();
    ECPrivateKeyStructure keyStructure;
    AlgorithmIdentifier algId;

    // Encoding needs a curve OID: the name the params carry, or the named curve they equal.
    String curveName = params instanceof EcGostNamedParameterSpec
        ? ((EcGostNamedParameterSpec) params).getName() : EcGostNamedCurveTable.determineName(params);
    // A spec that is neither named nor equal to a table curve has no OID to write, so getEncoded
    // throws instead of returning null.
    if (curveName == null)
      throw new RuntimeException();
    DERObjectIdentifier curveId = ECGOST3410NamedCurves.getOID(curveName);

    // The same curve OID goes into both the ECPrivateKeyStructure and the AlgorithmIdentifier. A
    // key parsed from the bare-integer form is therefore re-encoded in the structure form, and the
    // constructor above reads it back through its named-curve branch.
    X962Parameters x962Params = new X962Parameters(curveId);
    keyStructure = new ECPrivateKeyStructure(spec.getD(), x962Params);
    algId = new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3410_2001, x962Params.getDERObject());

    PrivateKeyInfo info = new PrivateKeyInfo(algId, keyStructure.getDERObject());
    return info.getDEREncoded();
  }

  protected EcGostPrivateKeySpec getSpec() {
      return spec;
  }

  public EcGostParameterSpec getParameters() {
    return spec.getParams();
  }

  public BigInteger getD() {
    return spec.getD();
  }

  // BagAttribute methods
  public void setBagAttribute(DERObjectIdentifier oid, DEREncodable attribute) {
    this.attrCarrier.setBagAttribute(oid, attribute);
  }

  public DEREncodable getBagAttribute(DERObjectIdentifier oid) {
    return this.attrCarrier.getBagAttribute(oid);
  }

  public Enumeration getBagAttributeKeys() {
    return this.attrCarrier.getBagAttributeKeys();
  }

  /**
   * Equality and hashCode both rest only on the spec, so two keys with the same d and parameters
   * are equal even when their bag attributes differ.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof JceEcGostPrivateKey))
      return false;
    JceEcGostPrivateKey other = (JceEcGostPrivateKey) obj;
    return this.spec.equals(other.spec);
  }

  public int hashCode() {
    return getSpec().hashCode();
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    String nl = System.getProperty("line.separator");

    buf.append(this.algorithm + " private key" + nl);

    // S prints the scalar d in hexadecimal, without leading zeros.
    buf.append("             S: " + spec.getD().toString(16) + nl);
    return buf.toString();
  }
}
