/*
 * Registers GOST 28147 with the provider in the same way as the AES classes: ECB and CBC over
 * GOST28147Engine, 256-bit key generation and 8-byte IV generation. It also adds a parameter spec
 * that carries an S-box and an optional IV. The spec resolves the S-box name once, at
 * construction, through GOST28147Engine.getSBox.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.spec.AlgorithmParameterSpec;

import kz.dorrelio.akcrypto.crypto.CipherKeyGenerator;
import kz.dorrelio.akcrypto.crypto.gost28147.GOST28147Engine;
import kz.dorrelio.akcrypto.crypto.modes.CBCBlockCipher;

public class AKCGost28147 {

   private AKCGost28147() {
   }

   public static class GOST28147ParameterSpec implements AlgorithmParameterSpec {

      private byte[] iv = null;
      private byte[] sBox = null;

      public GOST28147ParameterSpec(String sBoxName) {
          sBox = GOST28147Engine.getSBox(sBoxName);
      }

      public GOST28147ParameterSpec(String sBoxName, byte[] iv) {
         this(sBoxName);
         // The IV is copied, so later changes to the caller's array do not alter the spec; a null
         // iv throws NullPointerException here.
         this.iv = new byte[iv.length];
         System.arraycopy(iv, 0, this.iv, 0, iv.length);
      }

      public byte[] getSbox() {
         return sBox;
      }

      /**
       * Returns a fresh copy on each call, or null when the one-argument constructor was used.
       */
      public byte[] getIV() {
         byte[] tmp;
         if (iv == null) {
            tmp = null;
         } else {
            tmp = new byte[iv.length];
            System.arraycopy(iv, 0, tmp, 0, tmp.length);
         }

         return tmp;
      }
   }

   public static class AlgParams extends AkcAlgorithmParameters.IV {

      @Override
      protected String engineToString() {
         return "ECGOST28147 IV";
      }
   }

   public static class AlgParamGen extends AkcAlgorithmParameterGenerator.IV {

      public AlgParamGen() {
         // 8 bytes is one 64-bit GOST block.
         super("GOST28147", 8);
      }
   }

   public static class KeyGen extends AkcKeyGenerator {

      public KeyGen() {
         super("GOST28147", 256, new CipherKeyGenerator());
      }
   }

   public static class CBC extends AKCBlockCipher {

      public CBC() {
         super(new CBCBlockCipher(new GOST28147Engine()), 64);
      }
   }
   
   public static class ECB extends AKCBlockCipher {

      public ECB() {
         super(new GOST28147Engine());
      }
   }   
}
