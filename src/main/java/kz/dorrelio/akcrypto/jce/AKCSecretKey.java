/*
 * Holds a raw symmetric key and converts it to and from a self-checking byte form: a 4-byte
 * length, then the key bytes, then their 20-byte SHA-1. For example, a 16-byte key encodes to 4 +
 * 16 + 20 = 40 bytes.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.InvalidKeyException;

import javax.crypto.SecretKey;

import kz.dorrelio.akcrypto.util.Convertor;

public class AKCSecretKey implements SecretKey {

   private String alg;
   private byte[] key;

   public AKCSecretKey(String alg, byte[] key) {
      this.alg = alg;
      this.key = key;
   }

   /**
    * Parses the form written by getEncoded. Bytes past the declared length plus 24 are ignored,
    * and a length field or checksum that does not match raises InvalidKeyException.
    */
   protected AKCSecretKey(String alg, byte[] encoded, boolean check) throws InvalidKeyException {
      this.alg = alg;
      if (encoded.length < 4+20) {
         throw new InvalidKeyException("Invalid key. Bad length");
      }
      int keyLen = Convertor.bytesToint(encoded, 0);
      if (encoded.length < keyLen+4+20) {
         throw new InvalidKeyException("Invalid key. Bad length");
      }
      key = new byte[keyLen];
      System.arraycopy(encoded, 4, key, 0, keyLen);
      byte[] sha1 = new byte[20];
      System.arraycopy(encoded, keyLen+4, sha1, 0, 20);
      if (!AKCProvUtil.checkSha1(key, sha1)) {
         throw new InvalidKeyException("Invalid key. Bad checksum");
      }
   }

   public String getAlgorithm() {
      return alg;
   }

   public String getFormat() {
      return "AKC-SECRET";
   }

   public byte[] getEncoded() {
      byte[] encoded = new byte[key.length + 4 + 20];
      Convertor.intToBytes(key.length, encoded, 0);
      System.arraycopy(key, 0, encoded, 4, key.length);
      System.arraycopy(AKCProvUtil.digestSha1(key), 0, encoded, key.length + 4, 20);
      return encoded;
   }

   protected byte[] getKey() {
      return key;
   }
}
