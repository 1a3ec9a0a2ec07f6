/*
 * Holds one key entry in an AKS container of the AkSig provider and signs with it, picking RSA or
 * GOST algorithms from the current certificate. load or generate must run first. They fill the
 * inherited keyStore, alias, certificate and privateKey fields, which sign, envelopePkcs7 and
 * generatePkcs10CertificateRequest read. Loading a PKCS12 container from AkCrypto converts its
 * certificate and key to AkSig objects and moves them into a new in-memory AKS store, so later
 * operations use AkSig objects.
 */
package kz.dorrelio.essclia.aktest.profile.ks;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPrivateKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;

import kz.dorrelio.akcrypto.jce.JceEcGostPrivateKey;
import kz.dorrelio.akcrypto.jce.JceRsaPrivateCrtKey;
import kz.dorrelio.aksig.KeyStoreUtil;
import kz.dorrelio.aksig.PKCS10CertificationRequest;
import kz.dorrelio.aksig.X509Principal;
import kz.dorrelio.aksig.X509V3CertificateGenerator;
import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.mail.CMSProcessableByteArray;
import kz.dorrelio.essclia.aktest.mail.CMSSignedDataGenerator;
import kz.dorrelio.essclia.aktest.profile.AkSigUtil;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;

public class AKKeyStoreSign extends StandartKeyStore {
	public static final String ALG_KG_GOST = "ECGOST3410";
	public static final String ALG_RSA = "RSA";
	public static final String ALG_SIGN_GOST = "ECGOST3410";
	public static final String OID_SHA1 = "1.3.14.3.2.26";
	public static final String ALG_SIGN_GOST_TUMAR = "ECGOST3410-TUMAR";
	public static final String ALG_SIGN_RSA = "SHA1withRSA";
	public static final String OID_GOST3411 = GammaTechObjectIdentifiers.ecgost3411.toString();
	public static final int KEY_LENGTH = 2048;
	public static final String STORE_TYPE = "AKS";
	public static final String STORE_TYPE_NC = "PKCS12";
	public static final String PROVIDER_NAME = "AkSig";
	public static final String PROVIDER_NAME_NC = "AkCrypto";
	public static final String KEY_TYPE = "TUMAR";

	@Override
	public KeyStoreNG newInstance(Object parameter) {
		return new AKKeyStoreSign();
	}

	@Override
	public byte[] sign(byte[] data) throws Exception {

		String alg;

		// Every certificate that isRsa rejects is treated as GOST; the provider is AkSig in both
		// cases.
		if (AkSigUtil.isRsa(certificate)) {
			alg = ALG_SIGN_RSA;
		} else {
			alg = ALG_SIGN_GOST;
		}

		Signature sig = Signature.getInstance(alg, PROVIDER_NAME);
		sig.initSign(privateKey);
		sig.update(data);
		return sig.sign();
	}

	@Override
	public void checkAlgid() throws NonCriticalException {
		// GOST policy: a certificate with a key usage extension must have both digitalSignature
		// and nonRepudiation; one without the extension passes.
		checkAlgid(true);
	}

