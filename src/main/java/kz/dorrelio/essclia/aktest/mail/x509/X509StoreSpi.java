/*
 * Back-end contract: set up once through engineInit, then queried with a Selector.
 */
package kz.dorrelio.essclia.aktest.mail.x509;

import java.util.Collection;

import kz.dorrelio.akcrypto.util.Selector;

public abstract class X509StoreSpi
{
    public abstract void engineInit(X509StoreParameters  parameters);

    public abstract Collection engineGetMatches(Selector  selector);
}
