/*
 * Gives the provider's classes a common set of helpers. These are lookup tables between signature
 * and digest OIDs and names, reflective creation of PBE ciphers and key factories by OID string,
 * enforcement of the RNG and minimum key length policy from AKCProvConf, and SHA-1 hashing for key
 * checksums. The tables are filled once by the static initializers, which run in textual order
 * before any method of the class can be called, and are only read afterwards.
 */
package kz.dorrelio.akcrypto.jce;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import kz.dorrelio.akcrypto.crypto.CipherParameters;
import kz.dorrelio.akcrypto.crypto.KeyParameter;
import kz.dorrelio.akcrypto.crypto.ParametersWithIV;
import kz.dorrelio.akcrypto.crypto.sha.SHA1Digest;
import kz.dorrelio.akcrypto.jce.spec.EcGostParameterSpec;
import kz.dorrelio.akcrypto.util.Arrays;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

public class AKCProvUtil {

   /**
    * Maps signature OIDs to algorithm names. signNameToOid is built as its exact inverse, which
    * holds only while each name appears once.
    */
   private static HashMap<DERObjectIdentifier, String> signOidToName = new HashMap<DERObjectIdentifier, String>();
   private static HashMap<String, DERObjectIdentifier> signNameToOid;
   private static HashMap<DERObjectIdentifier, String> digestOidToName;
   private static HashMap<String, DERObjectIdentifier> digestNameToOid;
   private static final long MAX_MEMORY;

   static {
      signOidToName.put(CryptoProObjectIdentifiers.gostR3410_2001, "ECGOST3410");
      signOidToName.put(GammaTechObjectIdentifiers.ecgost3410, "ECGOST3410-TUMAR");
      signOidToName.put(new DERObjectIdentifier("1.2.840.113549.1.1.5"), "SHA1withRSA");
      signNameToOid = new HashMap<String, DERObjectIdentifier>();
      DERObjectIdentifier d;
      String name;
      Iterator<DERObjectIdentifier> it = signOidToName.keySet().iterator();
      while (it.hasNext()) {
         d = it.next();
         name = signOidToName.get(d);
         signNameToOid.put(name, d);
      }

      digestOidToName = new HashMap<DERObjectIdentifier, String>();
      digestOidToName.put(GammaTechObjectIdentifiers.ecgost3411, "ECGOST3411-TUMAR");
      digestOidToName.put(OIWObjectIdentifiers.idSHA1, "SHA1");
      digestNameToOid = new HashMap<String, DERObjectIdentifier>();
      it = digestOidToName.keySet().iterator();
      while (it.hasNext()) {
         d = it.next();
         name = digestOidToName.get(d);
         digestNameToOid.put(name, d);
      }
      // Read once at class load; getReadLimit uses it as the cap for streams of unknown length.
      MAX_MEMORY = Runtime.getRuntime().maxMemory();
   }

   /**
    * Looks up the class name registered for the alias, creates the class through its no-arg
    * constructor and turns off its policy check. An unknown alias or a failing constructor is
    * reported as RuntimeException, not NoSuchAlgorithmException.
    */
   protected static AKCBlockCipher getCipher(String alias) throws NoSuchAlgorithmException {
      String className = ciphers.get(alias);
      if (className == null) {
         throw new RuntimeException("Not supported alg: "+alias);
      } else {
         try {
            AKCBlockCipher ciphSpi = (AKCBlockCipher) Class.forName(className).newInstance();
            ciphSpi.setPolicyCheck(false);
            return ciphSpi;
         } catch (Exception ex) {
            throw new RuntimeException("Can't instant class: "+className, ex);
         }
      }
   }

   protected static AKCSecretKeyFactory getSecretKeyFactory(String alias) throws NoSuchAlgorithmException {
      String className = secretKeyFactories.get(alias);
      if (className == null) {
         throw new RuntimeException("Not supported alg: "+alias);
      } else {
         try {
            return (AKCSecretKeyFactory) Class.forName(className).newInstance();
         } catch (Exception ex) {
            throw new RuntimeException("Can't instant class: "+className, ex);
         }
      }
   }

   /**
    * With a null argument, returns the shared internal RNG. With a source from a provider other
    * than "AkCrypto", the current settings (internal RNG only, no exception) make it return the
    * shared internal RNG instead. Callers must therefore use the returned value rather than their
    * own argument.
    */
   protected static SecureRandom checkSecureRandom(SecureRandom random) throws RuntimePolicyException {
      if (random == null) {
         random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
      } else {
         if (AKCProvConf.useOnlyInternalRng()) {
            if (!random.getProvider().getName().equals("AkCrypto")) {
               if (AKCProvConf.throwsExceptionWhenExternalRng()) {
                  throw new RuntimePolicyException("This provider use only internal RNG");
               } else {
                  random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
               }
            }
         }
      }
      return random;
   }

