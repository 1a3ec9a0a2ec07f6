package kz.dorrelio.essclia.aktest.mail;

/**
 * Builds CMS SignedData: addSigner(key, certificate, digest OID), addCertificatesAndCRLs, then
 * generate(content, encapsulate, provider) signs through the named provider.
 */
public class CMSSignedDataGenerator extends kz.dorrelio.org.bouncycastle.cms.CMSSignedDataGenerator {
}
