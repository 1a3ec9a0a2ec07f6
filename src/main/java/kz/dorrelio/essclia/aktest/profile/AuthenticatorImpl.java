package kz.dorrelio.essclia.aktest.profile;

/**
 * Answers an HTTP proxy's authentication request with the user name and password it was given.
 */
public class AuthenticatorImpl extends kz.dorrelio.essclia.aktest.ccm.core.AuthenticatorImpl {

    /**
     * Behaves as the core class does, so a null password becomes empty.
     */
    public AuthenticatorImpl(String user, String password) {
        super(user, password);
    }
}
