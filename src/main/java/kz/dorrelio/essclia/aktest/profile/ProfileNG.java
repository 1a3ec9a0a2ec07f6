/*
 * Holds one user's profile: the active and staging RSA and GOST key stores, the progress of a
 * certificate operation, PIN and authentication passwords, proxy settings and a table of
 * per-application digests. Subclasses implement the abstract load, save, check and parameter
 * methods, and this class provides protected helpers that turn the public and private state into
 * bytes and back, in fixed field orders that each reader must mirror exactly. Proxy settings, the
 * digest table and two flags are kept apart, in an entry of a shared properties file keyed by user
 * name. That entry is encrypted with a random extPassword, which is itself stored in the private
 * part, so the settings can only be read after deserializePrivatePart has restored that key.
 * setTempAsFinal promotes finished staging stores, clears the operation state and saves.
 */
package kz.dorrelio.essclia.aktest.profile;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.Authenticator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import kz.dorrelio.akcrypto.util.encoders.Hex;
import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.profile.ks.AKKeyStoreSign;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreNG;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreRsa;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * Everything except storage location and parameter handling lives here, including the byte layout
 * of both profile parts and of the ext settings entry.
 */
public abstract class ProfileNG 
{
    /**
     * Written first by serializePublicPart and overwritten by deserializePublicPart; V1 is the
     * only version constant declared.
     */
    protected int version = 1;
    public static final int OP_NOTHING = 0;
    public static final int OP_INITIALLIZATION = 1;
    public static final int OP_REISSUING = 2;
    public static final int OP_REVOKE_CERTS = 4; 
    
    public static final int V1 = 1;
    
    public abstract void setParam(String param);
    
    public abstract String getParam();

    public abstract String getReadableParam();
    
    public abstract void load(char[] password) throws CoreException, NonCriticalException;
    
    public abstract void save(char[] password) throws CoreException;
    
    public abstract void checkProfile(char[] password) throws Exception;
    
    protected String userName = null;
    
    /**
     * The stored profile password; the no-argument save() and load() pass it on, so they hand null
     * to the subclass when setPassword was never called.
     */
    protected char[] password;
    
    /**
     * Random 16-character key for the ext settings entry, created on first need; it is persisted
     * only inside the private part, so the entry cannot be decrypted before that part has been
     * read.
     */
    protected String extPassword;
    
    protected char[] pin;
    
    protected byte[] cookies;
    
    protected KeyStoreNG rsaKS;
    
    protected KeyStoreNG gostKS;
    
    protected int operationType;
    
    protected byte[] rsaCertReq;
    
    protected byte[] gostCertReq;

    private boolean saveAuthPassword;
    
    private String authPassword;

    private String newAuthPassword;
    
    protected BigInteger orderId;
    
    protected BigInteger requestId;
    
    protected boolean gostCertGetted;
    
    protected boolean rsaCertGetted;
    
    protected boolean certsPosted;
    
    protected int revokeReason;
    
    protected boolean interrupted;
    
    protected boolean certsBlocked;
    
    /**
     * Staging stores for an operation in progress; getCurrent*KS prefer them once isFinal reports
     * true, and setTempAsFinal moves them into rsaKS and gostKS.
     */
    protected KeyStoreNG tempRsaKS;
    
    protected KeyStoreNG tempGostKS;
    
    /**
     * The four proxy fields are persisted through the ext settings entry, not the profile parts;
     * while proxyHost stays null no proxy is applied.
     */
    protected String proxyHost = null;
    
    protected int proxyPort = -1;
    
    protected String proxyUser = null;
    
    protected String proxyPassword = null;
    
    /**
     * Maps an application name to its digest; set/removeApplicationDigest rewrite the ext settings
     * file after every change.
     */
    protected Hashtable<String, byte[]> apl = new Hashtable<String, byte[]>();
    
    protected boolean armorOn = true;

    /**
     * Only the profile-level value; isRemoveCacheHeadersOn lets the global setting override it.
     */
    protected boolean removeCacheHeadersOn = true;

    protected boolean requestPassword = false;
    
    /**
     * Passed to newInstance whenever fresh staging stores are created; it starts as the boxed
     * Integer -1.
     */
    protected Object keyStoreParameter= -1;
    
