/*
 * Abstract RSA key store whose provider and container type are set by the subclass through the
 * constructor and used for every lookup. load or generate must run first to fill the inherited
 * keyStore, alias, certificate and privateKey fields. envelopePkcs7,
 * generatePkcs10CertificateRequest, getKeyStore and getAlias then read those fields. A loaded
 * container must hold exactly one entry, and that entry must pass the RSA policy in checkAlgid.
 */
package kz.dorrelio.essclia.aktest.profile.ks;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

import kz.dorrelio.akcrypto.x509.PKCS10CertificationRequest;
import kz.dorrelio.akcrypto.x509.X509V3CertificateGenerator;
import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.mail.CMSProcessableByteArray;
import kz.dorrelio.essclia.aktest.mail.CMSSignedDataGenerator;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509Name;

public abstract class KeyStoreRsa extends StandartKeyStore {
	public static final String ALG_RSA = "RSA";
	public static final String ALG_SIGN_RSA = "SHA1withRSA";
	public static final String OID_SHA1 = "1.3.14.3.2.26";
	public static final int KEY_LENGTH = 2048;

	/**
	 * Both fields are public and non-final, so changing them after construction affects later
	 * loads, key generation and envelopes.
	 */
	public String providerName;
	public String storeType;
	
	public KeyStoreRsa(String providerName, String storeType) {
		super();
		this.storeType = storeType;
		this.providerName = providerName;
	}

	@Override
	public byte[] sign(byte[] data) throws Exception {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	@Override
	public byte[] envelopePkcs7(byte[] data) throws Exception {

		// The digest is SHA-1 whatever signature algorithm the certificate uses.
		String oid = OID_SHA1;

		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSigner(privateKey, certificate, oid);
		ArrayList<X509Certificate> certList = new ArrayList<X509Certificate>();
		certList.add(certificate);
		CertStore certs = CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(certList));
		gen.addCertificatesAndCRLs(certs);
		byte[] sdata = gen.generate(new CMSProcessableByteArray(data), true,
				providerName).getEncoded();
		return sdata;
	}

	@Override
	public byte[] generatePkcs10CertificateRequest(String userDn, ASN1Set templ)
			throws Exception {
		PublicKey pk = certificate.getPublicKey();
		// The request reuses the certificate's signature algorithm name, so a store from generate
		// signs with the algorithm its self-signed certificate was given.
		byte[] req = new PKCS10CertificationRequest(certificate.getSigAlgName(), new X509Name(
				userDn), pk, templ, privateKey, providerName).getDEREncoded();
		return req;
	}

	@Override
	public void load(byte[] data, char[] password) throws CoreException,
			NonCriticalException {
		try {
			keyStore = KeyStore.getInstance(storeType, providerName);
		} catch (Exception e) {
			throw new CoreException(CoreException.GENERAL_ERROR, e);
		}

		try {
			if (data == null) {
				// an empty key store is only initialized, there are no keys to read
				keyStore.load(null, password);
				// Returning here skips the alias count and checkAlgid, and certificate and
				// privateKey keep whatever they held before.
				return;
			} else {
				keyStore.load(new ByteArrayInputStream(data), password);
			}
		} catch (Exception e) {
			// Every failure while reading the data, not only a wrong password, becomes
			// INVALID_CONTAINER_PASSWORD.
			throw new CoreException(CoreException.INVALID_CONTAINER_PASSWORD, e);
		}

		int count = 0;

		try {
			for (Enumeration<String> aliases = keyStore.aliases(); aliases
					.hasMoreElements();) {
				// Each alias overwrites alias, certificate and privateKey; the checks below then
				// require exactly one entry.
				count++;

				alias = aliases.nextElement();
				certificate = (X509Certificate) keyStore.getCertificate(alias);
				privateKey = (PrivateKey) keyStore.getKey(alias, password);
			}
		} catch (Exception e) {
			throw new CoreException(CoreException.GENERAL_ERROR, e);
		}

		// no keys
		if (count == 0) {
			throw new CoreException(CoreException.EMPTY_CONTAINER);
		// more than one key
		} else if (count > 1) {
			throw new CoreException(CoreException.ALIAS_TOO_MUTCH);
		}

		// RSA policy: the certificate's signature OID must be in RSA_OIDS, and keyEncipherment
		// must be set when key usage is present. A NonCriticalException here leaves the loaded
		// entry in place.
		checkAlgid();
	}

	@Override
	public void generate(char[] password) throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALG_RSA, providerName);
		// A 2048-bit RSA pair is stored with a self-signed CN=selfsigned certificate under alias
		// "1" in a fresh container, replacing any store held before.
		kpg.initialize(KEY_LENGTH);

		KeyPair pair = kpg.generateKeyPair();
		privateKey = pair.getPrivate();

		keyStore = KeyStore.getInstance(storeType, providerName);
		keyStore.load(null);

		alias = "1";
		certificate = X509V3CertificateGenerator.generateSelfSignedCert(pair, "CN=selfsigned");
		X509Certificate[] certs = new X509Certificate[1];
		certs[0] = certificate;
		keyStore.setKeyEntry(alias, privateKey, password, certs);
	}

	@Override
	public void checkAlgid() throws NonCriticalException {
		checkAlgid(false);
	}

	public KeyStore getKeyStore() {
		return keyStore;
	}

	public String getAlias() {
		return alias;
	}
}
