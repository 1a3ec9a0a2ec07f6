/*
 * Checked exception that carries only a message string.
 */
package kz.dorrelio.essclia.aktest.mail.x509;

public class NoSuchStoreException
    extends Exception
{
    public NoSuchStoreException(
        String msg)
    {
        super(msg);
    }
}