    /**
     * Clears the state of the current operation
     */
    public void reset()
    {
        // Only operation-progress fields are cleared; key stores, passwords, proxy settings and
        // digests are left as they are, and revokeReason goes to -1 rather than 0.
        operationType = ProfileNG.OP_NOTHING;
        rsaCertReq = null;
        gostCertReq = null;
        orderId = null;
        requestId = null;
        gostCertGetted = false;
        rsaCertGetted = false;
        certsPosted = false;
        revokeReason = -1;
        interrupted = false;
        certsBlocked = false;
    }
        
    @Override
    public String toString()
    {
        return userName;
    }
    
    /** 
     * Save profile with the stored password
     */
    public void save() throws CoreException{
        save(password);
    }
    
    /**
     * Load profile with the stored password
     */
    public void load() throws CoreException, NonCriticalException{
        load(password);
    }

    /**
     * Does nothing while proxyHost is null, so JVM-wide settings from an earlier call stay in
     * effect. Otherwise the proxy is applied twice: through system properties and the default
     * Authenticator, which affect every connection in the process, and on the given client, which
     * may be null.
     */
    public void setHttpClientAndJaxwsTransportProxy(HttpClient client){
        if (proxyHost != null) {
            if (proxyUser != null) {
                // Both calls change process-wide state, not just this profile or this client.
                System.setProperty("http.auth.preference", "basic");
                Authenticator.setDefault(new AuthenticatorImpl(proxyUser, proxyPassword));
            }
            System.setProperty("proxyHost", proxyHost);
            System.setProperty("proxyPort", Integer.toString(proxyPort));
            if (client != null) {
                client.getHostConfiguration().setProxy(proxyHost, proxyPort);
                if (proxyUser != null) {
                    client.getState().setProxyCredentials(new AuthScope(proxyHost, proxyPort), new UsernamePasswordCredentials(proxyUser, proxyPassword));
                } else {
                    // Stores no credentials for this proxy scope, replacing any left from a
                    // configuration that had a user.
                    client.getState().setProxyCredentials(new AuthScope(proxyHost, proxyPort), null);
                }
                FileLogger.appendLog("host: " + client.getHostConfiguration().getHost());
                FileLogger.appendLog("port: " + client.getHostConfiguration().getPort());
                FileLogger.appendLog("phost: " + client.getHostConfiguration().getProxyHost());
                FileLogger.appendLog("pport: " + client.getHostConfiguration().getProxyPort());
                FileLogger.appendLog(client.toString());
                // Limits the client's preferred authentication scheme list to Basic only, matching
                // the http.auth.preference property set above.
                ArrayList authtypes = new ArrayList();
                authtypes.add("Basic");
                client.getParams().setParameter("http.auth.scheme-priority", authtypes);
            }
        }


    }
     public KeyStoreNG getCurrentGostKS() {
        // tempGostKS must be non-null; a staging store that reports isFinal takes precedence over
        // the active one.
        return tempGostKS.isFinal() ? tempGostKS : gostKS;
    }

    public KeyStoreRsa getCurrentRsaKS() {
        // Both stores are cast to KeyStoreRsa, so whichever is chosen must really be of that type.
        return tempRsaKS.isFinal() ? (KeyStoreRsa)tempRsaKS : (KeyStoreRsa)rsaKS;
    }
    
    /**
     * Promotes each staging store that reports isFinal to active, gives both staging slots fresh
     * instances, clears the operation state and saves with the stored password.
     */
    public void setTempAsFinal() throws Exception{
        if (tempGostKS.isFinal()) {
            gostKS = tempGostKS;
        }
        if (tempRsaKS.isFinal()) {
            rsaKS = tempRsaKS;
        }
        
        // Promotion must come first: the old staging reference survives only in the active slot,
        // and newInstance then yields a new staging store so the two slots no longer share one
        // object.
        tempGostKS = tempGostKS.newInstance(keyStoreParameter);
        tempRsaKS = tempRsaKS.newInstance(keyStoreParameter);
        
        // Reset before save, so the persisted profile holds the new stores and no pending
        // operation.
        reset();
        save();
    }
    
