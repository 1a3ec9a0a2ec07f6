package kz.dorrelio.akcrypto.jce;

/**
 * AlgorithmParameters of this provider's ciphers.
 */
public class AkcAlgorithmParameters {

    /**
     * An initialisation vector, ASN.1-encoded as an OCTET STRING.
     */
    public static class IV extends kz.dorrelio.org.bouncycastle.jce.provider.JDKAlgorithmParameters.IVAlgorithmParameters {
    }
}
