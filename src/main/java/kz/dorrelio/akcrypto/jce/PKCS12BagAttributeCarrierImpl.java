package kz.dorrelio.akcrypto.jce;

/**
 * Holds bag attributes and enumerates their OIDs in the order they were first set.
 */
public class PKCS12BagAttributeCarrierImpl extends kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrierImpl
        implements PKCS12BagAttributeCarrier {
}
