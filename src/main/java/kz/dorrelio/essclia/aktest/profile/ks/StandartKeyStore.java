/*
 * Holds a key store with one private key, its certificate and the alias they sit under, shared
 * with subclasses through protected fields. Setting a certificate chain replaces the entry under
 * that alias with the same private key and the new chain, and records the chain's first
 * certificate. Serializing rewrites that entry with the given password and stores the whole key
 * store into a byte array, or returns null while no certificate has been set.
 */
package kz.dorrelio.essclia.aktest.profile.ks;

import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public abstract class StandartKeyStore extends KeyStoreNG
{
    protected KeyStore keyStore;
    protected X509Certificate certificate;
    protected PrivateKey privateKey;
    protected String alias;

    @Override
    public byte[] toByteArray(char[] password) throws Exception
    {
        if (certificate == null)
        {
            return null;
        } else
        {
            X509Certificate[] certs =
                              {
                    certificate
            };
            keyStore.deleteEntry(alias);
            keyStore.setKeyEntry(alias, privateKey, password, certs);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            keyStore.store(baos, password);
            return baos.toByteArray();
        }
    }

    @Override
    public void setCertificate(X509Certificate certificate, char[] password) throws Exception
    {
        X509Certificate[] certs =
                          {
                certificate
        };
        setCertificate(certs, password);
    }

    @Override
    public void setCertificate(X509Certificate[] certificates, char[] password) throws Exception
    {
        // The first element becomes the certificate that getCertificate returns and isFinal
        // checks; an empty array throws ArrayIndexOutOfBoundsException.
        certificate = certificates[0];
        keyStore.deleteEntry(alias);
        keyStore.setKeyEntry(alias, privateKey, password, certificates);
    }

    @Override
    public X509Certificate getCertificate()
    {
        return certificate;
    }

    @Override
    public boolean isFinal()
    {
        // a self-signed certificate is not considered final
        return null != certificate && 
                !certificate.getSubjectDN().equals(certificate.getIssuerDN()); 
    }

    public PrivateKey getPrivateKey()
    {
        return privateKey;
    }
}
