package kz.dorrelio.aksig;

/**
 * A distinguished name, such as "CN=Test, O=Org", as a Principal.
 */
public class X509Principal extends kz.dorrelio.org.bouncycastle.jce.X509Principal {

    /**
     * A malformed name fails in the Bouncy Castle constructor.
     */
    public X509Principal(String name) {
        super(name);
    }
}
