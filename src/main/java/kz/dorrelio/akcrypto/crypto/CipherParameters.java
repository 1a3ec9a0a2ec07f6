package kz.dorrelio.akcrypto.crypto;

/**
 * Parameters of a cipher, MAC or key generator.
 */
public interface CipherParameters extends kz.dorrelio.org.bouncycastle.crypto.CipherParameters {
}
