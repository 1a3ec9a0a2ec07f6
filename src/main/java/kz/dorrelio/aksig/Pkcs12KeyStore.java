/*
 * Keeps private-key entries and trusted-certificate entries in memory, in two maps keyed by alias,
 * and reads and writes them as a PKCS#12 PFX. engineStore writes all trusted certificates into the
 * first ContentInfo. Each key entry then gets its own ContentInfo, holding a password-encrypted
 * key bag followed by its certificate bag. Every bag carries its alias as a friendlyName
 * attribute. The whole authenticated safe is then MAC'd with a key derived from the password.
 * engineLoad clears both maps, checks that MAC before parsing anything, and rebuilds the entries
 * from the same layout.
 */
package kz.dorrelio.aksig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

import kz.dorrelio.aksig.etc.p12.PKCS12BagAttributeCarrier;
import kz.dorrelio.aksig.util.Arrays;
import kz.dorrelio.org.bouncycastle.asn1.ASN1EncodableVector;
import kz.dorrelio.org.bouncycastle.asn1.ASN1InputStream;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Object;
import kz.dorrelio.org.bouncycastle.asn1.ASN1OctetString;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Sequence;
import kz.dorrelio.org.bouncycastle.asn1.ASN1Set;
import kz.dorrelio.org.bouncycastle.asn1.BERConstructedOctetString;
import kz.dorrelio.org.bouncycastle.asn1.BEROutputStream;
import kz.dorrelio.org.bouncycastle.asn1.DERBMPString;
import kz.dorrelio.org.bouncycastle.asn1.DEREncodable;
import kz.dorrelio.org.bouncycastle.asn1.DERNull;
import kz.dorrelio.org.bouncycastle.asn1.DERObject;
import kz.dorrelio.org.bouncycastle.asn1.DERObjectIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.DEROctetString;
import kz.dorrelio.org.bouncycastle.asn1.DERSequence;
import kz.dorrelio.org.bouncycastle.asn1.DERSet;
import kz.dorrelio.org.bouncycastle.asn1.dorrelio.DorreLioObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.AuthenticatedSafe;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.CertBag;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.ContentInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.MacData;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCS12PBEParams;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.Pfx;
import kz.dorrelio.org.bouncycastle.asn1.pkcs.SafeBag;
import kz.dorrelio.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import kz.dorrelio.org.bouncycastle.asn1.x509.DigestInfo;

/**
 * As a KeyStoreSpi this class is reached through java.security.KeyStore, which forwards each
 * public call to the matching engine method below.
 */
public class Pkcs12KeyStore extends KeyStoreSpi {

    /**
     * SaltSize
     */
    private static final int SALT_SIZE = 32;
    /**
     * Iteration count
     */
    private static final int ITERATIONS = 1024;
    /**
     * EngineMac oid
     */
    private static final DERObjectIdentifier MAC_OID = DorreLioObjectIdentifiers.gost28147_mac_pbe;
    /**
     * EngineEncipher oid
     */
    private static final DERObjectIdentifier CIPH_OID = DorreLioObjectIdentifiers.gost28147_cbc_pbe;
    /**
     * Trusted-certificate entries by alias. The setters keep an alias out of both maps at once,
     * since a key entry refuses an alias found here and a certificate for a key alias updates that
     * key entry instead.
     */
    private HashMap<String, X509CertificateObject> certMap = new HashMap<String, X509CertificateObject>();
    /**
     * Key entries by alias. Each holds the private key and exactly one certificate, the first
     * element of the chain it was given.
     */
    private HashMap<String, KeyWithCert> keyMap = new HashMap<String, KeyWithCert>();

    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
        // Keys stay unwrapped in memory from engineLoad or engineSetKeyEntry, so lookup is a plain
        // map read; unknown aliases and trusted-certificate aliases give null.
        KeyWithCert kwc = keyMap.get(alias);
        return kwc == null ? null : kwc.getPriKey();
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        KeyWithCert kwc = keyMap.get(alias);
        if (kwc != null) {
            kwc.getCert();
            throw new UnsupportedOperationException("Not supported yet.");
        }
        return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        KeyWithCert kwc = keyMap.get(alias);

