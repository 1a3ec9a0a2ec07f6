/*
 * Forwards to Bouncy Castle's CryptoPro curve table and converts each result into this package's
 * ECDomainParameters, so callers get getP and getQ. Names, OIDs and the name list come from that
 * table unchanged.
 */
package kz.dorrelio.akcrypto.jce;

import java.util.Enumeration;

import kz.dorrelio.akcrypto.crypto.gost34102001.ECDomainParameters;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * The GOST R 34.10-2001 curves by name and OID; an unknown name or OID gives null.
 */
public class ECGOST3410NamedCurves {

    public static ECDomainParameters getByName(String name) {
        DERObjectIdentifier oid = getOID(name);
        // The name is turned into an OID first, so only names known to the table resolve; others
        // give null without a second lookup.
        return oid == null ? null : getByOID(oid);
    }

    public static ECDomainParameters getByOID(DERObjectIdentifier oid) {
        kz.dorrelio.org.bouncycastle.crypto.params.ECDomainParameters p =
                kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getByOID(oid);
        // Base point G becomes P and order N becomes q. A new object is built on every call.
        return p == null ? null : new ECDomainParameters(p.getCurve(), p.getG(), p.getN());
    }

    public static Enumeration getNames() {
        return kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getNames();
    }

    public static String getName(DERObjectIdentifier oid) {
        return kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getName(oid);
    }

    public static DERObjectIdentifier getOID(String name) {
        return kz.dorrelio.org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves.getOID(name);
    }
}
