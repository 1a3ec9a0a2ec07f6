package kz.dorrelio.akcrypto.jce.spec;

import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

/**
 * The parameters of a named GOST R 34.10-2001 curve, with its name.
 */
public class EcGostNamedParameterSpec extends EcGostParameterSpec {
    /**
     * The name is kept beside the curve parameters and is never checked against them.
     */
    private String name;

    public EcGostNamedParameterSpec(String name, ECCurve curve, ECPoint P, BigInteger q) {
        super(curve, P, q);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
