/*
 * Deprecated key store type whose constructor takes a file path and password but ignores both.
 */
package kz.dorrelio.essclia.aktest.ccm.core;

@Deprecated
public class RsaKeyStore{

    @Deprecated
    RsaKeyStore(String rsaKeyStoreFile, String password){}
}
