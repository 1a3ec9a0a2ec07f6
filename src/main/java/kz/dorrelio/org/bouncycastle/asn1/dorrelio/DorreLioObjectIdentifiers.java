package kz.dorrelio.org.bouncycastle.asn1.dorrelio;

import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Password-based GOST 28147-89 algorithms of the AKS key store. Both values are assumed: the
 * sources give none.
 */
public interface DorreLioObjectIdentifiers
{
    /**
     * Both identifiers are this arc plus one final arc, .1 or .2. Changing it changes both encoded
     * values.
     */
    static final String dorrelio = "1.3.6.1.4.1.6801.1.5";

    /** GOST 28147-89 CBC encryption under a PKCS#12-derived key (assumed value). */
    static final DERObjectIdentifier gost28147_cbc_pbe = new DERObjectIdentifier(dorrelio + ".1");

    /** GOST 28147-89 MAC under a PKCS#12-derived key (assumed value). */
    static final DERObjectIdentifier gost28147_mac_pbe = new DERObjectIdentifier(dorrelio + ".2");
}
