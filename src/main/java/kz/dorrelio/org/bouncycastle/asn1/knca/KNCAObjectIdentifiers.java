package kz.dorrelio.org.bouncycastle.asn1.knca;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * GOST 34.310-2004 identifiers of the KALKAN signature form. Both values are assumed: the sources
 * give none.
 */
public interface KNCAObjectIdentifiers
{
    /**
     * Both identifiers append one arc to this base: .1 for the key and .2 for the signature.
     */
    static final String gost = "1.2.398.3.10.1.1.1";

    /** GOST 34.310-2004 public key (assumed value). */
    static final DERObjectIdentifier gost34310_2004_key = new DERObjectIdentifier(gost + ".1");

    /** GOST 34.311-95 with GOST 34.310-2004 signature (assumed value). */
    static final DERObjectIdentifier gost34311_95_with_gost34310_2004 = new DERObjectIdentifier(gost + ".2");
}
