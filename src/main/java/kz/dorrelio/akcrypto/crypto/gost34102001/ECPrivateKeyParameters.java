/*
 * Private scalar d of a GOST R 34.10-2001 key, typed as this package's CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto.gost34102001;

import java.math.BigInteger;

import kz.dorrelio.akcrypto.crypto.CipherParameters;

public class ECPrivateKeyParameters extends kz.dorrelio.org.bouncycastle.crypto.params.ECPrivateKeyParameters implements CipherParameters {

    public ECPrivateKeyParameters(BigInteger d, ECDomainParameters params) {
        super(d, params);
    }

    @Override
    public ECDomainParameters getParameters() {
        // The cast holds because the constructor only accepts this package's ECDomainParameters.
        return (ECDomainParameters) super.getParameters();
    }
}