    /**
     * Accepts only passwords of at least 5 characters that contain at least one Latin letter and
     * no Cyrillic letter. Every failure raises NonCriticalException(FILTER_PASSWORD).
     */
    public static void checkPassword(char[] pass) throws NonCriticalException{
        // pass must be non-null. Example: "abc12" has length 5 and 'a' sets letter, so it passes;
        // "12345" has no letter and fails after the loop.
        if (pass.length < 5) {
            throw new NonCriticalException(NonCriticalException.FILTER_PASSWORD);
        } else {
            boolean letter = false;
            for(int i = 0; i < pass.length; i++) {
                // Code points 97–122 and 65–90 are ASCII a–z and A–Z.
                if(((int)pass[i] >= 97 && (int)pass[i] <= 122)||((int)pass[i] >= 65 && (int)pass[i] <= 90)) {
                    letter = true;
                }
                // Code points 1072–1103 and 1040–1071 are Cyrillic а–я and А–Я; the first such
                // character ends the check at once.
                if(((int)pass[i] >= 1072 && (int)pass[i] <= 1103)||((int)pass[i] >= 1040 && (int)pass[i] <= 1071)) {
                    throw new NonCriticalException(NonCriticalException.FILTER_PASSWORD);
                }
            }
            if (!letter) {
                throw new NonCriticalException(NonCriticalException.FILTER_PASSWORD);
            }
        }
    }
    
