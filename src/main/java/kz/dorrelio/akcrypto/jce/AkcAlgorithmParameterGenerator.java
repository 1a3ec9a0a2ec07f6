/*
 * Generates AlgorithmParameters for the provider: either PBE parameters with a random salt and a
 * fixed iteration count, or a random IV of fixed length. Callers initialize through the base
 * engineInit with a strength and an optional SecureRandom. At generation time the subclasses take
 * any missing random from AKCProvConf, then ask the "AkCrypto" provider for an AlgorithmParameters
 * object to hold the result.
 */
package kz.dorrelio.akcrypto.jce;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

public abstract class AkcAlgorithmParameterGenerator extends AlgorithmParameterGeneratorSpi {

   protected SecureRandom random;
   protected int strength = 1024;

   @Override
   protected void engineInit(int strength, SecureRandom random) {
      this.strength = strength;
      this.random = random;
      if (random != null) {
         AKCProvUtil.checkSecureRandom(random);
      }
   }
   
   public static class PBEWithHmacSha extends AkcAlgorithmParameterGenerator.PBE {

      public PBEWithHmacSha() {
         super(X509ObjectIdentifiers.id_SHA1.getId());
      }
   }    
   
   public static class PBEWithSHAAndDES3Key extends AkcAlgorithmParameterGenerator.PBE {

      public PBEWithSHAAndDES3Key() {
         super(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId());
      }
   }  
   
   public static class PBE extends AkcAlgorithmParameterGenerator {

      private String oid;
      private int saltLen;
      private int iterCount;

      /**
       * The OID fixes the salt length and iteration count; both accepted OIDs give 20 bytes and
       * 1024 rounds. Any other OID throws RuntimeException at construction.
       */
      protected PBE(String oid) {
         this.oid = oid;
         if (oid.equals(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC.getId())) {
            saltLen = 20;
            iterCount = 1024;
         } else if (oid.equals(X509ObjectIdentifiers.id_SHA1.getId())) {
            saltLen = 20;
            iterCount = 1024;
         } else {
            throw new RuntimeException("Unsupported oid");
         }
      }

      @Override
      protected void engineInit(AlgorithmParameterSpec genParamSpec, SecureRandom random) throws InvalidAlgorithmParameterException {
         throw new UnsupportedOperationException("Not supported yet.");
      }

      @Override
      protected AlgorithmParameters engineGenerateParameters() {
         try {
            if (random == null) {
               random = AKCProvConf.getSecureRandom(AKCProvConf.DEFAULT);
            }
            byte[] salt = new byte[saltLen];
            random.nextBytes(salt);
            AlgorithmParameters params = AlgorithmParameters.getInstance(oid, "AkCrypto");
            params.init(new PBEParameterSpec(salt, iterCount));
            return params;
         } catch (Exception ex) {
            throw new RuntimeException(ex);
         }
      }
   }   

   public static class IV extends AkcAlgorithmParameterGenerator {

      private String alg;
      private int len;

      protected IV(String alg, int len) {
         this.alg = alg;
         this.len = len;
      }

      @Override
      protected void engineInit(AlgorithmParameterSpec genParamSpec, SecureRandom random) throws InvalidAlgorithmParameterException {
         throw new InvalidAlgorithmParameterException("No supported AlgorithmParameterSpec for IV generation.");
      }

      @Override
      protected AlgorithmParameters engineGenerateParameters() {
         byte[] iv = new byte[len];
         if (random == null) {
            random = AKCProvConf.getSecureRandom(AKCProvConf.DEFAULT);
         }
         random.nextBytes(iv);

         try {
            AlgorithmParameters params = AlgorithmParameters.getInstance(alg, "AkCrypto");
            params.init(new IvParameterSpec(iv));
            return params;
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
         }
      }
   }
}
