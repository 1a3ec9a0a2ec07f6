package kz.dorrelio.akcrypto.jce;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Утилиты для использовния jce-реализации.
 * 
 */
public class AkJceUtil {
   
   /**
    * Зашифрование PBEWithSHAAndDES3Key шифром PBEWITHSHAAND3-KEYTRIPLEDES-CBC.
    * 
    * @param  salt              Salt
    * @param  data              Данные для зашифрования
    * @param  password          Пароль
    * @param  iter              Количество итераций
    * 
    * @return зашифрованный блок.
    *
    * @throws GeneralSecurityException если происходит ошибка безопасности.
    */
   public static byte[] encryptPBEWithSHAAndDES3Key(byte[] salt, byte[] data, char[] password, int iter)
         throws GeneralSecurityException {
      // Decryption must use the same salt and iteration count as encryption.
      PBEParameterSpec spec = new PBEParameterSpec(salt, iter);
      SecretKeyFactory keyFact = SecretKeyFactory.getInstance("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", 
                                                              "AkCrypto");
      // Only the password goes into the key spec. The salt and iteration count reach the cipher
      // through spec.
      SecretKey key = keyFact.generateSecret(new PBEKeySpec(password));
      // A new cipher instance is made on every call and its engine methods are called directly, so
      // separate calls share no cipher state.
      AKCBlockCipher.PBEWithSHAAndDES3Key ciph = new AKCBlockCipher.PBEWithSHAAndDES3Key();
      ciph.engineInit(Cipher.ENCRYPT_MODE, key, spec, null);
      return ciph.engineDoFinal(data, 0, data.length);
   }

   /**
    * Расшифрование PBEWithSHAAndDES3Key шифром PBEWITHSHAAND3-KEYTRIPLEDES-CBC.
    *
    * @param  salt              Salt
    * @param  data              Данные для расшифрования
    * @param  password          Пароль
    * @param  iter              Количество итераций
    *
    * @return расшифрованный блок.
    *
    * @throws GeneralSecurityException если происходит ошибка безопасности.
    */
   public static byte[] decryptPBEWithSHAAndDES3Key(byte[] salt, byte[] data, char[] password, int iter)
         throws GeneralSecurityException {
      PBEParameterSpec spec = new PBEParameterSpec(salt, iter);
      SecretKeyFactory keyFact = SecretKeyFactory.getInstance("PBEWITHSHAAND3-KEYTRIPLEDES-CBC",
            "AkCrypto");
      SecretKey key = keyFact.generateSecret(new PBEKeySpec(password));
      // The decrypt path mirrors encryption: the same factory, the same cipher class and the same
      // parameters, in DECRYPT_MODE.
      AKCBlockCipher.PBEWithSHAAndDES3Key ciph = new AKCBlockCipher.PBEWithSHAAndDES3Key();
      ciph.engineInit(Cipher.DECRYPT_MODE, key, spec, null);
      return ciph.engineDoFinal(data, 0, data.length);
   }
}
