package kz.dorrelio.akcrypto.crypto;

/**
 * Random symmetric keys of the strength its KeyGenerationParameters give.
 */
public class CipherKeyGenerator extends kz.dorrelio.org.bouncycastle.crypto.CipherKeyGenerator {
}