        // A key entry's certificate wins over a trusted certificate stored under the same alias,
        // which engineLoad can produce.
        return kwc != null ? kwc.getCert() : certMap.get(alias);
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        // No creation date is recorded for any entry.
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        // Only GeneralPrivateKey objects can be stored, since isKeyPair and wrapKey work on this
        // provider's key classes.
        if (!(key instanceof GeneralPrivateKey)) {
            throw new KeyStoreException("Unsupported key type");
        }
        GeneralPrivateKey gKey = (GeneralPrivateKey) key;
        // Every chain element must be an X509CertificateObject, even though only chain[0] is kept.
        for (Certificate cert : chain) {
            if (!(cert instanceof X509CertificateObject)) {
                throw new KeyStoreException("Unsupported cert type int chain");
            }
        }
        // An empty chain passes the loop above untouched and is rejected here.
        if (chain.length < 1) {
            throw new KeyStoreException("No certificate present");
        }
        // An existing key entry under this alias is simply replaced by the put below, but a
        // trusted-certificate alias cannot be reused for a key.
        if (certMap.containsKey(alias) == true) {
            throw new KeyStoreException("Certificate with this alias already exist");
        }
        // The pairing is proved by a sign and verify round trip in isKeyPair; the public key is
        // cast to GeneralPublicKey.
        if (!isKeyPair(gKey, (GeneralPublicKey) chain[0].getPublicKey())) {
            throw new KeyStoreException("Certificate not for this key");
        }
        KeyWithCert kwc = new KeyWithCert(gKey, (X509CertificateObject) chain[0]);
        keyMap.put(alias, kwc);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        if (!(cert instanceof X509CertificateObject)) {
            throw new KeyStoreException("Unsupported certificate object");
        }

        // For a key alias the new certificate must match the stored key, and it replaces the whole
        // KeyWithCert. For any other alias it adds or replaces a trusted certificate.
        KeyWithCert kwc = keyMap.get(alias);
        if (kwc != null) {
            if (!isKeyPair(kwc.getPriKey(), cert.getPublicKey())) {
                throw new KeyStoreException("Bad key for keypair");
            }
            keyMap.put(alias, new KeyWithCert(kwc.getPriKey(), (X509CertificateObject) cert));
        } else {
            certMap.put(alias, (X509CertificateObject) cert);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        // Removes from both maps; an unknown alias is a no-op.
        keyMap.remove(alias);
        certMap.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        // The Hashtable serves as a set that merges both alias lists. Key aliases go in first and
        // certificate aliases only when absent, so each alias is listed once; the "1" and "2"
        // values are never read.
        Hashtable tab = new Hashtable();
        Iterator<String> itr = keyMap.keySet().iterator();
        while (itr.hasNext()) {
            tab.put(itr.next(), "1");
        }
        itr = certMap.keySet().iterator();
        while (itr.hasNext()) {
            String alias = itr.next();
            if (tab.get(alias) == null) {
                tab.put(alias, "2");
            }
        }
        return tab.keys();
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return keyMap.containsKey(alias) || certMap.containsKey(alias);
    }

