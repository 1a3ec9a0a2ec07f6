/*
 * Abstract PrivateKey base that holds PKCS#12 bag attributes by passing each set, get and
 * key-listing call to its own PKCS12BagAttributeCarrierImpl, while subclasses supply
 * getEncoded(String).
 */
package kz.dorrelio.aksig;

import java.security.PrivateKey;
import java.util.Enumeration;

import kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrier;
import kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrierImpl;
import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

public abstract class GeneralPrivateKey implements PKCS12BagAttributeCarrier, PrivateKey {
    
    PKCS12BagAttributeCarrierImpl p12AttrCarrier = new PKCS12BagAttributeCarrierImpl();
    

    public void setBagAttribute(DERObjectIdentifier oid, DEREncodable attribute) {
        p12AttrCarrier.setBagAttribute(oid, attribute);
    }

    public DEREncodable getBagAttribute(DERObjectIdentifier oid) {
        return p12AttrCarrier.getBagAttribute(oid);
    }

    public Enumeration getBagAttributeKeys() {
        return p12AttrCarrier.getBagAttributeKeys();
    }

    /**
     * The standard no-argument encoding returns null here, and encoding by format is left to the
     * abstract overload.
     */
    public byte[] getEncoded() {
        return null;
    }

    protected abstract byte[] getEncoded(String format);    
}
