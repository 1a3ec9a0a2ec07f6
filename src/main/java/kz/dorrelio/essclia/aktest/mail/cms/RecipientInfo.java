package kz.dorrelio.essclia.aktest.mail.cms;

import kz.dorrelio.org.bouncycastle.asn1.DERObject;

/**
 * RecipientInfo ::= CHOICE { ktri, kari [1], kekri [2], pwri [3], ori [4] }
 */
public class RecipientInfo extends kz.dorrelio.org.bouncycastle.asn1.cms.RecipientInfo {

    /**
     * info is the encoded CHOICE, one of the alternatives above.
     */
    public RecipientInfo(DERObject info) {
        super(info);
    }
}
