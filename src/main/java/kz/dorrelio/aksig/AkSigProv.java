/*
 * A JCA Provider that registers AkSig's digest, signature, key-pair, certificate, random, PBE key,
 * cipher, MAC and keystore classes under standard names and OID aliases. Static maps translate
 * between signature OIDs and names, key OIDs and key families, and digest names and OIDs.
 * selfIntegrityChecking and checkClassJar locate the jar that holds a class and hand it to
 * JarVerifier. JarVerifier reads every entry to force the JDK's digest checks, then requires each
 * signed entry to carry a signer chain whose first certificate equals the embedded certificate.
 * That certificate is parsed lazily into providerCert, which both synchronized static methods
 * share.
 */
package kz.dorrelio.aksig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import kz.dorrelio.aksig.util.encoders.Base64;
import kz.dorrelio.org.bouncycastle.asn1.dorrelio.DorreLioObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.gamma.GammaTechObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.knca.KNCAObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class AkSigProv extends Provider {

    /**
     * Passed as the version argument to the Provider constructor; it must agree with the number in
     * PROV_INFO by hand.
     */
    public static final double PROV_VER = 3.00;
    public static final String PROV_NAME = "AkSig";
    public static final String PROV_INFO = "Ak Kamal Sign Library v.3.00";
    /**
     * Set true only after all three jar checks in selfIntegrityChecking pass; a false result
     * leaves it unset, so the next call repeats every check.
     */
    private static boolean verifiedSelfIntegrity = false;
    /**
     * DER bytes of the signer certificate that verified jar entries must match; setupProviderCert
     * parses them into providerCert.
     */
    private static final byte[] bytesOfProviderCert = Base64
        .decode("MIIDtzCCA3WgAwIBAgICA9YwCwYHKoZIzjgEAwUAMIGQMQswCQYDVQQGEwJVUzELMAkGA1UECBMCQ0ExEjAQBgNVBAcTCVBhbG8gQWx0bzEdMBsGA1UEChMUU3VuIE1pY3Jvc3lzdGVtcyBJbmMxIzAhBgNVBAsTGkphdmEgU29mdHdhcmUgQ29kZSBTaWduaW5nMRwwGgYDVQQDExNKQ0UgQ29kZSBTaWduaW5nIENBMB4XDTE0MDMwNjIyNDMwOFoXDTE5MDMxMDIyNDMwOFowZDEdMBsGA1UEChMUU3VuIE1pY3Jvc3lzdGVtcyBJbmMxIzAhBgNVBAsTGkphdmEgU29mdHdhcmUgQ29kZSBTaWduaW5nMR4wHAYDVQQDExVBayBLYW1hbCBTZWN1cml0eSBMTFAwggG4MIIBLAYHKoZIzjgEATCCAR8CgYEA/X9TgR11EilS30qcLuzk5/YRt1I870QAwx4/gLZRJmlFXUAiUftZPY1Y+r/F9bow9subVWzXgTuAHTRv8mZgt2uZUKWkn5/oBHsQIsJPu6nX/rfGG/g7V+fGqKYVDwT7g/bTxR7DAjVUE1oWkTL2dfOuK2HXKu/yIgMZndFIAccCFQCXYFCPFSMLzLKSuYKi64QL8Fgc9QKBgQD34aCF1ps93su8q1w2uFe5eZSvu/o66oL5V0wLPQeCZ1FZV4661FlP5nEHEIGAtEkWcSPoTCgWE7fPCTKMyKbhPBZ6i1R8jSjgo64eK7OmdZFuo38L+iE1YvH7YnoBJDvMpPG+qFGQiaiD3+Fa5Z8GkotmXoB7VSVkAUw7/s9JKgOBhQACgYEAqo5Vwaoro2dp0q65x924AIS4jFf0bGOedwxWL0d0l3I67ezIrS2SyMVwgxWP9x+kWIiPvBwbX6c9XIRQAW8dsSZwuCi3FWIzw02V/QavFoWgd+P4oAFtucSZqxSYV3Ydr5Rmu6NZf2wxLjSEQifgUvyErVmwy8N6rSgFoq0P+vOjgYcwgYQwEQYJYIZIAYb4QgEBBAQDAgQQMA4GA1UdDwEB/wQEAwIF4DAdBgNVHQ4EFgQUYNsff9pQYVm0J4jAl9bzWtC9EwUwHwYDVR0jBBgwFoAUZeL0hsnTTvCRTliiavXYeFqawaYwHwYDVR0RBBgwFoEUcGthcmFiaWRpQGFra2FtYWwua3owCwYHKoZIzjgEAwUAAy8AMCwCFDRu1srLyrl9Y0OJcayLdidBYTtMAhRMghfi1fR5I4qBITnHZ1ZhJufULw==");
    /**
     * Filled on first use by whichever synchronized check runs first; if parsing throws it stays
     * null and the next check retries.
     */
    private static X509Certificate providerCert = null;

    /**
     * sigOidToName and sigNameToOid cover the same seven algorithms in opposite directions, so
     * adding a signature means updating both maps and the constructor's registrations.
     */
    private static final HashMap<String, String> sigOidToName = new HashMap<String, String>();
    private static final HashMap<String, String> sigNameToOid;
    /**
     * Several GOST key OIDs collapse to the single family "ECGOST3410"; one OID also used here as
     * a signature OID in sigOidToName is listed as a key OID.
     */
    private static final HashMap<String, String> sigKeyOidToName;
    /**
     * Only the SHA family is listed, so getDigestOid returns null for the GOST3411 digests
     * registered below.
     */
    private static final HashMap<String, String> digestNameToOid;
    
    static {
        sigOidToName.put(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001.getId(), "ECGOST3410");
        sigOidToName.put(KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId(), "ECGOST3410-KALKAN");
        sigOidToName.put(GammaTechObjectIdentifiers.ecgost3410.getId(), "ECGOST3410-TUMAR");
        sigOidToName.put(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId(), "Sha1WithRsa");
        sigOidToName.put(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId(), "Sha256WithRsa");
        sigOidToName.put(PKCSObjectIdentifiers.sha384WithRSAEncryption.getId(), "Sha384WithRsa");
        sigOidToName.put(PKCSObjectIdentifiers.sha512WithRSAEncryption.getId(), "Sha512WithRsa");
        
        sigNameToOid = new HashMap<String, String>(); 
        sigNameToOid.put("ECGOST3410", CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001.getId());
        sigNameToOid.put("ECGOST3410-TUMAR", GammaTechObjectIdentifiers.ecgost3410.getId());         
        sigNameToOid.put("ECGOST3410-KALKAN", KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.getId());
        sigNameToOid.put("Sha1WithRsa", PKCSObjectIdentifiers.sha1WithRSAEncryption.getId()); 
        sigNameToOid.put("Sha256WithRsa", PKCSObjectIdentifiers.sha256WithRSAEncryption.getId()); 
        sigNameToOid.put("Sha384WithRsa", PKCSObjectIdentifiers.sha384WithRSAEncryption.getId()); 
        sigNameToOid.put("Sha512WithRsa", PKCSObjectIdentifiers.sha512WithRSAEncryption.getId());
        
        sigKeyOidToName = new HashMap<String, String>();
        sigKeyOidToName.put(CryptoProObjectIdentifiers.gostR3410_2001.getId(), "ECGOST3410");
        sigKeyOidToName.put(KNCAObjectIdentifiers.gost34310_2004_key.getId(), "ECGOST3410");
        sigKeyOidToName.put(GammaTechObjectIdentifiers.ecgost3410Key.getId(), "ECGOST3410");
        sigKeyOidToName.put(GammaTechObjectIdentifiers.ecgost3410.getId(), "ECGOST3410");
        sigKeyOidToName.put(PKCSObjectIdentifiers.rsaEncryption.getId(), "RSA");
        
        digestNameToOid = new HashMap<String, String>();
        digestNameToOid.put("SHA1", OIWObjectIdentifiers.idSHA1.toString());
        digestNameToOid.put("SHA256", NISTObjectIdentifiers.id_sha256.toString());
        digestNameToOid.put("SHA384", NISTObjectIdentifiers.id_sha384.toString());
        digestNameToOid.put("SHA512", NISTObjectIdentifiers.id_sha512.toString());
    }

    public AkSigProv() {
        super(PROV_NAME, PROV_VER, PROV_INFO);

        // Each "Type.Name" entry maps a service name to its implementation class, and each
        // "Alg.Alias.Type.X" entry maps an alias to such a name; getInstance resolves the alias
        // first, so MessageDigest.getInstance of the SHA-256 OID string with provider "AkSig"
        // reaches Sha256Digest via "SHA256".
        put("MessageDigest." + "SHA1", Sha1Digest.class.getName());
        put("Alg.Alias.MessageDigest." + OIWObjectIdentifiers.idSHA1.toString(), "SHA1");
        put("MessageDigest." + "SHA256", Sha256Digest.class.getName());
        put("Alg.Alias.MessageDigest." + NISTObjectIdentifiers.id_sha256.toString(), "SHA256");
        put("MessageDigest." + "SHA384", Sha384Digest.class.getName());
        put("Alg.Alias.MessageDigest." + NISTObjectIdentifiers.id_sha384.toString(), "SHA384");
        put("MessageDigest." + "SHA512", Sha512Digest.class.getName());
        put("Alg.Alias.MessageDigest." + NISTObjectIdentifiers.id_sha512.toString(), "SHA512");

        // The plain GOST3411 digest gets no OID alias; only the -TUMAR variant below can be
        // requested by OID.
        put("MessageDigest." + "GOST3411", Gost3411Digest.class.getName());
        put("MessageDigest." + "GOST3411-TUMAR", Gost3411Digest.Tumar.class.getName());
        put("Alg.Alias.MessageDigest." + GammaTechObjectIdentifiers.ecgost3411, "GOST3411-TUMAR");
        
        put("Signature." + "ECGOST3410", Gost3410Signer.class.getName());
        put("Alg.Alias.Signature." + CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001, 
            "ECGOST3410");
        put("Signature." + "ECGOST3410-TUMAR", Gost3410Signer.Tumar.class.getName());
        put("Alg.Alias.Signature." + GammaTechObjectIdentifiers.ecgost3410, "ECGOST3410-TUMAR");
        // Two composite spellings, "<digest OID>withECGOST3410" and "<digest OID>with<signature
        // OID>", both resolve to the -TUMAR signer.
        put("Alg.Alias.Signature." + GammaTechObjectIdentifiers.ecgost3411 + "withECGOST3410",
            "ECGOST3410-TUMAR");
        put("Alg.Alias.Signature." + GammaTechObjectIdentifiers.ecgost3411 + "with" +
            GammaTechObjectIdentifiers.ecgost3410, "ECGOST3410-TUMAR");
        
        put("Signature." + "ECGOST3410-KALKAN", Gost3410Signer.Kalkan.class.getName());
        put("Alg.Alias.Signature." + KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004, 
            "ECGOST3410-KALKAN");
        
        put("Signature." + "Sha1WithRsa", RsaSigner.SHA1WithRSA.class.getName());
        put("Alg.Alias.Signature." + PKCSObjectIdentifiers.sha1WithRSAEncryption, "Sha1WithRsa");
        put("Signature." + "Sha256WithRsa", RsaSigner.SHA256WithRSA.class.getName());
        put("Alg.Alias.Signature." + PKCSObjectIdentifiers.sha256WithRSAEncryption, "Sha256WithRsa");
        put("Signature." + "Sha384WithRsa", RsaSigner.SHA384WithRSA.class.getName());
        put("Alg.Alias.Signature." + PKCSObjectIdentifiers.sha384WithRSAEncryption, "Sha384WithRsa");
        put("Signature." + "Sha512WithRsa", RsaSigner.SHA512WithRSA.class.getName());
        put("Alg.Alias.Signature." + PKCSObjectIdentifiers.sha512WithRSAEncryption, "Sha512WithRsa");

        put("KeyPairGenerator." + "ECGOST3410", Gost3410KeyPairGenerator.class.getName());
        put("KeyPairGenerator." + "RSA", RsaKeyPairGenerator.class.getName());
        
        put("CertificateFactory." + "X509", X509CertificateFactory.class.getName());
        // The "X.509" alias lets CertificateFactory.getInstance("X.509", "AkSig") reach the same
        // class that AkSigUtil requests as "X509".
        put("Alg.Alias.CertificateFactory." + "X.509", "X509");

        put("SecureRandom." + "X917", AnsiSecureRandom.SimpleGenerator.class.getName());
        put("SecureRandom." + "X917WithBio", AnsiSecureRandom.BioInitializedGenerator.class.getName());
        
        // The CBC PBE OID is an alias under both SecretKeyFactory and Cipher, and the MAC PBE OID
        // under both SecretKeyFactory and Mac, so one OID string resolves to a different class for
        // each service type.
        put("SecretKeyFactory." + "GOST28147-PBE", Gost28147PbeKeyFactory.Cipher.class.getName());
        put("Alg.Alias.SecretKeyFactory." + DorreLioObjectIdentifiers.gost28147_cbc_pbe, 
                "GOST28147-PBE");
        put("SecretKeyFactory." + "GOST28147-MAC-PBE", Gost28147PbeKeyFactory.Mac.class.getName());
        put("Alg.Alias.SecretKeyFactory." + DorreLioObjectIdentifiers.gost28147_mac_pbe, 
                "GOST28147-MAC-PBE");

        put("Cipher." + "GOST28147-CBC", Gost28147CbcCipher.class.getName());
        put("Alg.Alias.Cipher." + DorreLioObjectIdentifiers.gost28147_cbc_pbe, "GOST28147-CBC");        
        
        put("Mac." + "GOST28147", Gost28147Mac.class.getName());
        put("Alg.Alias.Mac." + DorreLioObjectIdentifiers.gost28147_mac_pbe, "GOST28147");        
        
        put("KeyStore." + "AKS", Pkcs12KeyStore.class.getName());
    }
    
    /**
     * Each lookup returns null for an unknown or null key, so callers must check before using the
     * result.
     */
    public static String getSigKeyAlgName(String oid) {
        return sigKeyOidToName.get(oid);
    }
 
    public static String getSigAlgName(String oid) {
        return sigOidToName.get(oid);
    }
    
    public static String getSigAlgOid(String name) {
        return sigNameToOid.get(name);
    }
    
    public static String getDigestOid(String name) {
        return digestNameToOid.get(name);
    }
    /**
     * Once verifiedSelfIntegrity is true this returns true without touching any jar. Otherwise it
     * verifies this provider's own jar, then the jars of two required library classes and one
     * optional class, stopping at the first that reports false; a signature problem surfaces as a
     * SecurityException rather than false.
     */
    public static final synchronized boolean selfIntegrityChecking() {
        boolean ok = true;
        
        if (!verifiedSelfIntegrity) {
            // Run privileged so reading the protection domain works under a security manager even
            // when callers lack that permission.
            URL providerURL = AccessController.doPrivileged(new PrivilegedAction<URL>() {
                public URL run() {
                    CodeSource cs = AkSigProv.class.getProtectionDomain().getCodeSource();
                
                    return cs.getLocation();
                }   
            });
                
            // A class with no code-source location has no jar to verify, which counts as failure
            // here.
            if (providerURL == null) {
                ok = false;
            }
            else {
                JarVerifier jv = new JarVerifier(providerURL);
               
                try {
                    if ( providerCert == null ) {
                        providerCert = setupProviderCert();
                    }
                    jv.verify(providerCert);
                } catch (Exception e) {
                    // Any failure, from certificate parsing, jar opening or an unsigned entry, is
                    // rethrown as an unchecked SecurityException.
                    throw new SecurityException(e);
                }
                
                // The first argument true means a missing class or location makes the whole check
                // fail.
                if (!checkClassJar("kz.dorrelio.org.bouncycastle.asn1.ASN1Object", true)) {
                    ok = false;
                }
                else if (!checkClassJar("kz.dorrelio.org.bouncycastle.math.ec.ECCurve", true)) {
                    ok = false;
                }
                else if (!checkClassJar("kz.dorrelio.xmlsig.XmlSigLib", false)) {
                    ok = false;
                }
                else {
                    // Reached only when every check passed; this is the sole place the cached flag
                    // is set.
                    verifiedSelfIntegrity = true;
                }
            }
            
        }
        return ok;
    }

    /**
     * Verifies the jar at the code source of className. It returns false only when there is no
     * location and mustBePresent is true; a verification failure throws instead.
     */
    public static final synchronized boolean checkClassJar(final String className, boolean mustBePresent) {
        // A ClassNotFoundException is mapped to a null location, so an absent class is treated the
        // same as a class with no code source.
        boolean ok = true;
        
        URL cURL = AccessController.doPrivileged(new PrivilegedAction<URL>() {
            public URL run() {
                try {
                    // Class.forName also initializes the named class, so checking a class runs its
                    // static initializers.
                    CodeSource cs = Class.forName(className).getProtectionDomain().getCodeSource();
                    return cs.getLocation();
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }    
        });
                
        if (cURL == null) {
            if (mustBePresent)
                ok = false;
        }
        else {
            // Every call builds a fresh verifier, so the jar is opened and fully read again even
            // if it was checked before.
            JarVerifier jv = new JarVerifier(cURL);
            try {
                if (providerCert == null) {
                    providerCert = setupProviderCert();
                }
                jv.verify(providerCert);
                
            } catch (Exception e) {
                throw new SecurityException (e);
            }
        }
        
        return ok;
    }

    /**
     * Without a provider name, CertificateFactory.getInstance uses the most preferred installed
     * provider that offers X.509, which may not be AkSig.
     */
    private static X509Certificate setupProviderCert() throws IOException,
            CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        
        ByteArrayInputStream inStream = new ByteArrayInputStream(bytesOfProviderCert);
        X509Certificate cert = (X509Certificate) cf.generateCertificate(inStream);
        
        inStream.close();
        return cert;
    }
    
    /**
     * Holds the jar URL and lazily opened JarFile for one verification; an instance is not shared
     * between calls.
     */
    static class JarVerifier {
        private URL jarURL = null;
        private JarFile jarFile = null;

        JarVerifier(URL jarURL) {
            this.jarURL = jarURL;
        }

        /**
         * A non-jar URL such as file:/lib/aksig.jar is rewritten to jar:file:/lib/aksig.jar!/ so
         * openConnection yields a JarURLConnection; the rewritten value replaces the jarURL field,
         * which the privileged action reads.
         */
        private JarFile retrieveJarFileFromURL(URL url)
                throws PrivilegedActionException,
                MalformedURLException {

            if (!url.getProtocol().equalsIgnoreCase("jar"))
                jarURL = new URL("jar:" + url.toString() + "!/");
            else
                jarURL = url;

            return AccessController
                    .doPrivileged(new PrivilegedExceptionAction<JarFile>() {
                        public JarFile run() throws Exception {
                            JarURLConnection conn = (JarURLConnection) jarURL.openConnection();

                            // Turning caches off makes getJarFile open its own JarFile rather than
                            // hand back a shared cached instance.
                            conn.setUseCaches(false);
                            return conn.getJarFile();
                        }
                    });
        }

        // Every entry outside META-INF must be signed by a chain that starts with targetCert.
        public void verify(X509Certificate targetCert) throws IOException {
            if (targetCert == null)
                throw new SecurityException("Provider certificate is invalid");
            
            try {
                // The JarFile is opened once per verifier and reused by later verify calls on it.
                if (jarFile == null) {
                    jarFile = retrieveJarFileFromURL(jarURL);
                }
            } catch (Exception ex) {
                throw new SecurityException(ex);
            }

            Vector<JarEntry> entriesVec = new Vector<JarEntry>();
            Manifest man = jarFile.getManifest();

            // A jar without a manifest cannot carry signatures, so it is rejected before any entry
            // is read.
            if (man == null) {
                throw new SecurityException("The provider is not signed");
            }

            byte[] buffer = new byte[8192];
            Enumeration<JarEntry> entries = jarFile.entries();

            while (entries.hasMoreElements()) {
                JarEntry je = entries.nextElement();

                if (!je.isDirectory()) {
                    entriesVec.addElement(je);
                    // Each entry must be read to its end: JarFile checks the entry digest against
                    // the manifest only as the stream is consumed, and getCertificates reports
                    // signers only after a complete read.
                    InputStream is = jarFile.getInputStream(je);
                    while (is.read(buffer, 0, buffer.length) != -1) {
                        // we just read. this will throw a SecurityException if
                        // a signature/digest check fails.
                    }
                    is.close();
                }
            }

            // The second pass runs after all entries were read, so every collected entry now has
            // its signer certificates available.
            Enumeration<JarEntry> e = entriesVec.elements();

            while (e.hasMoreElements()) {
                JarEntry je = e.nextElement();
                Certificate[] certs = je.getCertificates();

                // Unsigned entries are tolerated only when their name begins with "META-INF", the
                // directory holding the manifest and signature files.
                if ((certs == null) || (certs.length == 0)) {
                    if (!je.getName().startsWith("META-INF"))
                        throw new SecurityException(
                                "The provider has unsigned class files.");
                } else {
                    // check whether the .class files are signed by correct cert
                    int startIndex = 0;
                    X509Certificate[] certChain;
                    boolean signedAsExpected = false;

                    // certs holds all signer chains back to back; each call slices one chain from
                    // startIndex. For chains [S1, CA1] and [S2], the first call returns [S1, CA1]
                    // and moves startIndex to 2, the second returns [S2] and moves it to 3, and
                    // the third returns null.
                    while ((certChain = getAChain(certs, startIndex)) != null) {

                        // Now let's check the .class files against the
                        // targetCert
                        if (certChain[0].equals(targetCert)) {
                            // good
                            signedAsExpected = true;
                            break;
                        }

                        // check if more chains
                        startIndex += certChain.length;
                    }
                    
                    // Throw exception if the jar file isn't signed as expected.
                    if (!signedAsExpected)
                        throw new SecurityException(
                                "The provider is not signed by a trusted signer");
                }
            }
        }

        /**
         * Extends the chain from startIndex while the next certificate's subject equals the
         * current one's issuer, and returns null once startIndex is past the end.
         */
        private static X509Certificate[] getAChain(Certificate[] certs,
                int startIndex) {
            if (startIndex > certs.length - 1)
                return null;

            int i;

            // Keep going until the next certificate is not the
            // issuer of this certificate.
            for (i = startIndex; i < certs.length - 1; i++) {
                if (!((X509Certificate) certs[i + 1]).getSubjectDN().equals(
                        ((X509Certificate) certs[i]).getIssuerDN())) {
                    break;
                }
            }

            // Construct and return the found certificate chain.
            int certChainSize = (i - startIndex) + 1;
            X509Certificate[] ret = new X509Certificate[certChainSize];
            for (int j = 0; j < certChainSize; j++) {
                ret[j] = (X509Certificate) certs[startIndex + j];
            }

            return ret;
        }

        @Override
        protected void finalize() throws Throwable {
            jarFile.close();
        }
    }// end of Class JarVerifier
}
