package kz.dorrelio.essclia.aktest.profile.ks;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;

public abstract class KeyStoreNG {

	/**
	 * RSA_OIDS is the allow-list checkAlgid(false) applies to the certificate's signature
	 * algorithm.
	 */
	public static final ArrayList<String> GOST_OIDS = new ArrayList<String>();
	public static final ArrayList<String> RSA_OIDS = new ArrayList<String>();

	static {
		GOST_OIDS.add("1.3.6.1.4.1.6801.1.2.2");
		GOST_OIDS.add("1.2.643.2.2.3");
		RSA_OIDS.add("1.2.840.113549.1.1.5");
		RSA_OIDS.add("1.2.840.113549.1.1.11");
	}

	/**
	 * Loads key store from byte array, current implementation should throw
	 * CoreException if no keys are found
	 */
	public abstract void load(byte[] array, char[] password) throws CoreException, NonCriticalException;

	/**
	 * Generates key store and key pair and stores them. Current implementation
	 * must generates self-signed certificates and keypair based on
	 * implementation specific algorithm
	 */
	public abstract void generate(char[] password) throws Exception;

	/**
	 * Returns new instance of key store
	 */
	public abstract KeyStoreNG newInstance(Object parameter) throws Exception;

	/**
	 * Converts key store to byte array
	 */
	public abstract byte[] toByteArray(char[] password) throws Exception;

	/**
	 * Generates PKCS#10 certificate enrollment request
	 */
	public abstract byte[] generatePkcs10CertificateRequest(String dn,
			ASN1Set templ) throws Exception;

	/**
	 * Returns key entry
	 */
	public abstract X509Certificate getCertificate();

	/**
	 * Returns true if key store has ultimate implementation, e.g. AK key store
	 * has AkSig algorithm implementation
	 */
	public abstract boolean isFinal();

	/**
	 * Wraps data using PKCS#7 format
	 */
	public abstract byte[] envelopePkcs7(byte[] data) throws Exception;

	/**
	 * Checks certificate algorithm and more based on implementation specific
	 * policies
	 */
	public abstract void checkAlgid() throws NonCriticalException;

	/**
	 * Sets key entry
	 */
	public abstract void setCertificate(X509Certificate certificate, char[] password) throws Exception;

	/**
	 * Sets key entry
	 */
	public abstract void setCertificate(X509Certificate[] certificate, char[] password) throws Exception;

	/**
	 * Signs data
	 */
	public abstract byte[] sign(byte[] data) throws Exception;

	/**
	 * Requires getCertificate to return a loaded certificate. A certificate without a key usage
	 * extension passes the usage checks, and only the RSA signature OID check still applies.
	 */
	protected void checkAlgid(boolean gost) throws NonCriticalException {
		X509Certificate cert = getCertificate();

		boolean msg = false;//true if required key usages are absent
		boolean[] usages = cert.getKeyUsage();

		if(gost) {
			// digitalSignature and nonRepudiation are required
			if (usages != null) {
				// Indexes 0 and 1 are digitalSignature and nonRepudiation.
				msg = !(usages[0]&usages[1]);
			}
			if (msg) {
				throw new NonCriticalException(NonCriticalException.NEED_GOST);
			}
		} else {
			// This runs before the usage check, so an unlisted OID fails even with correct usages.
			if (!RSA_OIDS.contains(cert.getSigAlgOID())) {
				throw new NonCriticalException(NonCriticalException.NEED_RSA);
			}

			// keyEncipherment is required
			if (usages != null) {
				// Index 2 is keyEncipherment.
				msg = !(usages[2]);
				if (msg) {
					throw new NonCriticalException(NonCriticalException.NEED_RSA);
				}
			}
		}
	}
}
