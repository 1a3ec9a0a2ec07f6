/*
 * Private EC GOST key spec pairing the secret scalar d with its domain parameters.
 */
package kz.dorrelio.akcrypto.jce.spec;

import java.math.BigInteger;

public class EcGostPrivateKeySpec extends EcGostKeySpec {
    private BigInteger d;

    public EcGostPrivateKeySpec(BigInteger d, EcGostParameterSpec spec) {
        super(spec);
        this.d = d;
    }

    public BigInteger getD() {
        return this.d;
    }
}