    public ProfileNG() {}
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }    
    
    public String getUserName()
    {
        return userName;
    }        

    public void setOperationType(int operationType)
    {
        this.operationType = operationType;
    }
    
    public int getOperationType()
    {
        return operationType;
    }
    
    public void setRsaCertReq(byte[] rsaCertReq)
    {
        this.rsaCertReq = rsaCertReq;
    }
    
    public byte[] getRsaCertReq()
    {
        return rsaCertReq;
    }
        
    public void setGostCertReq(byte[] gostCertReq)
    {
        this.gostCertReq = gostCertReq;
    }
    
    public byte[] getGostCertReq()
    {
        return gostCertReq;
    }
    
    public void setOrderId(BigInteger orderId)
    {
        this.orderId = orderId;
    }
    
    public BigInteger getOrderId()
    {
        return orderId;
    }
    
    public void setRequestId(BigInteger requestId)
    {
        this.requestId = requestId;
    }
    
    public BigInteger getRequestId()
    {
        return requestId;
    }
    
    public void setRsaCertGetted(boolean rsaCertGetted)
    {
        this.rsaCertGetted = rsaCertGetted;
    }
    
    public boolean isRsaCertGetted()
    {
        return rsaCertGetted;
    }
    
    public void setGostCertGetted(boolean gostCertGetted)
    {
        this.gostCertGetted = gostCertGetted;
    }
    
    public boolean isGostCertGetted()
    {
        return gostCertGetted;
    }
    
    public void setCertsPosted(boolean certsPosted)
    {
        this.certsPosted = certsPosted;
    }
    
    public boolean isCertsPosted()
    {
        return certsPosted;
    }

    public void setRevokeReason(int r)
    {
        revokeReason = r;
    }
    
    public int getRevokeReason()
    {
        return revokeReason;
    }
    
    public void setInterrupted(boolean interrupted)
    {
        this.interrupted = interrupted;
    }
    
    public boolean isInterrupted()
    {
        return interrupted;
    }

    public void setCertsBlocked(boolean certsBlocked)
    {
        this.certsBlocked = certsBlocked;
    }
    
    public boolean isCertsBlocked()
    {
        return certsBlocked;
    }

    public boolean isSaveAuthPassword() {
        return saveAuthPassword;
    }
    
    public String getNewAuthPassword() {
        return newAuthPassword;
    }

    /**
     * new String copies the characters, so the caller may clear its array afterwards; null clears
     * the value.
     */
    public void setNewAuthPassword(char[] authPassword) {
        if (authPassword != null) {
            this.newAuthPassword = new String(authPassword);
        } else {
            this.newAuthPassword = null;
        }
    }

    public String getAuthPassword() {
        return authPassword;
    }

    /**
     * saveApp decides whether serializePrivatePart writes this password and newAuthPassword or
     * empty slots.
     */
    public void setAuthPassword(char[] authPassword, boolean saveApp) {
        if (authPassword != null) {
            this.authPassword = new String(authPassword);
        } else {
            this.authPassword = null;
        }
        this.saveAuthPassword = saveApp;
    }
    
    /**
     * No setter exists here; the value is filled only by deserializePrivatePart.
     */
    public byte[] getCookies() {
        return cookies;
    }
    
    /**
     * Kept by reference; serializePrivatePart writes it as a String.
     */
    public void setPin(char[] pin){
        this.pin = pin;
    }
    
    public char[] getPin(){
        return this.pin;
    }
    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }
    
    public void setGostKS(KeyStoreNG gostKS)
    {
        this.gostKS = gostKS;
    }
    
    public KeyStoreNG getGostKS()
    {
        return gostKS;
    }
    
    public void setRsaKS(KeyStoreNG rsaKS)
    {
        this.rsaKS = rsaKS;
    }
    
    /**
     * Cast to KeyStoreRsa, so rsaKS must be of that type when this getter is used.
     */
    public KeyStoreRsa getRsaKS()
    {
        return (KeyStoreRsa)rsaKS;
    }
    
    public void setTempGostKS(KeyStoreNG gostKS)
    {
        this.tempGostKS = gostKS;
    }
    
    public KeyStoreNG getTempGostKS()
    {
        return tempGostKS;
    }
    
    public void setTempRsaKS(KeyStoreNG rsaKS)
    {
        this.tempRsaKS = rsaKS;
    }
    
    public KeyStoreRsa getTempRsaKS()
    {
        return (KeyStoreRsa)tempRsaKS;
    }
    
    public void setPassword(char[] password)
    {
        this.password = password;
    }
    
    public char[] getPassword()
    {
        return password;
    }
    
    public byte[] getApplicationDigest(String appl) {
        return apl.get(appl);
    }
    /**
     * The map is changed before the file is rewritten, so if saving throws, the entry stays in
     * memory but not on disk.
     */
    public void setApplicationDigest(String appl, byte[] digest) throws Exception {
        apl.put(appl, digest);
        saveExtSettings();
    }

    public void removeApplicationDigest(String appl) throws Exception {
        apl.remove(appl);
        saveExtSettings();
    }
    
    /**
     * Hashtable key order is unspecified, so callers get names in no fixed order.
     */
    public Object[] getAplList(){
        return apl.keySet().toArray();
    }

    public boolean isArmorOn() {
        return armorOn;
    }

    public void setArmorOn(boolean armorOn) {
        this.armorOn = armorOn;
    }

    /**
     * Replaces the whole table without saving; a later saveExtSettings persists it.
     */
    public void setApl(Hashtable<String, byte[]> apl) {
        this.apl = apl;
    }
    
    public boolean isRemoveCacheHeadersOn() {
        // A global value of "on" forces true; any other value yields the profile flag.
        // getRemoveCacheHeaders must return non-null.
        return ApplicationProps.getRemoveCacheHeaders().equalsIgnoreCase("on")
                ? true : this.removeCacheHeadersOn;
    }

    public void setRemoveCacheHeadersOn(boolean removeCacheHeadersOn) {
        this.removeCacheHeadersOn = removeCacheHeadersOn;
    }
        
    /*---------------------- serialization methods --------------------------*/
    protected byte[] serializePublicPart() throws Exception {
        // No field names or tags are written, so this order must match deserializePublicPart
        // exactly.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(Serializer.serialize(version));
        baos.write(Serializer.serialize(userName));
        baos.write(Serializer.serialize(operationType));
        baos.write(Serializer.serialize(rsaCertReq));
        baos.write(Serializer.serialize(gostCertReq));
        if (orderId != null) {
            // Example: orderId 255 gives toByteArray {0x00, 0xFF}, and the reader's BigInteger(1,
            // bytes) turns it back into 255.
            baos.write(Serializer.serialize(orderId.toByteArray()));
        } else {
            baos.write(Serializer.serialize(null));
        }
        if (requestId != null) {
            baos.write(Serializer.serialize(requestId.toByteArray()));
        } else {
            baos.write(Serializer.serialize(null));
        }
        baos.write(Serializer.serialize(gostCertGetted));
        baos.write(Serializer.serialize(rsaCertGetted));
        baos.write(Serializer.serialize(certsPosted));
        baos.write(Serializer.serialize(revokeReason));
        baos.write(Serializer.serialize(interrupted));
        baos.write(Serializer.serialize(certsBlocked));
        return baos.toByteArray();
    }
    
    /**
     * 62 characters: 10 digits, 26 lowercase and 26 uppercase Latin letters.
     */
    private static final String symbols = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM";
    
    protected void generateExtPassword(){
        extPassword = "";
        SecureRandom r = new SecureRandom();
        // Sixteen independent draws from 62 symbols give 62^16 possible keys.
        for (int i = 0; i < 16; i++){
            int x = r.nextInt(symbols.length());
            extPassword += symbols.charAt(x);
        }
    }
    
    protected boolean loadExtSettings() {
        try {
            // Both flags first take their global defaults; a stored entry read below may overwrite
            // them.
            if (ApplicationProps.getRemoveCacheHeaders().equalsIgnoreCase("off")) {
                removeCacheHeadersOn = false;
            } else {
                removeCacheHeadersOn = true;
            }

            // Boolean.parseBoolean yields false when the property is missing.
            armorOn = Boolean.parseBoolean(ESSClient.props.getProperty("armor.on"));
            // Having no key or no file is not a failure: defaults stay and true is returned.
            if(extPassword == null ||!(new File(ApplicationProps.getExtSettingsFile())).exists()) {
                return true;
            }
            Properties props = new Properties();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(ApplicationProps.getExtSettingsFile());
                props.load(fis);
            } finally {
                try { fis.close(); } catch(Exception e){}
            }
            // Each user name has its own entry; a missing entry also keeps the defaults and
            // returns true.
            String settings = props.getProperty(userName);
            if (settings == null) {
                return true;
            }
            byte[] data = Hex.decode(settings);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            byte[] dataDigest = (byte[]) Serializer.deserialize(bais, 4);
            // available() reports exactly the bytes left after the digest entry, so the rest of
            // the buffer becomes the ciphertext.
            data = new byte[bais.available()];
            bais.read(data);
            // The stored record is the serialized digest followed by the ciphertext. The digest
            // covers the encrypted bytes, so it is checked before decryption, and a mismatch
            // raises CoreException(INTEGRITY_CHECK).
            if (!Arrays.equals(CryptoUtil.digest(data), dataDigest)) {
                throw new CoreException(CoreException.INTEGRITY_CHECK);
            }
            data = CryptoUtil.decrypt(data, extPassword.toCharArray());
            bais = new ByteArrayInputStream(data);
            // Reads mirror the write order in saveExtSettings: proxy host, port, user, password,
            // the table, then two flags.
            proxyHost = (String) Serializer.deserialize(bais, 3);
            proxyPort = (Integer) Serializer.deserialize(bais, 2);
            proxyUser = (String) Serializer.deserialize(bais, 3);
            proxyPassword = (String) Serializer.deserialize(bais, 3);
            // Entries are added to the current apl rather than replacing it; the loop ends at the
            // marker or at the end of the data.
            while(bais.available() > 0){
                String key = (String) Serializer.deserialize(bais, 3);
                if(key.equals("End of hashtable"))break;
                byte[] dig = (byte[]) Serializer.deserialize(bais, 4);
                apl.put(key, dig);
            }
            // Both trailing flags are optional: a record that ends after the marker falls back to
            // the global defaults for them.
            try {
                armorOn = (Boolean) Serializer.deserialize(bais, 1);
            } catch (Exception e) {
                armorOn = Boolean.parseBoolean(ESSClient.props.getProperty("armor.on"));
            }
            try{
                removeCacheHeadersOn = (Boolean) Serializer.deserialize(bais, 1);
            } catch (Exception e) {
                if (ApplicationProps.getRemoveCacheHeaders().equalsIgnoreCase("off")) {
                    removeCacheHeadersOn = false;
                } else {
                    removeCacheHeadersOn = true;
                }
                Log.e("Exception", "Can't read removeCacheHeadersOn", e);
            }
        } catch (Exception e){
            // Any failure, including the integrity check, gives false; fields already read before
            // the failure keep their new values.
            Log.e("Exception", "Can't load proxy settings", e);
            return false;
        }
        return true;
    }
    
    /**
     * Serializes proxy settings, the digest table and both flags, encrypts them with extPassword,
     * and rewrites this user's entry in the shared properties file.
     */
    public void saveExtSettings() throws Exception {
        try {
            if (extPassword == null || extPassword.length() == 0){
                generateExtPassword();
            }
            Properties props = new Properties();
            // The existing file is loaded first so entries of other user names survive the
            // rewrite.
            if((new File(ApplicationProps.getExtSettingsFile())).exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(ApplicationProps.getExtSettingsFile());
                    props.load(fis);
                } finally {
                    try { fis.close(); } catch(Exception e){}
                }
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(Serializer.serialize(proxyHost));
            baos.write(Serializer.serialize(proxyPort));
            baos.write(Serializer.serialize(proxyUser));
            baos.write(Serializer.serialize(proxyPassword));
            // Hashtable order is unspecified, but the reader does not depend on it because each
            // key is paired with its own digest.
            Enumeration<String> keys = apl.keys();
            while(keys.hasMoreElements()){
                String key = keys.nextElement();
                baos.write(Serializer.serialize(key));
                baos.write(Serializer.serialize(apl.get(key)));
            }
            // This marker ends the table for the read loop in loadExtSettings; the two flags
            // follow it.
            baos.write(Serializer.serialize("End of hashtable"));
            baos.write(Serializer.serialize(armorOn));
            baos.write(Serializer.serialize(removeCacheHeadersOn));
            byte[] data = baos.toByteArray();
            byte[] dig;
            try {
                // The digest is taken over the ciphertext, which matches loadExtSettings checking
                // it before decrypting.
                data = CryptoUtil.encrypt(data, extPassword.toCharArray());
                dig = Serializer.serialize(CryptoUtil.digest(data));
            } catch (Exception ex) {
                throw new CoreException(CoreException.GENERAL_ERROR, ex);
            }
            // Hex of the serialized digest comes first, then hex of the ciphertext, as one string.
            String res = new String(Hex.encode(dig));
            res += new String(Hex.encode(data));
            props.setProperty(userName,res);
            FileOutputStream fos = null;
            try {
                // The whole file is rewritten with every entry kept in props.
                fos = new FileOutputStream(ApplicationProps.getExtSettingsFile());
                props.store(fos, "");
            } finally {
                try { fos.close(); } catch(Exception e) {}
            }
        } finally {
        }
    }
    
    /**
     * Slot order: extPassword, PIN, cookies, rsaKS, gostKS, tempRsaKS, tempGostKS, authPassword,
     * newAuthPassword; deserializePrivatePart reads them in exactly this order. extPassword is
     * generated here if absent so the key is always in the output.
     */
    protected byte[] serializePrivatePart(char[] keyPass) throws Exception {
        if (extPassword == null || extPassword.length() == 0){
            generateExtPassword();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(Serializer.serialize(extPassword));
        if(pin != null) {
            baos.write(Serializer.serialize(new String(pin)));
        } else {
            baos.write(Serializer.serialize(null));
        }
        baos.write(Serializer.serialize(cookies));
        if (rsaKS != null) {
            baos.write(Serializer.serialize(rsaKS.toByteArray(keyPass))); 
        } else {
            baos.write(Serializer.serialize(null));
        }
        if (gostKS != null) {
            // When gostKS is set but is not an AKKeyStoreSign, the slot is written empty.
            if (gostKS instanceof AKKeyStoreSign) {
                baos.write(Serializer.serialize(gostKS.toByteArray(keyPass)));
            } else {
                baos.write(Serializer.serialize(null));
            }
        } else {
            baos.write(Serializer.serialize(null));
        }
        if (tempRsaKS != null) {
            baos.write(Serializer.serialize(tempRsaKS.toByteArray(keyPass))); 
        } else {
            baos.write(Serializer.serialize(null));
        }
        if (tempGostKS != null) {
            baos.write(Serializer.serialize(tempGostKS.toByteArray(keyPass)));
        } else {
            baos.write(Serializer.serialize(null));
        }
        // Both auth passwords are written only while saveAuthPassword is true; otherwise empty
        // slots are written, which the reader turns back into null and a false flag.
        if ((authPassword != null) && (saveAuthPassword == true)) {
            baos.write(Serializer.serialize(authPassword));
        } else {
            baos.write(Serializer.serialize(null));
        }
        if ((newAuthPassword != null) && (saveAuthPassword == true)) {
            baos.write(Serializer.serialize(newAuthPassword));
        } else {
            baos.write(Serializer.serialize(null));
        }
        return baos.toByteArray();

    }

    protected void deserializePublicPart(byte[] data) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        // read data
        version = (Integer) Serializer.deserialize(bais, 2);
        // Each read consumes one entry in the order serializePublicPart wrote it.
        userName = (String) Serializer.deserialize(bais, 3);
        operationType = (Integer) Serializer.deserialize(bais, 2);
        rsaCertReq = (byte[]) Serializer.deserialize(bais, 4);
        gostCertReq = (byte[]) Serializer.deserialize(bais, 4);
        byte[] temp = (byte[]) Serializer.deserialize(bais, 4);        
        if (temp != null) {
            // Read as an unsigned magnitude, so the leading zero byte from toByteArray does not
            // change the value.
            orderId = new BigInteger(1, temp);
        } else {
            orderId = null;
        }
        temp = (byte[]) Serializer.deserialize(bais, 4);
        if (temp != null) {
            requestId = new BigInteger(1, temp);
        } else {
            requestId = null;
        }
        gostCertGetted = (Boolean) Serializer.deserialize(bais, 1);
        rsaCertGetted = (Boolean) Serializer.deserialize(bais, 1);
        certsPosted = (Boolean) Serializer.deserialize(bais, 1);
        revokeReason = (Integer) Serializer.deserialize(bais, 2);
        interrupted = (Boolean) Serializer.deserialize(bais, 1);
        certsBlocked = (Boolean) Serializer.deserialize(bais, 1);
    }

    /**
     * rsaKS, gostKS, tempRsaKS and tempGostKS must already exist, since they are loaded in place;
     * extPassword must be read first so loadExtSettings at the end can decrypt.
     */
    protected void deserializePrivatePart(byte[] data, char[] keyPass) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        String t;
        extPassword = (String) Serializer.deserialize(bais, 3);
        t = (String) Serializer.deserialize(bais, 3);
        if(t != null) {
            pin = t.toCharArray();
        } else {
            pin = null;
        }
        cookies = (byte[]) Serializer.deserialize(bais, 4); 
        rsaKS.load((byte[]) Serializer.deserialize(bais, 4), keyPass);
        byte[] gostKsBytes = (byte[]) Serializer.deserialize(bais, 4);
        // Key store data that is empty or of 100 bytes or fewer is not loaded into gostKS, and
        // gostKS keeps its current state.
        if (gostKsBytes != null && gostKsBytes.length > 100) {
            gostKS.load(gostKsBytes, keyPass);
        }
        // Both staging stores receive their slots as read, including empty ones.
        tempRsaKS.load((byte[]) Serializer.deserialize(bais, 4), keyPass);
        tempGostKS.load((byte[]) Serializer.deserialize(bais, 4), keyPass);
        // A record that ends after the staging stores makes these reads fail, leaving both auth
        // passwords null.
        try {
            this.authPassword = (String) Serializer.deserialize(bais, 3);
            this.newAuthPassword = (String) Serializer.deserialize(bais, 3);
        } catch (Exception e) {
            this.authPassword = null;  // EOF
            this.newAuthPassword = null;  // EOF
        }
        // The flag follows from whether an auth password was stored, matching
        // serializePrivatePart, which writes one only when the flag is set.
        if (this.authPassword != null) {
            saveAuthPassword = true;
        } else {
            saveAuthPassword = false;
        }
        // When the settings cannot be read, the entry is rewritten from the current fields; a
        // failure there is only logged.
        if (!loadExtSettings()) {
            try {
                saveExtSettings();
            } catch (Exception ex) {
                Log.e("Exception", "ProfileNG: " + ex);
            }
        }
    }

    /**
     * Not written by either serialize method here.
     */
    public boolean isRequestPassword() {
        return requestPassword;
    }

    public void setRequestPassword(boolean requestPassword) {
        this.requestPassword = requestPassword;
    }
}
