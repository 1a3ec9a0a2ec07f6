/*
 * Registers AES with the provider as nested service classes. Each class only wires AESFastEngine
 * into a mode, MAC, key generator or parameter generator and passes it to a shared base class that
 * does the work. The cipher classes differ only in the mode chain: ECB uses the bare engine and
 * CBC wraps it in CBCBlockCipher. OFB and CFB run their mode with a 128-bit feedback size inside a
 * BufferedBlockCipher.
 */
package kz.dorrelio.akcrypto.jce;

import kz.dorrelio.akcrypto.crypto.BufferedBlockCipher;
import kz.dorrelio.akcrypto.crypto.CipherKeyGenerator;
import kz.dorrelio.akcrypto.crypto.aes.AESFastEngine;
import kz.dorrelio.akcrypto.crypto.mac.CBCBlockCipherMac;
import kz.dorrelio.akcrypto.crypto.modes.CBCBlockCipher;
import kz.dorrelio.akcrypto.crypto.modes.CFBBlockCipher;
import kz.dorrelio.akcrypto.crypto.modes.OFBBlockCipher;

public final class AKCAES {

   private AKCAES() {
   }
   
   public static class MAC_CBC extends AkcMac {

      public MAC_CBC() {
         // CBC-MAC computed over AES blocks; the output length and padding come from
         // CBCBlockCipherMac.
         super(new CBCBlockCipherMac(new AESFastEngine()));
      }
   }   
   
   public static class AlgParams extends AkcAlgorithmParameters.IV {

      @Override
      protected String engineToString() {
         return "AES IV";
      }
   }

   public static class AlgParamGen extends AkcAlgorithmParameterGenerator.IV {

      public AlgParamGen() {
         // Each IV is 16 bytes, one AES block.
         super("AES", 16);
      }
   }   
   public static class KeyGen256 extends KeyGen {

      public KeyGen256() {
         super(256);
      }
   }

   public static class KeyGen192 extends KeyGen {

      public KeyGen192() {
         super(192);
      }
   }

   public static class KeyGen128 extends KeyGen {

      public KeyGen128() {
         super(128);
      }
   }

   /**
    * The key size is in bits, so the three subclasses yield 16, 24 or 32 byte AES keys.
    */
   public static class KeyGen extends AkcKeyGenerator {

      public KeyGen(int keySize) {
         super("AES", keySize, new CipherKeyGenerator());
      }
   }

   public static class OFB extends AKCBlockCipher {

      public OFB() {
         super(new BufferedBlockCipher(new OFBBlockCipher(new AESFastEngine(), 128)), 128);
      }
   }

   public static class CFB extends AKCBlockCipher {

      public CFB() {
         super(new BufferedBlockCipher(new CFBBlockCipher(new AESFastEngine(), 128)), 128);
      }
   }

   public static class CBC extends AKCBlockCipher {

      public CBC() {
         super(new CBCBlockCipher(new AESFastEngine()), 128);
      }
   }
   
   public static class ECB extends AKCBlockCipher {

      public ECB() {
         super(new AESFastEngine());
      }
   }   
}
