package kz.dorrelio.essclia.aktest.mail;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import kz.dorrelio.essclia.aktest.mail.cms.RecipientInfo;

/**
 * Builds one recipient entry from the content-encryption key, a random source and a provider,
 * reporting failures as GeneralSecurityException.
 */
interface RecipientInfoGenerator
{
	public RecipientInfo generate (SecretKey contentEncryptionType, SecureRandom random, Provider prov)
			throws GeneralSecurityException;
}
