/*
 * Builds the CMS issuer and serial number pair from an ASN.1 sequence, leaving all parsing to the
 * superclass.
 */
package kz.dorrelio.essclia.aktest.mail.cms;

import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;

/**
 * IssuerAndSerialNumber ::= SEQUENCE { issuer Name, serialNumber CertificateSerialNumber }
 */
public class IssuerAndSerialNumber extends kz.dorrelio.org.bouncycastle.asn1.cms.IssuerAndSerialNumber {

    public IssuerAndSerialNumber(ASN1Sequence seq) {
        super(seq);
    }
}
