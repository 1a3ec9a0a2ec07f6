package kz.dorrelio.aksig;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.crypto.params.ECDomainParameters;

/**
 * The GOST R 34.10-2001 curves (CryptoPro A, B, C, XchA, XchB) by name and OID, as
 * EcDomainParameters; an unknown name or OID gives null.
 */
public class ECGOST3410NamedCurves {

    public static EcDomainParameters getByName(String name) {
        DERObjectIdentifier oid = getOID(name);
        // An unknown name gives null here rather than a lookup by a null OID.
        return oid == null ? null : getByOID(oid);
    }

    public static EcDomainParameters getByOID(DERObjectIdentifier oid) {
        ECDomainParameters p = kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getByOID(oid);
        // Copies the curve, the generator and the order into this package's EcDomainParameters. A
        // null from the lookup stays null.
        return p == null ? null : new EcDomainParameters(p.getCurve(), p.getG(), p.getN());
    }

    public static String getName(DERObjectIdentifier oid) {
        return kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getName(oid);
    }

    public static DERObjectIdentifier getOID(String name) {
        return kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getOID(name);
    }
}