    @Override
    public int engineSize() {
        // Each key entry and each trusted certificate counts as one.
        return keyMap.size() + certMap.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return keyMap.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return certMap.containsKey(alias);
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        // Key entries are searched before trusted certificates, using equals. If one certificate
        // is stored under several aliases, HashMap iteration order decides which alias comes back.
        // Certificates of other classes always give null.
        if (cert instanceof X509CertificateObject) {
            Iterator<String> iterator = keyMap.keySet().iterator();
            while (iterator.hasNext()) {
                String alias = iterator.next();
                KeyWithCert kwc = keyMap.get(alias);
                if (kwc.getCert().equals(cert)) {
                    return alias;
                }
            }
            iterator = certMap.keySet().iterator();
            while (iterator.hasNext()) {
                String alias = iterator.next();
                if (certMap.get(alias).equals(cert)) {
                    return alias;
                }
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        // The password is needed for both the MAC key and each key-wrapping key.
        if (password == null) {
            throw new NullPointerException("No password supplied.");
        }
        // One slot holds the trusted-certificate block and one slot is added per key entry. Slot 0
        // is written even when certMap is empty, as an empty sequence.
        ContentInfo[] cis = new ContentInfo[keyMap.size() + 1];
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        Iterator<String> iterator = certMap.keySet().iterator();
        while (iterator.hasNext()) {
            String alias = iterator.next();
            X509CertificateObject cert = certMap.get(alias);
            // setAlias changes the stored certificate object itself, so the friendlyName always
            // matches the map key. getP12Attributes then writes every attribute the object
            // carries, including those copied in at load.
            setAlias(cert, alias);
            CertBag cBag = new CertBag(PKCSObjectIdentifiers.x509Certificate, new DEROctetString(cert.getEncoded()));
            SafeBag sb = new SafeBag(PKCSObjectIdentifiers.certBag, cBag.getDERObject(), getP12Attributes(cert));
            certVector.add(sb);
        }
        // Trusted certificates are placed in a plain data ContentInfo; they are not encrypted,
        // only covered by the MAC.
        cis[0] = new ContentInfo(PKCSObjectIdentifiers.data, new DEROctetString(new DERSequence(certVector)));


        int index = 1;
        iterator = keyMap.keySet().iterator();
        while (iterator.hasNext()) {
            String alias = iterator.next();
            KeyWithCert kwc = keyMap.get(alias);
            GeneralPrivateKey priKey = kwc.getPriKey();
            X509CertificateObject cert = kwc.getCert();
            ASN1EncodableVector safeBags = new ASN1EncodableVector();

            // wrapKey draws a fresh random salt for each key, so two entries with the same
            // password still get different wrapping keys.
            EncryptedPrivateKeyInfo priKeyInfo = wrapKey(priKey, password);

            // The order of key bag first and certificate bag second is fixed.
            // parseKeyWithCertContentInfo reads them at positions 0 and 1 and requires their
            // friendlyNames to match.
            setAlias(priKey, alias);
            SafeBag keyBag = new SafeBag(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag, priKeyInfo.getDERObject(), getP12Attributes(priKey));
            safeBags.add(keyBag);

            setAlias(cert, alias);
            CertBag cBag = new CertBag(PKCSObjectIdentifiers.x509Certificate, new DEROctetString(cert.getEncoded()));
            SafeBag certBag = new SafeBag(PKCSObjectIdentifiers.certBag, cBag.getDERObject(), getP12Attributes(cert));
            safeBags.add(certBag);

            cis[index++] = new ContentInfo(PKCSObjectIdentifiers.data, new DEROctetString(new DERSequence(safeBags)));

        }

        AuthenticatedSafe auth = new AuthenticatedSafe(cis);

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // The authenticated safe is BER-encoded to bytes and wrapped in a constructed octet
        // string. The MAC is taken over exactly these octets, which checkMac later reads back with
        // getOctets.
        new BEROutputStream(bOut).writeObject(auth);
        byte[] pkg = bOut.toByteArray();
        ContentInfo mainInfo = new ContentInfo(PKCSObjectIdentifiers.data,new BERConstructedOctetString(pkg));
        // Each store draws a new MAC salt, so storing the same entries twice gives different
        // output.
        MacData macData = calculateMac(mainInfo, password);
        Pfx pfx = new Pfx(mainInfo,macData);
        BEROutputStream berOut = new BEROutputStream(stream);
        berOut.writeObject(pfx);
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {

        // Both maps are replaced first, so a null stream yields an empty store. If parsing throws
        // part way, the entries read before the failure stay in place.
        certMap = new HashMap<String, X509CertificateObject>();
        keyMap = new HashMap<String, Pkcs12KeyStore.KeyWithCert>();

        if (stream != null) {
            BufferedInputStream bufIn = new BufferedInputStream(stream);
            // mark and reset let the first byte be read and then pushed back, so ASN1InputStream
            // still sees the whole encoding.
            bufIn.mark(10);
            // A PFX is a SEQUENCE, and the cast below expects one. Any other leading byte is
            // rejected before the ASN.1 parser runs.
            if (bufIn.read() != 0x30) {
                throw new IOException("stream does not represent a PKCS12 key store");
            }
            bufIn.reset();
            ASN1InputStream bIn = new ASN1InputStream(bufIn);
            ASN1Sequence obj = (ASN1Sequence) bIn.readObject();
            Pfx bag = new Pfx(obj);
            // The MAC is checked before any content is parsed. A wrong password therefore fails
            // here with "Wrong password" before any key is unwrapped.
            checkMac(bag, password);
            ContentInfo info = bag.getAuthSafe();
            if (!info.getContentType().equals(PKCSObjectIdentifiers.data)) {
                throw new IOException("Bad PKCS#12 format. PFX.AuthSafe not data");
            }
            AuthenticatedSafe authSafe = new AuthenticatedSafe((ASN1Sequence) ASN1Object.fromByteArray(
                    ((ASN1OctetString) info.getContent()).getOctets()));
            ContentInfo[] cis = authSafe.getContentInfo();
            // The layout from engineStore is assumed: element 0 is the trusted-certificate block
            // and every later element is one key entry. An empty authenticated safe leaves the
            // store empty.
            if (cis.length >= 1) {
                parseTrustCertContentInfo(cis[0]);
                for (int i = 1; i < cis.length; i++) {
                    parseKeyWithCertContentInfo(cis[i], password);
                }

            }
        }
    }

    /**
     * Rebuilds one key entry from its ContentInfo. Bag 0 must be a shrouded key and bag 1 an X.509
     * certificate, and both must carry the same friendlyName. Any bags after the second are not
     * read.
     */
    private void parseKeyWithCertContentInfo(ContentInfo ci, char[] pass) throws IOException {


        if (!ci.getContentType().equals(PKCSObjectIdentifiers.data)) {
            throw new IOException("Unsupported ContentInfo type");
        }

        byte[] data = ((ASN1OctetString) ci.getContent()).getOctets();
        ASN1InputStream dIn = new ASN1InputStream(data);
        ASN1Sequence seq = (ASN1Sequence) dIn.readObject();
        SafeBag b = new SafeBag((ASN1Sequence) seq.getObjectAt(0));
        if (!b.getBagId().equals(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag)) {
            throw new IOException("Bad first object in keyCI");
        }

        EncryptedPrivateKeyInfo eIn = new EncryptedPrivateKeyInfo((ASN1Sequence) b.getBagValue());

        // A decryption failure arrives as the RuntimeException thrown by unwrapKey, not as an
        // IOException.
        GeneralPrivateKey priKey = unwrapKey(eIn, pass);
        // The bag's attributes, the friendlyName among them, are copied onto the key so that
        // getAlias can read them and a later store writes them again.
        copyAttrToObject(b, priKey);

        SafeBag certSafeBag = new SafeBag((ASN1Sequence) seq.getObjectAt(1));
        if (!certSafeBag.getBagId().equals(PKCSObjectIdentifiers.certBag)) {
            throw new IOException("Bad second object in keyCI");
        }
        CertBag cb = new CertBag((ASN1Sequence) certSafeBag.getBagValue());
        if (!cb.getCertId().equals(PKCSObjectIdentifiers.x509Certificate)) {
            throw new IOException("Unsupported certificate type");
        }


        byte[] certBytes = ((ASN1OctetString) cb.getCertValue()).getOctets();
        X509CertificateObject cert = null;
        try {
            cert = (X509CertificateObject) AkSigUtil.getCertificate(certBytes);
        } catch (CertificateException ex) {
            ex.printStackTrace();
            // The parse error's message is carried into the IOException after the stack trace is
            // printed.
            throw new IOException("Can't parse certificate: " + ex.getMessage());
        }
        copyAttrToObject(certSafeBag, cert);

        // The certificate's friendlyName becomes the entry alias. A bag without one leaves alias
        // null, and the equals call then throws NullPointerException.
        String alias = getAlias(cert);
        if (!alias.equals(getAlias(priKey))) {
            throw new IOException("Different aliases in object in one keyCI");
        }

        // A later key entry with an alias already loaded overwrites the earlier one. The same
        // alias may also exist in certMap.
        keyMap.put(alias, new KeyWithCert(priKey, cert));

    }

    /**
     * Reads the trusted-certificate block. Every bag must be an X.509 certificate bag with a
     * friendlyName; the first bag that fails aborts the load, and a repeated alias keeps the last
     * certificate.
     */
    private void parseTrustCertContentInfo(ContentInfo ci) throws IOException {

        if (!ci.getContentType().equals(PKCSObjectIdentifiers.data)) {
            throw new IOException("Unsupported ContentInfo type");
        }

        byte[] data = ((ASN1OctetString) ci.getContent()).getOctets();
        ASN1InputStream dIn = new ASN1InputStream(data);
        ASN1Sequence seq = (ASN1Sequence) dIn.readObject();
        for (int i = 0; i < seq.size(); i++) {
            SafeBag b = new SafeBag((ASN1Sequence) seq.getObjectAt(i));
            DERObjectIdentifier bagId = b.getBagId();
            if (!bagId.equals(PKCSObjectIdentifiers.certBag)) {
                throw new IOException("Bad SafeBag type int TrustCert CI");
            }

            CertBag cb = new CertBag((ASN1Sequence) b.getBagValue());
            if (!cb.getCertId().equals(PKCSObjectIdentifiers.x509Certificate)) {
                throw new IOException("Unsupported certificate type");
            }

            byte[] certBytes = ((ASN1OctetString) cb.getCertValue()).getOctets();
            X509CertificateObject cert = null;
            try {
                cert = (X509CertificateObject) AkSigUtil.getCertificate(certBytes);
            } catch (CertificateException e) {
                throw new IOException("Can't parse certificate");
            }

            copyAttrToObject(b, cert);
            String alias = getAlias(cert);
            if (alias == null) {
                throw new IOException("Can't find alias attribute");
            }
            certMap.put(alias, cert);
        }
    }

    /**
     * Recomputes the MAC over the authSafe octets using the salt and iteration count stored in the
     * file rather than the class constants. Files written with a different count still verify, as
     * long as the algorithm OID matches.
     */
    private static void checkMac(Pfx bag, char[] password) throws IOException {
        if (bag.getMacData() == null) {
            throw new IOException("No macData in keystore");
        }
        MacData mData = bag.getMacData();
        DigestInfo dInfo = mData.getMac();
        AlgorithmIdentifier algId = dInfo.getAlgorithmId();
        // Only MAC_OID is accepted; any other MAC algorithm is refused before a key is derived.
        if (algId.getObjectId().equals(MAC_OID) != true) {
            throw new IOException("Bad mac oid");
        }
        byte[] salt = mData.getSalt();
        int itCount = mData.getIterationCount().intValue();
        byte[] data = ((ASN1OctetString) bag.getAuthSafe().getContent()).getOctets();
        try {
            // The factory flag is the same one calculateMac uses, so both sides derive the same
            // MAC key from equal password, salt and count.
            Gost28147PbeKeyFactory fact = new Gost28147PbeKeyFactory(false);
            SecretKey key = fact.engineGenerateSecret(new PBEKeySpec(password, salt, itCount));
            Gost28147Mac mac = new Gost28147Mac();
            mac.engineInit(key, null);
            mac.engineUpdate(data, 0, data.length);
            byte[] macBytes = mac.engineDoFinal();
            byte[] pfxMacBytes = dInfo.getDigest();
            if (Arrays.areEqual(macBytes, pfxMacBytes) != true) {
                throw new IOException("Wrong password");
            }
        } catch (IOException ex) {
            // IOExceptions, including "Wrong password", pass through unchanged. Any other failure,
            // such as a key derivation error, becomes "Mac checking failed".
            throw ex;
        } catch (Exception e) {
            throw new IOException("Mac checking failed");
        }
    }

    /**
     * Derives a MAC key from the password with a 32-byte random salt and 1024 iterations. It
     * stores both in MacData so that checkMac can repeat the derivation. Crypto failures surface
     * as RuntimeException because this method declares no checked exceptions.
     */
    private static MacData calculateMac(ContentInfo info, char[] pass) {
        byte[] data = ((ASN1OctetString) info.getContent()).getOctets();
        byte[] salt = new byte[SALT_SIZE];
        Random rng = AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_DEFAULT);
        rng.nextBytes(salt);
        byte[] macBytes;

        try {
            Gost28147PbeKeyFactory fact = new Gost28147PbeKeyFactory(false);
            SecretKey key = fact.engineGenerateSecret(new PBEKeySpec(pass, salt, ITERATIONS));
            Gost28147Mac mac = new Gost28147Mac();
            mac.engineInit(key, null);
            mac.engineUpdate(data, 0, data.length);
            macBytes = mac.engineDoFinal();
        } catch (Exception ex) {
            throw new RuntimeException("Can't get mac", ex);
        }

        AlgorithmIdentifier algId = new AlgorithmIdentifier(MAC_OID, new DERNull());
        DigestInfo dInfo = new DigestInfo(algId, macBytes);
        return new MacData(dInfo, salt, ITERATIONS);
    }

    /**
     * Reverses wrapKey. The salt written there is read back through getIV, along with the stored
     * iteration count, so the same cipher key is derived. Any failure is wrapped in a
     * RuntimeException.
     */
    private static GeneralPrivateKey unwrapKey(EncryptedPrivateKeyInfo info, char[] password) throws IOException {

        AlgorithmIdentifier algId = info.getEncryptionAlgorithm();
        // Only CIPH_OID is accepted for the key encryption algorithm.
        if (algId.getObjectId().equals(CIPH_OID) != true) {
            throw new IOException("Bad keyencrypt oid");
        }
        PKCS12PBEParams pbeParams = new PKCS12PBEParams((ASN1Sequence) algId.getParameters());
        try {
            Gost28147PbeKeyFactory fact = new Gost28147PbeKeyFactory(true);
            SecretKey key = fact.engineGenerateSecret(new PBEKeySpec(password, pbeParams.getIV(), pbeParams.getIterations().intValue()));
            Gost28147CbcCipher cipher = new Gost28147CbcCipher();
            cipher.engineInit(Cipher.UNWRAP_MODE, key, null);
            return (GeneralPrivateKey) cipher.engineUnwrap(info.getEncryptedData(), null, Cipher.PRIVATE_KEY);
        } catch (Exception ex) {
            throw new RuntimeException("exception unwrapping private key", ex);
        }
    }

    /**
     * Encrypts the key with a password-derived cipher key that uses its own 32-byte random salt.
     * The salt and ITERATIONS are recorded as PKCS12PBEParams inside the AlgorithmIdentifier,
     * where unwrapKey finds them.
     */
    private static EncryptedPrivateKeyInfo wrapKey(PrivateKey priKey, char[] password) throws IOException {
        byte[] encKeyBytes;

        Random rng = AkSigProvConf.getSecureRandom(AkSigProvConf.RNG_DEFAULT);

        byte[] salt = new byte[SALT_SIZE];
        rng.nextBytes(salt);
        try {
            Gost28147PbeKeyFactory fact = new Gost28147PbeKeyFactory(true);
            SecretKey key = fact.engineGenerateSecret(new PBEKeySpec(password, salt, ITERATIONS));
            Gost28147CbcCipher cipher = new Gost28147CbcCipher();
            cipher.engineInit(Cipher.WRAP_MODE, key, null);
            encKeyBytes = cipher.engineWrap(priKey);
        } catch (Exception ex) {
            throw new RuntimeException("Can't wrap key", ex);
        }

        PKCS12PBEParams pbeParams = new PKCS12PBEParams(salt, ITERATIONS);
        AlgorithmIdentifier kAlgId = new AlgorithmIdentifier(CIPH_OID, pbeParams.getDERObject());
        return new EncryptedPrivateKeyInfo(kAlgId, encKeyBytes);
    }

    /**
     * Each bag attribute is a SEQUENCE of an OID and a SET, and only the first value of the set is
     * used. A repeated OID with an equal value is accepted, a differing value is rejected, and a
     * bag without attributes changes nothing.
     */
    private static void copyAttrToObject(SafeBag sb, PKCS12BagAttributeCarrier obj) throws IOException {
        if (sb.getBagAttributes() != null) {
            Enumeration e = sb.getBagAttributes().getObjects();
            while (e.hasMoreElements()) {
                ASN1Sequence sq = (ASN1Sequence) e.nextElement();
                DERObjectIdentifier oid = (DERObjectIdentifier) sq.getObjectAt(0);

                DERObject attr = (DERObject) ((ASN1Set) sq.getObjectAt(1)).getObjectAt(0);

                DEREncodable existing = obj.getBagAttribute(oid);
                if (existing != null) {
                    if (!existing.getDERObject().equals(attr)) {
                        throw new IOException("attribute with the same oid");
                    }
                } else {
                    obj.setBagAttribute(oid, attr);
                }
            }

        }
    }

    /**
     * Does the reverse of copyAttrToObject, writing each attribute as a SEQUENCE of its OID and a
     * one-element SET. An object with no attributes yields an empty set.
     */
    private static DERSet getP12Attributes(PKCS12BagAttributeCarrier obj) {
        Enumeration e = obj.getBagAttributeKeys();
        ASN1EncodableVector attrList = new ASN1EncodableVector();
        while (e.hasMoreElements()) {
            DERObjectIdentifier oid = (DERObjectIdentifier) e.nextElement();

            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(oid);
            v.add(new DERSet(obj.getBagAttribute(oid)));

            attrList.add(new DERSequence(v));
        }

        return new DERSet(attrList);
    }

    private static String getAlias(PKCS12BagAttributeCarrier obj) {
        // Returns null when no friendlyName is set. A friendlyName of any type other than
        // DERBMPString throws ClassCastException.
        DEREncodable attr = obj.getBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName);
        return attr == null ? null : ((DERBMPString) attr).getString();
    }

    private static void setAlias(PKCS12BagAttributeCarrier obj, String alias) {
        // Replaces any friendlyName the object already carries.
        DERBMPString s = new DERBMPString(alias);
        obj.setBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, s);
    }

