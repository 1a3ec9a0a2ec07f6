/*
 * Holds one of the two RecipientIdentifier CHOICE alternatives so it can be kept and re-encoded as
 * the same ASN.1 object. A subject key identifier octet string is stored under an implicit [0]
 * tag, while an IssuerAndSerialNumber or an already-decoded DERObject is stored as given.
 * getInstance picks the constructor from the runtime type of its argument. isTagged and getId read
 * the stored value's form to tell which alternative it holds, and toASN1Object emits that stored
 * value directly.
 */
package kz.dorrelio.essclia.aktest.mail.cms;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Encodable;
import kz.dorrelio.org.bouncycastle.asn1.ASN1OctetString;
import kz.dorrelio.org.bouncycastle.asn1.ASN1TaggedObject;
import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERObject;
import kz.dorrelio.org.bouncycastle.asn1.DERTaggedObject;

/**
 * <pre>
 * RecipientIdentifier ::= CHOICE {
 *      issuerAndSerialNumber IssuerAndSerialNumber,
 *      subjectKeyIdentifier [0] SubjectKeyIdentifier
 * }
 *
 * SubjectKeyIdentifier ::= OCTET STRING
 * </pre>
 */
public class RecipientIdentifier
        extends ASN1Encodable
{
    /**
     * Either the IssuerAndSerialNumber itself or the [0]-tagged octet string; the tag alone marks
     * the alternative.
     */
    private DEREncodable   id;

    public RecipientIdentifier(IssuerAndSerialNumber id)
    {
        this.id = id;
    }

    public RecipientIdentifier(ASN1OctetString id)
    {
        // Passing false makes the tag implicit, so [0] replaces the octet string's own tag when
        // encoded.
        this.id = new DERTaggedObject(false, 0, id);
    }

    public RecipientIdentifier(DERObject id)
    {
        this.id = id;
    }

    public static RecipientIdentifier getInstance(Object id)
    {
        // A null argument is returned as null, not rejected.
        if (id == null || id instanceof RecipientIdentifier)
        {
            return (RecipientIdentifier)id;
        }

        if (id instanceof IssuerAndSerialNumber)
        {
            return new RecipientIdentifier((IssuerAndSerialNumber)id);
        }

        // Checked ahead of the DERObject branch, so an octet string always gets the [0] tag.
        if (id instanceof ASN1OctetString)
        {
            return new RecipientIdentifier((ASN1OctetString)id);
        }

        if (id instanceof DERObject)
        {
            return new RecipientIdentifier((DERObject)id);
        }

        // Any other type, for example a String, is rejected here.
        throw new IllegalArgumentException(
            "Illegal object in RecipientIdentifier: " + id.getClass().getName());
    }

    public boolean isTagged()
    {
        return (id instanceof ASN1TaggedObject);
    }

    public DEREncodable getId()
    {
        if (id instanceof ASN1TaggedObject)
        {
            // Passing false reads the [0] content back as an implicitly tagged octet string,
            // undoing the wrapping done in the constructor.
            return ASN1OctetString.getInstance((ASN1TaggedObject)id, false);
        }

        // An untagged value, such as a raw sequence taken from a decoded stream, is converted into
        // a typed IssuerAndSerialNumber.
        return IssuerAndSerialNumber.getInstance(id);
    }

    /**
     * Produce a DER encoding of the following structure.
     * <pre>
     *  RecipientIdentifier ::= CHOICE {
     *      issuerAndSerialNumber IssuerAndSerialNumber,
     *      subjectKeyIdentifier [0] SubjectKeyIdentifier
     *  }
     *
     *  SubjectKeyIdentifier ::= OCTET STRING
     *  </pre>
     *
     */
    public DERObject toASN1Object()
    {
        return id.getDERObject();
    }
}
