/*
 * Holds EC GOST domain parameters: the curve, the base point P and the order q, set directly or
 * copied from the engine's ECDomainParameters.
 */
package kz.dorrelio.akcrypto.jce.spec;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

import kz.dorrelio.akcrypto.crypto.gost34102001.ECDomainParameters;
import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

public class EcGostParameterSpec implements AlgorithmParameterSpec {
    private ECCurve curve;
    private ECPoint P;
    private BigInteger q;

    public EcGostParameterSpec(ECCurve curve, ECPoint P, BigInteger q) {
        this.curve = curve;
        this.P = P;
        this.q = q;
    }

    /**
     * Copies references from the engine's domain parameters, so a spec and its source share the
     * same curve, point and order objects.
     */
    protected EcGostParameterSpec(ECDomainParameters param) {
        curve = param.getCurve();
        P = param.getP();
        q = param.getQ();
    }

    public ECCurve getCurve() {
        return curve;
    }

    public ECPoint getP() {
        return P;
    }

    public BigInteger getQ() {

        return q;
    }

    public boolean equals(Object o) {
        if (o instanceof EcGostParameterSpec) {
            EcGostParameterSpec d = (EcGostParameterSpec)o;

            return getCurve().equals(d.getCurve())
                    && getP().equals(d.getP())
                    && getQ().equals(d.getQ());
        } else {
            return false;
        }
    }

    /**
     * Hashes only curve and P, which stays consistent with equals because specs that are equal
     * share both.
     */
    public int hashCode() {
        return getCurve().hashCode() ^ getP().hashCode();
    }

    /**
     * Prints P and q in hexadecimal but omits the curve, so an order of 255 appears as ff.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(200);
        sb.append("EcGostParameterSpec: \r\n");
        sb.append("\tP: " + P);
        sb.append("\r\n\tQ: " + q.toString(16));

        return sb.toString();
    }

}