	@Override
	public byte[] envelopePkcs7(byte[] data) throws Exception {

		String oid;
		// The digest OID follows the signer key type: SHA-1 for RSA keys, GOST 34.11 for all
		// others.
		if (AkSigUtil.isRsa(certificate)) {
			oid = OID_SHA1;
		} else {
			oid = OID_GOST3411;
		}

		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		// The signer's own certificate also goes into the certificate store, so it is carried
		// inside the signed data.
		gen.addSigner(privateKey, certificate, oid);
		ArrayList<X509Certificate> certList = new ArrayList<X509Certificate>();
		certList.add(certificate);
		CertStore certs = CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(certList));
		gen.addCertificatesAndCRLs(certs);
		byte[] sdata = gen.generate(new CMSProcessableByteArray(data), true,
				PROVIDER_NAME).getEncoded();
		return sdata;
	}

	@Override
	public void generate(char[] password) throws Exception {
		// There is no initialize call, so the key parameters are the AkSig provider's defaults for
		// ECGOST3410.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALG_KG_GOST,
				PROVIDER_NAME);

		KeyPair pair = kpg.generateKeyPair();
		privateKey = pair.getPrivate();

		keyStore = KeyStore.getInstance(STORE_TYPE, PROVIDER_NAME);
		// A fresh, empty AKS store receives the single entry under alias "1", replacing any store
		// held before.
		keyStore.load(null);
		alias = "1";

		// The certificate is self-signed over the new pair with subject CN=selfsigned, so the
		// store holds a complete key entry at once.
		certificate = X509V3CertificateGenerator.generateSelfSignedCert(pair, KEY_TYPE,
				"CN=selfsigned");
		X509Certificate[] certs = new X509Certificate[1];
		certs[0] = certificate;
		keyStore.setKeyEntry(alias, privateKey, password, certs);

	}

	@Override
	public byte[] generatePkcs10CertificateRequest(String userDn, ASN1Set templ)
			throws Exception {
		// The public key comes from the current certificate and the signature from privateKey; the
		// algorithm is ECGOST3410-TUMAR for every key type.
		PublicKey pk = certificate.getPublicKey();
		byte[] req = new PKCS10CertificationRequest(ALG_SIGN_GOST_TUMAR, new X509Principal(
				userDn), pk, KEY_TYPE, templ, privateKey).getDEREncoded();
		return req;
	}

	@Override
	public void load(byte[] data, char[] password) throws CoreException,
			NonCriticalException {

		boolean isAks = false;

		try {

			// Null data, or bytes that KeyStoreUtil recognises as AKS, open an AKS store; anything
			// else is read as PKCS12 through AkCrypto.
			if (data == null || KeyStoreUtil.isAks(data)) {
				keyStore = KeyStore.getInstance(STORE_TYPE, PROVIDER_NAME);
				isAks = true;
			} else {
				keyStore = KeyStore.getInstance(STORE_TYPE_NC, PROVIDER_NAME_NC);
			}

		} catch (Exception e) {
			throw new CoreException(CoreException.GENERAL_ERROR, e);
		}

		try {
			if (data == null) {
				// an empty key store is only initialized, there are no keys to read
				keyStore.load(null, password);
				// Returning here skips the alias count and all checks, and certificate and
				// privateKey keep whatever they held before.
				return;
			} else {
				keyStore.load(new ByteArrayInputStream(data), password);
			}
		} catch (Exception e) {
			// Every failure while reading the data, not only a wrong password, is reported as
			// INVALID_CONTAINER_PASSWORD.
			throw new CoreException(CoreException.INVALID_CONTAINER_PASSWORD, e);
		}

		int count = 0;
		
		try {
			for (Enumeration<String> aliases = keyStore.aliases(); aliases
					.hasMoreElements();) {
				// Each alias overwrites alias, certificate and privateKey, so with several entries
				// the fields hold the last one when ALIAS_TOO_MUTCH is thrown.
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

		// Only PKCS12 containers go through checkAlgid; AKS containers are accepted without the
		// key usage check.
		if (!isAks) {
			try {
				// This runs before the conversion. Its NonCriticalException is rethrown unwrapped,
				// while alias, certificate and privateKey already hold the loaded entry.
				checkAlgid();

				CertificateFactory cf = CertificateFactory.getInstance("X.509",
						PROVIDER_NAME);
				// Re-parsing the encoded certificate through the AkSig X.509 factory yields a
				// certificate object from that provider.
				certificate = (X509Certificate) cf
						.generateCertificate(new ByteArrayInputStream(certificate
								.getEncoded()));
				X509Certificate[] certs = new X509Certificate[1];
				certs[0] = certificate;
				if (AkSigUtil.isRsa(certificate)) {
					// RSA keys must be JceRsaPrivateCrtKey and GOST keys JceEcGostPrivateKey; any
					// other class fails the cast and ends as GENERAL_ERROR.
					RSAPrivateKeySpec spec = AkSigUtil
							.getSpecForRsaPrivateKey((JceRsaPrivateCrtKey) privateKey);
					privateKey = AkSigUtil.constructRsaPrivateKey(spec);
				} else {
					privateKey = AkSigUtil
							.constructGostPrivateKey((JceEcGostPrivateKey) privateKey);
				}
				// The converted entry goes into a new in-memory AKS store under the original alias
				// and password, replacing the PKCS12 store.
				keyStore = KeyStore.getInstance(STORE_TYPE, PROVIDER_NAME);
				keyStore.load(null);
				keyStore.setKeyEntry(alias, privateKey, password, certs);
			} catch (NonCriticalException e) {
				throw e;
			} catch (Exception e) {
				Log.e ("Exception", "AKKeyStoreGost: " + e);
				throw new CoreException(CoreException.GENERAL_ERROR, e);
			}
		}
	}
}
