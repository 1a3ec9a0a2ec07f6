/*
 * Public point Q of a GOST R 34.10-2001 key, typed as this package's CipherParameters.
 */
package kz.dorrelio.akcrypto.crypto.gost34102001;

import kz.dorrelio.akcrypto.crypto.CipherParameters;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class ECPublicKeyParameters extends kz.dorrelio.org.bouncycastle.crypto.params.ECPublicKeyParameters implements CipherParameters {

    public ECPublicKeyParameters(ECPoint Q, ECDomainParameters params) {
        super(Q, params);
    }

    @Override
    public ECDomainParameters getParameters() {
        // The cast holds because the constructor only accepts this package's ECDomainParameters,
        // so callers get getP and getQ.
        return (ECDomainParameters) super.getParameters();
    }
}
