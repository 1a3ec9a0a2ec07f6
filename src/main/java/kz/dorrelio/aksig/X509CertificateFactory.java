/*
 * A CertificateFactorySpi that reads one DER-encoded ASN.1 sequence from the stream. It wraps that
 * sequence as this package's X509CertificateObject, so RSA and GOST keys come back as provider
 * classes. engineGenerateCertificates takes the same path and returns a one-element list.
 */
package kz.dorrelio.aksig;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Collection;

import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509CertificateStructure;

/**
 * Reads DER X.509 certificates as X509CertificateObject.
 */
public class X509CertificateFactory extends CertificateFactorySpi {

    @Override
    public Certificate engineGenerateCertificate(InputStream inStream) throws CertificateException {
        try {
            // If the object is not a sequence, the cast throws ClassCastException, which is caught
            // below as a RuntimeException.
            ASN1Sequence seq = (ASN1Sequence) new ASN1InputStream(inStream).readObject();
            // Bouncy Castle's readObject returns null at the end of the stream, so an empty stream
            // is reported as missing data.
            if (seq == null) {
                throw new CertificateException("No certificate data");
            }
            return new X509CertificateObject(X509CertificateStructure.getInstance(seq));
        } catch (IOException e) {
            throw new CertificateException(e);
        } catch (RuntimeException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public Collection<? extends Certificate> engineGenerateCertificates(InputStream inStream) throws CertificateException {
        Collection<Certificate> certs = new ArrayList<Certificate>();
        // Only the first certificate in the stream is read into the list.
        certs.add(engineGenerateCertificate(inStream));
        return certs;
    }

    @Override
    public CRL engineGenerateCRL(InputStream inStream) throws CRLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Collection<? extends CRL> engineGenerateCRLs(InputStream inStream) throws CRLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
