package kz.dorrelio.akcrypto.crypto.aes;

/**
 * AES (FIPS 197), table-driven.
 */
public class AESFastEngine extends kz.dorrelio.org.bouncycastle.crypto.engines.AESFastEngine {
}