   /**
    * Applies the same policy as checkSecureRandom. The difference is that whenever the internal
    * RNG is taken, it first calls setSeed(null) on it if AKCProvConf asks for seeding before key
    * pair generation.
    */
   protected static SecureRandom checkSecureRandomForKeyPairGen(SecureRandom random) throws RuntimePolicyException {
     if (random == null) {
        SecureRandom rnd = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
        if (AKCProvConf.needSeedForKeyPairGen()) {
           rnd.setSeed(null);
        }
        random = rnd;
     }
     if(AKCProvConf.useOnlyInternalRng()) {
        if (!random.getProvider().getName().equals("AkCrypto")) {
           if (AKCProvConf.throwsExceptionWhenExternalRng()) {
              throw new RuntimePolicyException("This provider use only internal RNG");
           } else {
              SecureRandom rnd = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
              if (AKCProvConf.needSeedForKeyPairGen()) {
                 rnd.setSeed(null);
              }
              random = AKCProvConf.getSecureRandom(AKCProvConf.RNG_KEYGEN);
           }
        }
     }
     return random;
   }

   /**
    * Accepts a bare KeyParameter or one wrapped once in ParametersWithIV; any other type throws
    * RuntimeException. The key length in bits must reach the configured minimum of 100. For
    * example, a 12-byte key gives 96 bits and is rejected, while a 13-byte key gives 104 and
    * passes.
    */
   protected static void checkSymCipherParameters(CipherParameters params) throws RuntimePolicyException {
      if (params instanceof ParametersWithIV) {
         params = ((ParametersWithIV) params).getParameters();
      }
      if (!(params instanceof KeyParameter)) {
         throw new RuntimeException("Unkonwn parameter type");
      } else {
        if (((KeyParameter) params).getKey().length * 8 < AKCProvConf.getSymmetricKeyMinLen()) {
          throw new RuntimePolicyException("Unsupported key size");
        }
      }
   }


   public static EcGostParameterSpec getEcImplicitlyCa() {
      return null;
   }

   /**
    * For an in-memory stream, the limit is the number of bytes still available. For any other
    * stream, it is the JVM's maximum heap, clamped to Integer.MAX_VALUE so the cast to int cannot
    * overflow.
    */
   static int getReadLimit(InputStream in) throws IOException {
      return in instanceof ByteArrayInputStream ? in.available() : (MAX_MEMORY > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) MAX_MEMORY);
   }

   public static String getSignatureNameByOid(DERObjectIdentifier oid) {
      return signOidToName.get(oid);
   }

   public static DERObjectIdentifier getSignatureOidByName(String name) {
      return signNameToOid.get(name);
   }

   public static String getDigestNameByOid(DERObjectIdentifier oid) {
      return digestOidToName.get(oid);
   }

   public static DERObjectIdentifier getDigestOidByName(String name) {
      return digestNameToOid.get(name);
   }

   /**
    * Both maps are keyed by the PKCS#12 PBE OID string and hold implementation class names for
    * getCipher and getSecretKeyFactory.
    */
   private static HashMap<String, String> ciphers;
   private static HashMap<String, String> secretKeyFactories;
   static {
      ciphers = new HashMap<String, String>();
      secretKeyFactories = new HashMap<String, String>();
      ciphers.put("1.2.840.113549.1.12.1.3", AKCBlockCipher.PBEWithSHAAndDES3Key.class.getName());
      secretKeyFactories.put("1.2.840.113549.1.12.1.3", AkcPbeKeyFactory.PBEWithSHAAndDES3Key.class.getName());
      ciphers.put("1.2.840.113549.1.12.1.6", AKCBlockCipher.PBEWithSHAAnd40BitRC2.class.getName());
      secretKeyFactories.put("1.2.840.113549.1.12.1.6", AkcPbeKeyFactory.PBEWithSHAAnd40BitRC2.class.getName());
   }

   protected static byte[] getInternalEncoding(Key key) {
      return null;
   }

   /**
    * Returns the 20-byte SHA-1 of the whole array; a null array throws NullPointerException.
    */
   protected static byte[] digestSha1(byte[] data) {
      byte[] res = new byte[20];
      SHA1Digest digest = new SHA1Digest();
      digest.update(data, 0, data.length);
      digest.doFinal(res, 0);
      return res;
   }

   /**
    * Recomputes the SHA-1 of data and compares it with dig. The key decoder in AKCSecretKey relies
    * on this check to reject a corrupted encoding.
    */
   protected static boolean checkSha1(byte[] data, byte[] dig) {
      SHA1Digest digest = new SHA1Digest();
      digest.update(data, 0, data.length);
      byte[] res = new byte[20];
      digest.doFinal(res, 0);
      return Arrays.areEqual(res, dig);
   }
}