    /**
     * Checks a key pair by signing a fixed four-byte message and verifying it. Mismatched key
     * families return false, and private keys that are neither RSA nor GOST 34.10 throw. Any
     * exception during signing or verifying also yields false.
     */
    private static boolean isKeyPair(PrivateKey priKey, PublicKey pubKey) {
        boolean result = false;
        String sigAlg;
        if (priKey instanceof RsaPrivateKey) {
            if (pubKey instanceof RsaPublicKey) {
                sigAlg = "Sha1WithRsa";
            } else {
                return result;
            }

        } else if (priKey instanceof Gost3410PrivateKey) {
            if (pubKey instanceof Gost3410PublicKey) {
                sigAlg = "ECGOST3410";
            } else {
                return result;
            }
        } else {
            throw new RuntimeException("Unsupported key type");
        }
        // Sign a test message and verify it with the public key
        byte[] testMess = new byte[]{1, 2, 3, 4};
        try {

            // The "AkSig" provider must be registered. Otherwise getInstance throws, the catch
            // below swallows it, and the pair is reported as not matching.
            Signature sig = Signature.getInstance(sigAlg, "AkSig");
            sig.initSign(priKey);
            sig.update(testMess);
            byte[] sigBytes = sig.sign();
            sig.initVerify(pubKey);
            sig.update(testMess);
            result = sig.verify(sigBytes);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Pairs a key with its single certificate. The fields are never reassigned, so a certificate
     * update in engineSetCertificateEntry builds a new instance.
     */
    private class KeyWithCert {

        private GeneralPrivateKey priKey;
        private X509CertificateObject cert;

        public KeyWithCert(GeneralPrivateKey priKey, X509CertificateObject cert) {
            this.priKey = priKey;
            this.cert = cert;
        }

        public X509CertificateObject getCert() {
            return cert;
        }

        public GeneralPrivateKey getPriKey() {
            return priKey;
        }
    }
}
