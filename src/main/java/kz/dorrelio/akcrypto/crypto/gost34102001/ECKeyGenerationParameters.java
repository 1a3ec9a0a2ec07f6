/*
 * Domain parameters and a random source for generating GOST R 34.10-2001 key pairs on that curve.
 */
package kz.dorrelio.akcrypto.crypto.gost34102001;

import java.security.SecureRandom;

public class ECKeyGenerationParameters extends kz.dorrelio.org.bouncycastle.crypto.params.ECKeyGenerationParameters {

    /**
     * Accepts only this package's ECDomainParameters, which ECKeyPairGenerator.init relies on.
     */
    public ECKeyGenerationParameters(ECDomainParameters domainParams, SecureRandom random) {
        super(domainParams, random);
    }
}
