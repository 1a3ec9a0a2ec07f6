/*
 * Stores PKCS#12 bag attributes in a Hashtable, with a parallel Vector that records each OID's
 * first arrival.
 */
package kz.dorrelio.aksig.etc.p12;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Holds bag attributes and enumerates their OIDs in the order they were first set.
 */
public class PKCS12BagAttributeCarrierImpl implements PKCS12BagAttributeCarrier {
    private final Hashtable attributes = new Hashtable();
    private final Vector ordering = new Vector();

    public void setBagAttribute(DERObjectIdentifier oid, DEREncodable attribute) {
        // Only a new OID is appended to ordering, so setting an attribute again replaces its value
        // but keeps its first position. A null OID or value makes Hashtable throw
        // NullPointerException.
        if (!attributes.containsKey(oid)) {
            ordering.addElement(oid);
        }
        attributes.put(oid, attribute);
    }

    public DEREncodable getBagAttribute(DERObjectIdentifier oid) {
        return (DEREncodable) attributes.get(oid);
    }

    public Enumeration getBagAttributeKeys() {
        return ordering.elements();
    }
}
