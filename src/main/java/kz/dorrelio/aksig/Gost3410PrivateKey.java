/*
 * Represents a GOST R 34.10-2001 private key as its scalar d, its curve name and its domain
 * parameters. It is built either by the key pair generator from d and a curve name, or by
 * unwrapping from a PKCS#8 PrivateKeyInfo. getEncoded turns it back into a DER PrivateKeyInfo.
 * That structure holds the GOST R 34.10-2001 algorithm OID, the named-curve parameters and an
 * ECPrivateKeyStructure. The wrap and unwrap paths of the CBC cipher round-trip through these two
 * forms.
 */
package kz.dorrelio.aksig;

import java.math.BigInteger;

import kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrierImpl;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.DERObject;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.sec.ECPrivateKeyStructure;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x9.X962Parameters;

public class Gost3410PrivateKey extends GeneralPrivateKey {
	private String ecParamsName;
	private EcDomainParameters ecParams;
	private BigInteger d;
	
	
	protected Gost3410PrivateKey(PrivateKeyInfo info) {
		// Only named-curve parameters are accepted; explicit curve parameters are rejected with a
		// RuntimeException.
		final X962Parameters params = new X962Parameters((DERObject)info.getAlgorithmId().getParameters());
		
		if(!params.isNamedCurve())
			throw new RuntimeException("Not named curve");
	    
	    final DERObjectIdentifier oid = (DERObjectIdentifier)params.getParameters();    	
		
	    // The curve OID from the encoding sets both the name, used later by getEncoded, and the
	    // domain parameters.
	    this.ecParamsName = ECGOST3410NamedCurves.getName(oid);
	    this.ecParams = ECGOST3410NamedCurves.getByOID(oid);
	    
    	final ECPrivateKeyStructure ec = new ECPrivateKeyStructure((ASN1Sequence)info.getPrivateKey());	    	
    	// The scalar d is read from the inner EC private key structure.
    	this.d = ec.getKey();
	}	
	
	protected Gost3410PrivateKey(BigInteger d, String ecParamsName) {
		this.ecParamsName = ecParamsName;
		this.ecParams = ECGOST3410NamedCurves.getByName(ecParamsName);
		
		// Fails early for an unknown curve name, since getEncoded later needs the curve's OID.
		if(this.ecParams == null)
			throw new RuntimeException("Bad ec name");
		
		this.d = d;
		
		// A fresh PKCS#12 bag attribute carrier is created for keys built from a scalar.
		this.p12AttrCarrier = new PKCS12BagAttributeCarrierImpl();		
	}	
	
	protected BigInteger getD() {
		return d;
	}
	
	public EcDomainParameters getEcParams() {
		return ecParams;
	}

	@Override
	public String getAlgorithm() {
		return "ECGOST3410";
	}

	@Override
	public String getFormat() {
		return "NULL";
	}

	@Override
	protected byte[] getEncoded(String format) {
		// The curve name is mapped back to its OID, so the encoding holds a named-curve reference
		// rather than explicit parameters.
		DERObjectIdentifier curveOid = ECGOST3410NamedCurves.getOID(ecParamsName);
		X962Parameters params = new X962Parameters(curveOid);
		ECPrivateKeyStructure keyStructure = new ECPrivateKeyStructure(d, params);
			        
		// The same named-curve parameters appear both in the algorithm identifier and inside the
		// key structure.
		AlgorithmIdentifier algId = new AlgorithmIdentifier(CryptoProObjectIdentifiers.gostR3410_2001, params.getDERObject());	        

	    PrivateKeyInfo info = new PrivateKeyInfo(algId, keyStructure.getDERObject());
	        
	    return info.getDEREncoded();	
	}

	@Override
	public boolean equals(Object obj) {
	    boolean eq = false;
	
	    if (obj != null && this.getClass() == obj.getClass()) {
	    	final Gost3410PrivateKey other = (Gost3410PrivateKey) obj;
	
	        // Equal when the curve name, domain parameters, PKCS#12 attribute carrier and scalar
	        // all match, each compared null-safely.
	        eq = (this.ecParamsName == null ? other.ecParamsName == null : this.ecParamsName.equals((Object) other.ecParamsName))
	                && (this.ecParams == other.ecParams || (this.ecParams != null && this.ecParams.equals((Object) other.ecParams)))
	                && (this.p12AttrCarrier == other.p12AttrCarrier || (this.p12AttrCarrier != null && this.p12AttrCarrier.equals((Object) other.p12AttrCarrier)))
	                && (this.d == other.d || (this.d != null && this.d.equals((Object) other.d)));
	    }
	
	    return eq;
	}

	@Override
	public int hashCode() {
	    int hash = 7;
	    // The hash combines the same four fields that equals compares, so equal keys hash alike.
	    hash = 23 * hash + (this.ecParamsName != null ? this.ecParamsName.hashCode() : 0);
	    hash = 23 * hash + (this.ecParams != null ? this.ecParams.hashCode() : 0);
	    hash = 23 * hash + (this.p12AttrCarrier != null ? this.p12AttrCarrier.hashCode() : 0);
	    hash = 23 * hash + (this.d != null ? this.d.hashCode() : 0);
	    return hash;
	}	
}
