package kz.dorrelio.essclia.aktest.profile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;

import kz.dorrelio.akcrypto.jce.AkJceUtil;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;

/**
 * Класс, содержащий методы для шифрования битового массива с паролем и его расшифрования
 */
public class CryptoUtil {

	protected final static String PROFILE_CIPHER = "PBEWITHSHAAND3-KEYTRIPLEDES-CBC";
	protected final static int    ITER_COUNT = 2048;
	protected final static int    SALT_SIZE = 512;
	protected final static String PROFILE_DIG_ALG = "SHA-256";
	

	private static byte[] encryptInt(byte[] salt, byte[] data, char[] password) throws Exception {
		// The else branch is reached only if PROFILE_CIPHER is changed, since only triple-DES PBE
		// is implemented.
		if (PROFILE_CIPHER.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))
			return AkJceUtil.encryptPBEWithSHAAndDES3Key(salt, data, password, ITER_COUNT);
		else
			throw new Exception("Only PBEWITHSHAAND3-KEYTRIPLEDES-CBC support");
	}
	
	private static byte[] decryptInt(byte[] salt, byte[] encData, char[] password) throws Exception {
		if (PROFILE_CIPHER.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))
			return AkJceUtil.decryptPBEWithSHAAndDES3Key(salt, encData, password, ITER_COUNT);
		else
			throw new Exception("Only PBEWITHSHAAND3-KEYTRIPLEDES-CBC support");
	}
	


	/**
	 * Зашифровать переданный массив паролем. Гарантируется, что метод decrypt с тем же паролем возвращает переданный массив
	 * 
	 * @param data - массив байтов, который нужно зашифровать
	 * @param password - пароль (PIN), с помощью которого нужно зашифровать
	 * @return зашифрованный переданный массив
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] data, char[] password) throws Exception {
		// A fresh 512-byte salt per call makes two encryptions of the same data and password
		// differ. The salt is stored in the output for decrypt.
		byte[] salt = new byte[SALT_SIZE];
		new SecureRandom().nextBytes(salt);
	
		// Requires the AkCrypto provider to be registered; otherwise getInstance throws
		// NoSuchProviderException.
		MessageDigest md = MessageDigest.getInstance(PROFILE_DIG_ALG, "AkCrypto");
		// The digest is of the plaintext, so decrypt can detect a wrong password that still yields
		// valid padding.
		byte[] digest = md.digest(data);

		byte[] enc = encryptInt(salt, data, password);

		// Layout is salt, ciphertext, digest, each serialized in turn. Decrypt reads them back in
		// exactly this order.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(Serializer.serialize(salt));
		baos.write(Serializer.serialize(enc));
		baos.write(Serializer.serialize(digest));

		return baos.toByteArray();
	}
	
	/**
	 * Расшифровка массива байтов, возвращаемых методом encrypt. Если пароль не верен, то генерируется CoreException с кодом 9
	 * 
	 * @param data - массив байт, который нужно расшифровать
	 * @param password - пароль (PIN)
	 * @return расшифрованный массив байтов
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] data, char[] password) throws CoreException, Exception {
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		byte[] salt = (byte[]) Serializer.deserialize(bais, 4);
		byte[] enc = (byte[]) Serializer.deserialize(bais, 4);
		byte[] digest = (byte[]) Serializer.deserialize(bais, 4);

		byte[] dec;
		try {
			// A wrong password usually fails the padding check, which is reported as
			// INVALID_PASSWORD.
			dec = decryptInt(salt, enc, password);
		} catch (BadPaddingException e) {
			throw new CoreException(CoreException.INVALID_PASSWORD, e);
		}
		MessageDigest md = MessageDigest.getInstance(PROFILE_DIG_ALG, "AkCrypto");
		// Catches wrong passwords whose output happened to have valid padding, and altered data.
		// Both report INVALID_PASSWORD.
		if (!Arrays.equals(digest, md.digest(dec)))
			throw new CoreException(CoreException.INVALID_PASSWORD);
		
		return dec;
	}
	
	/**
	 * Вычисление дайджеста SHA-256
	 * 
	 * @param data - входной массив байт
	 * @return массив байт дайджеста
	 * @throws Exception
	 */
	public static byte[] digest(byte[] data) throws Exception {
		MessageDigest md = MessageDigest.getInstance(PROFILE_DIG_ALG, "AkCrypto");
		return md.digest(data);
	}
	
}
