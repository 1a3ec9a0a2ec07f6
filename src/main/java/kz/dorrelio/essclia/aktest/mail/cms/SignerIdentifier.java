/*
 * Wraps one of the two SignerIdentifier CHOICE alternatives and re-encodes it unchanged. An octet
 * string key identifier is stored under an implicit [0] tag, and any other accepted value is
 * stored as given. getInstance chooses the constructor by runtime type, trying an octet string
 * before a general DERObject. isTagged and getId tell the alternatives apart by whether the stored
 * value is tagged.
 */
package kz.dorrelio.essclia.aktest.mail.cms;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Encodable;
import kz.dorrelio.org.bouncycastle.asn1.ASN1OctetString;
import kz.dorrelio.org.bouncycastle.asn1.ASN1TaggedObject;
import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERObject;
import kz.dorrelio.org.bouncycastle.asn1.DERTaggedObject;

public class SignerIdentifier
    extends ASN1Encodable
{
    private DEREncodable id;

    public SignerIdentifier(IssuerAndSerialNumber  id)
    {
        this.id = id;
    }

    public SignerIdentifier(
        ASN1OctetString  id)
    {
        // With implicit tagging, [0] takes the place of the octet string's own tag.
        this.id = new DERTaggedObject(false, 0, id);
    }

    public SignerIdentifier(
        DERObject  id)
    {
        this.id = id;
    }

    public static SignerIdentifier getInstance(
        Object  o)
    {
        // A null argument comes back as null.
        if (o == null || o instanceof SignerIdentifier)
        {
            return (SignerIdentifier)o;
        }

        if (o instanceof IssuerAndSerialNumber)
        {
            return new SignerIdentifier((IssuerAndSerialNumber)o);
        }

        if (o instanceof ASN1OctetString)
        {
            return new SignerIdentifier((ASN1OctetString)o);
        }

        if (o instanceof DERObject)
        {
            return new SignerIdentifier((DERObject)o);
        }

        throw new IllegalArgumentException("Illegal object in SignerIdentifier: " + o.getClass().getName());
    }
    
    public boolean isTagged()
    {
        return (id instanceof ASN1TaggedObject);
    }

    public DEREncodable getId()
    {
        if (id instanceof ASN1TaggedObject)
        {
            // The implicit [0] content is read back as the octet string that was wrapped.
            return ASN1OctetString.getInstance((ASN1TaggedObject)id, false);
        }

        // The untagged value is returned as stored, so a decoded input may come back as a raw
        // sequence rather than an IssuerAndSerialNumber.
        return id;
    }
    
    /**
     * Produce a DER encoding of the following structure.
     * <pre>
     *  SignerIdentifier ::= CHOICE {
     *      issuerAndSerialNumber IssuerAndSerialNumber,
     *      subjectKeyIdentifier [0] SubjectKeyIdentifier
     *  }
     *
     *  SubjectKeyIdentifier ::= OCTET STRING
     *  </pre>
     *
     * @return  the ASN encoding of this structure.
     */
    public DERObject toASN1Object()
    {
        return id.getDERObject();
    }
    
}
