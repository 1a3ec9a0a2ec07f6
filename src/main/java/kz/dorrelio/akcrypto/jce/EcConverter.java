/*
 * Converts elliptic curves, points and key specs in both directions between the java.security.spec
 * types and the library's internal ECCurve and ECPoint types. Only prime-field curves are handled:
 * each curve conversion casts to ECCurve.Fp or ECFieldFp, so other field types raise
 * ClassCastException. The key conversions build on the curve and point helpers, treating the GOST
 * parameter spec's P as the generator and its Q as the order.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPrivateKeySpec;
import kz.dorrelio.akcrypto.jce.spec.EcGostPublicKeySpec;
import kz.dorrelio.org.bouncycastle.math.ec.ECCurve;

/**
 * JCE 기본 구현부의 DomainParameter 클래스  --> Bouncycastle 의 DomainParameter 클래스
 * 위의 두개 클래스의 해당 helper 메소드를 구현한다.
 *
 */
public class EcConverter {

    public static ECPoint convertPoint(kz.dorrelio.org.bouncycastle.math.ec.ECPoint p) {
        // Affine coordinates are converted from field elements to BigIntegers.
        return new ECPoint(p.getX().toBigInteger(), p.getY().toBigInteger());
    }

    public static EllipticCurve convertCurve(ECCurve c) {
        return new EllipticCurve(new ECFieldFp(((ECCurve.Fp) c).getQ()), c.getA().toBigInteger(), c.getB().toBigInteger());
    }

    public static ECPublicKeySpec getJceEcSpec(JceEcGostPublicKey pk) {
        // The cofactor is fixed at 1 in the resulting ECParameterSpec, and the same holds for the
        // private-key variant below.
        ECParameterSpec ps = new ECParameterSpec(convertCurve(pk.getParameters().getCurve()), convertPoint(pk.getParameters().getP()), pk.getParameters().getQ(), 1);
        return new ECPublicKeySpec(convertPoint(pk.getQ()), ps);
    }

    public static ECPrivateKeySpec getJceEcSpec(JceEcGostPrivateKey pk) {
        ECParameterSpec ps = new ECParameterSpec(convertCurve(pk.getParameters().getCurve()), convertPoint(pk.getParameters().getP()), pk.getParameters().getQ(), 1);
        return new ECPrivateKeySpec(pk.getD(), ps);
    }

    public static EcGostParameterSpec convertParameters(ECParameterSpec p) {
        // The generator is converted against the spec's own curve and the order is copied as is;
        // the cofactor is not carried over.
        return new EcGostParameterSpec(convertCurve(p.getCurve()),convertPoint(p.getCurve(), p.getGenerator()), p.getOrder());
    }

    public static EcGostPublicKeySpec getSpec(ECPublicKey key) {
        return new EcGostPublicKeySpec(convertPoint(key.getParams().getCurve(), key.getW()), convertParameters(key.getParams()));
    }

    public static EcGostPrivateKeySpec getSpec(ECPrivateKey key) {
        return new EcGostPrivateKeySpec(key.getS(), convertParameters(key.getParams()));
    }

    public static kz.dorrelio.org.bouncycastle.math.ec.ECPoint convertPoint(EllipticCurve c, ECPoint p) {
        // The point is rebuilt on a fresh internal curve made from the JCE curve, with false
        // requesting no point compression.
        return convertCurve(c).createPoint(p.getAffineX(), p.getAffineY(), false);
    }

    public static ECCurve convertCurve(EllipticCurve c) {
        return new ECCurve.Fp(((ECFieldFp)c.getField()).getP(), c.getA(), c.getB());
    }
}
