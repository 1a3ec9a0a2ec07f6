/*
 * Random source and strength in bits for key generation, under this package's type name.
 */
package kz.dorrelio.akcrypto.crypto;

import java.security.SecureRandom;

/**
 * Passes the SecureRandom and strength to the Bouncy Castle base unchanged.
 */
public class KeyGenerationParameters extends kz.dorrelio.org.bouncycastle.crypto.KeyGenerationParameters {

    public KeyGenerationParameters(SecureRandom random, int strength) {
        super(random, strength);
    }
}
