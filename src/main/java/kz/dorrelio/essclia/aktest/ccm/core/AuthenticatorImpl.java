package kz.dorrelio.essclia.aktest.ccm.core;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers an HTTP proxy's authentication request with the user name and password it was given.
 */
public class AuthenticatorImpl extends Authenticator {
    private final String user;
    private final String password;

    public AuthenticatorImpl(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A null password is sent as an empty one. Each request gets a fresh char array.
        return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
    }
}
