/*
 * Bouncy Castle does the key generation. This class copies the resulting pair into this package's
 * key classes, which carry this package's domain parameters.
 */
package kz.dorrelio.akcrypto.crypto.gost34102001;

import kz.dorrelio.akcrypto.crypto.AsymmetricCipherKeyPair;

/**
 * GOST R 34.10-2001 key pairs on the curve of its ECKeyGenerationParameters.
 */
public class ECKeyPairGenerator extends kz.dorrelio.org.bouncycastle.crypto.generators.ECKeyPairGenerator {
    /**
     * Set only by init(ECKeyGenerationParameters), and generateKeyPair needs it, so that init must
     * be called first.
     */
    private ECDomainParameters params;

    public void init(ECKeyGenerationParameters param) {
        super.init(param);
        // The cast holds because ECKeyGenerationParameters only accepts this package's
        // ECDomainParameters.
        params = (ECDomainParameters) param.getDomainParameters();
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        kz.dorrelio.org.bouncycastle.crypto.AsymmetricCipherKeyPair pair = super.generateKeyPair();
        kz.dorrelio.org.bouncycastle.crypto.params.ECPublicKeyParameters pub = (kz.dorrelio.org.bouncycastle.crypto.params.ECPublicKeyParameters) pair.getPublic();
        kz.dorrelio.org.bouncycastle.crypto.params.ECPrivateKeyParameters pri = (kz.dorrelio.org.bouncycastle.crypto.params.ECPrivateKeyParameters) pair.getPrivate();
        // Rebuilding the keys from point Q and scalar d gives keys whose getParameters returns the
        // curve with getP and getQ.
        return new AsymmetricCipherKeyPair(new ECPublicKeyParameters(pub.getQ(), params),
                new ECPrivateKeyParameters(pri.getD(), params));
    }
}
