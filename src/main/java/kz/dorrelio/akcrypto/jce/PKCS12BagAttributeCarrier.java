package kz.dorrelio.akcrypto.jce;

import java.util.Enumeration;

import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Lets a key or certificate carry PKCS#12 bag attributes keyed by OID, as Bouncy Castle's key store
 * sets and reads them.
 */
public interface PKCS12BagAttributeCarrier extends kz.dorrelio.org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier
{
    public void setBagAttribute(

        DERObjectIdentifier oid,

        DEREncodable attribute);

    public DEREncodable getBagAttribute(

        DERObjectIdentifier oid);

    /**
     * Enumerates the OIDs of the attributes that are set.
     */
    public Enumeration getBagAttributeKeys();
}
