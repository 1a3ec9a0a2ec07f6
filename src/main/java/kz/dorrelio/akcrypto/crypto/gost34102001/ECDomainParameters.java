package kz.dorrelio.akcrypto.crypto.gost34102001;

import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

/**
 * A GOST R 34.10-2001 curve with its base point P and the order q of P.
 */
public class ECDomainParameters extends kz.dorrelio.org.bouncycastle.crypto.params.ECDomainParameters {

    public ECDomainParameters(ECCurve curve, ECPoint P, BigInteger q) {
        super(curve, P, q);
    }

    /**
     * P, the base point, is what the superclass stores as G.
     */
    public ECPoint getP() {
        return getG();
    }

    /**
     * q, the order of P, is what the superclass stores as N.
     */
    public BigInteger getQ() {
        return getN();
    }
}
