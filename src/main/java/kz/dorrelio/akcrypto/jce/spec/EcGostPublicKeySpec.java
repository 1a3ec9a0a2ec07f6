/*
 * Public EC GOST key spec pairing the public point q, not the curve order, with its domain
 * parameters.
 */
package kz.dorrelio.akcrypto.jce.spec;

import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class EcGostPublicKeySpec extends EcGostKeySpec {
    private ECPoint q;

    public EcGostPublicKeySpec(ECPoint q, EcGostParameterSpec spec) {
        super(spec);
        this.q = q;
    }

    public ECPoint getQ() {
        return q;
    }
}
