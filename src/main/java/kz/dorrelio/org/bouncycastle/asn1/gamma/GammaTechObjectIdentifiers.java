package kz.dorrelio.org.bouncycastle.asn1.gamma;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * GOST identifiers of the TUMAR key and signature format. ecgost3410Key is the value the sources
 * write beside it, ecgost3410 the GOST signature OID they list; ecgost3411 is assumed.
 */
public interface GammaTechObjectIdentifiers
{
    /**
     * Each identifier appends to this arc, e.g. ecgost3410 is this arc plus ".1.2.2". The dorrelio
     * arc extends this same one.
     */
    static final String gammaTech = "1.3.6.1.4.1.6801";

    /** GOST R 34.11-94 digest (assumed value). */
    static final DERObjectIdentifier ecgost3411 = new DERObjectIdentifier(gammaTech + ".1.1.1");

    /** GOST R 34.10-2001 public key, TUMAR encoding. */
    static final DERObjectIdentifier ecgost3410Key = new DERObjectIdentifier(gammaTech + ".1.2.1");

    /** GOST R 34.11-94 with GOST R 34.10-2001 signature, TUMAR form. */
    static final DERObjectIdentifier ecgost3410 = new DERObjectIdentifier(gammaTech + ".1.2.2");
}
