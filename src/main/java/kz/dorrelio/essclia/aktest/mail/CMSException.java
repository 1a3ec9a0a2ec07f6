package kz.dorrelio.essclia.aktest.mail;

/**
 * A failure while building or processing CMS data.
 */
public class CMSException extends kz.dorrelio.org.bouncycastle.cms.CMSException {

    /**
     * It carries a message only, with no cause attached.
     */
    public CMSException(String message) {
        super(message);
    }
}
