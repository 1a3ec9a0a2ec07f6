package kz.dorrelio.aksig;

import java.math.BigInteger;

import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;
import kz.dorrelio.org.bouncycastle.math.ec.ECPoint;

/**
 * Эллиптическая кривая, FΡ - поле о q элементов, где
 * q>3 - простое число, и задаваемая уравнением
 * Эллиптическая кривая E(Fq) - 
 * является множество всех точек (x,y), при условии 4 (a2)^3+27(a3)^2 ≢ 0 mod q
 * аффинной плоскости F^2 q,являющиеся решениями уравнения 
 * y^2 = x^3 + a1x + a2
 * Точка, в которой производная по y бесконечна, называется бесконечно удаленной 
 * точкой эллиптической кривой.
 */
public class EcDomainParameters {

    /**
     * Fields are package-visible and are shared by reference with whatever the caller passed in.
     */
    ECCurve curve;// параметры поля Fq , параметры эллиптичсекой кривой a, b, и параметр q
    ECPoint P;//фиксированная точка эллиптической кривой 
    BigInteger q;// Порядок P 

    /**
     * No argument is checked; nulls are kept and then handled by equals and hashCode.
     */
    public EcDomainParameters(ECCurve curve, ECPoint P, BigInteger q) {
        this.curve = curve;
        this.P = P;
        this.q = q;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EcDomainParameters other = (EcDomainParameters) obj;
        // Two fields are equal if they are the same reference, both null, or equal by equals; all
        // three must match.
        if ((this.curve == other.curve || (this.curve != null && this.curve.equals(other.curve))) && (this.P == other.P || (this.P != null && this.P.equals(other.P))) && (this.q == other.q || (this.q != null && this.q.equals(other.q)))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, with null counting as 0, so equal
        // objects hash alike.
        int hash = 3;
        hash = 23 * hash + (this.curve != null ? this.curve.hashCode() : 0);
        hash = 23 * hash + (this.P != null ? this.P.hashCode() : 0);
        hash = 23 * hash + (this.q != null ? this.q.hashCode() : 0);
        return hash;
    }
}
