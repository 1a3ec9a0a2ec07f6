package kz.dorrelio.aksig.etc.p12;

/**
 * A key or certificate that carries PKCS#12 bag attributes keyed by OID; the members are those of
 * Bouncy Castle's carrier, so its certificate objects carry them too.
 */
public interface PKCS12BagAttributeCarrier extends kz.dorrelio.org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier {
}
