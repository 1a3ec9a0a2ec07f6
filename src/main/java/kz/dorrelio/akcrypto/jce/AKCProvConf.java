/*
 * Holds the provider's fixed policy settings and one shared random source that the other provider
 * classes draw from. The getters return constants, so only the key-pair seeding flag can change at
 * run time.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.SecureRandom;

public class AKCProvConf {

   public static final int DEFAULT = 1;
   public static final int RNG_KEYGEN = 2;
   public static final int RNG_SIG = 3;
   
   private static boolean needSeedForKeyPairGen = false;
   static SecureRandom rnd = null;
   
   /**
    * Creates the "X917" generator from the "AkCrypto" provider on the first call and returns that
    * same instance for every type; type appears only in the failure message. The method is
    * synchronized, so concurrent first calls still create a single instance.
    */
   public static synchronized SecureRandom getSecureRandom(int type) {
      try {
         if (rnd == null) {
            rnd = SecureRandom.getInstance("X917", "AkCrypto");
         }
         return rnd;
      } catch (Exception ex) {
         throw new RuntimeException("Can't get RNG for " + type, ex);
      }
   }

   public static boolean useOnlyInternalRng() {
      return true;
   }
    
   public static boolean throwsExceptionWhenExternalRng() {
      return false;
   }
    
   public static int getSymmetricKeyMinLen() {
      return 100;
   }
    
   public static int getMacKeyMinLen() {
      return 100;
   }

   public static int getDigestMinimalLen() {
      return 160;
   }

   public static int getRsaMinimalLen() {
      return 1020;
   }

   public static int getEcMinimalLen() {
      return 160;
   }

   public static boolean onlySafeExport() {
      return true;
   }

   public static boolean needSeedForKeyPairGen() {
      return needSeedForKeyPairGen;
   }

   public static void setNeedSeedForKeyPairGen(boolean needSeed) {
      needSeedForKeyPairGen = needSeed;
   }
}
