/*
 * Keeps application settings in static fields that the rest of the app reads through getters. init
 * takes a Properties set and parses request size limits, password-cache options, the no-cache
 * exclusion list, permitted cookies and the auto-auth flag, then reads an optional conf.settings
 * file from the home folder for a cached auth time and a profile file and password. loadRootCerts
 * separately reads two CA certificates from raw resources. The path getters join the home folder
 * with fixed file names. Because init appends the separator to the home folder, it must run once
 * before those getters; a second call would append another separator.
 */
package kz.dorrelio.essclia.aktest.ccm;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.R;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.ccm.core.X509Tools;

public class ApplicationProps
{   
    // Домашнаяя директория приложения
    private static String homeFolder = ESSClient.APPDATA;
    private static String profileFile = null;
    private static String profilePass = null;
    /**
     * Filled from conf.settings; it stays 0 when that file or its key is missing.
     */
    private static long cacheAuthPass = 0L;
    // RSA сертификат УЦ
    private static X509Certificate rsaCert;
    // ГОСТ сертификат УЦ
    private static X509Certificate gostCert;
    // Максимальная длинна отдельной строки http запроса (Endpoint)
    private static int maxInitLineSize;
    // Максимальная длинна http заголовков (Endpoint)
    private static int maxHeaderSize;
    // Максимальный размер чанка (Endpoint)
    private static int maxChunkSize;
    // Время кеширования пароля от профиля (Cache)
    private static long cachePass;
    private static boolean cacheAsk;
    // Настройки графического интерфейса
    private static Properties guiConf;
    private static boolean essProxy;
    private static String logoutUri;

    private static String removeCacheHeaders;

    private static ArrayList<String> noCacheExcludeList;

    private static boolean autoPassAuth;

    private static List<String> permitted_cookies;


    /**
     * Parses settings in a fixed order, and an exception from a required key stops every step
     * after it.
     */
    public static void init(Properties props)
    {
        homeFolder = homeFolder + System.getProperty("file.separator");

        String val = props.getProperty("request.maxinitlinesize");
        if (val != null) {
            // Each of the three size limits changes only when its key is present and parses as an
            // int; otherwise it keeps its earlier value, 0 at first.
            try {
                maxInitLineSize = Integer.parseInt(val);

            } catch (Exception _ex) {
            }
        }

        val = props.getProperty("request.maxheadersize");
        if (val != null) {
            try {
                maxHeaderSize = Integer.parseInt(val);

            } catch (Exception _ex) {
            }
        }

        val = props.getProperty("request.maxchunksize");
        if (val != null) {
            try {
                maxChunkSize = Integer.parseInt(val);

            } catch (Exception _ex) {
            }
        }

        // cache.pass is required: a missing or non-numeric value makes parseLong throw
        // NumberFormatException out of init, so the settings after it are not read.
        cachePass = Long.parseLong(props.getProperty("cache.pass"));

        // parseBoolean gives true only for "true" in any letter case; a missing key gives false.
        cacheAsk = Boolean.parseBoolean(props.getProperty("cache.ask"));

        removeCacheHeaders = props.getProperty("remove.cache.headers");
        logoutUri = props.getProperty("logout.uri");

        noCacheExcludeList = new ArrayList<String>();
        // Reads nocache.exclude.0, .1 and onward, and stops at the first missing index, so with
        // keys .0, .1 and .3 only the first two are kept.
        int i = 0;
        String exclude = props.getProperty("nocache.exclude." + i);
        while (exclude != null) {
            noCacheExcludeList.add(exclude);
            i += 1;
            exclude = props.getProperty("nocache.exclude." + i);
        }

        permitted_cookies = new ArrayList();
        // permitted_cookies is also required, and a missing key throws here; a value of "a;b"
        // gives the list [a, b].
        for (String value : props.getProperty("permitted_cookies").split(";")) {
            permitted_cookies.add(value);
        }

        autoPassAuth = Boolean.parseBoolean(props.getProperty("auto.pass.auth"));

        Properties addConf = new Properties();
        FileInputStream fis = null;
        try {
            // conf.settings is optional; any failure here is swallowed and leaves the values
            // already held.
            fis = new FileInputStream(homeFolder + "conf.settings");
            addConf.load(fis);
            // A missing key gives 0, but a non-numeric value throws before profile.file and
            // profile.pass are read.
            cacheAuthPass = Long.parseLong(addConf.getProperty("cache.authpass", "0"));
            // A negative value is replaced with Long.MAX_VALUE >> 7, which is 72057594037927935.
            if (cacheAuthPass < 0) cacheAuthPass = Long.MAX_VALUE >> 7;
            profileFile = addConf.getProperty("profile.file");
            profilePass = addConf.getProperty("profile.pass");
        } catch (Exception _ex) {
        } finally {
            try {
                // fis is still null when the file could not be opened, and the empty catch absorbs
                // the exception that close then throws.
                fis.close();
            } catch (Exception _ex) {
            }
        }
    }

    public static String getProfileFile() {
        return profileFile;
    }

    public static String getProfilePass() {
        return profilePass;
    }

    /**
     * Reads the rsa and gost raw resources fully into memory and parses each with
     * X509Tools.parseCertificate, passing true for the first and false for the second.
     */
    public static void loadRootCerts(Resources r) throws CoreException
    {
        InputStream is = null;
        try
        {
            int c;
            byte[] data = new byte[4096];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            is = r.openRawResource(R.raw.rsa);
            // Stops when read returns -1 at end of stream, and also on 0.
            for(c = is.read(data); c > 0; c = is.read(data)) baos.write(data, 0, c);
            is.close();
            rsaCert = X509Tools.parseCertificate(baos.toByteArray(), true);

            // The buffer is reset so the second certificate's bytes are not appended after the
            // first's.
            baos.reset();
            is = r.openRawResource(R.raw.gost);
            for(c = is.read(data); c > 0; c = is.read(data)) baos.write(data, 0, c);
            gostCert = X509Tools.parseCertificate(baos.toByteArray(), false);
        }
        catch(CoreException e)
        {
            // A CoreException passes through unchanged; any other exception is wrapped with
            // GENERAL_ERROR.
            throw e;
        }
        catch (Exception e)
        {
            throw new CoreException(CoreException.GENERAL_ERROR, e);
        }
        finally
        {
            try
            {
                // Closes the second stream; the first was closed right after its read.
                is.close();
            }
            catch (Exception e){}
        }
    }

    public static InputStream getTrustStoreStream()
    {
        // Opens a new stream on every call, so the caller owns it and must close it.
        return ESSClient.r.openRawResource(R.raw.server_truststore);
    }

    public static String getTrustStorePassword()
    {
        return "123456";
    }

    public static X509Certificate getRsaCaCertificate() {
        return rsaCert;
    }

    public static X509Certificate getGostCaCertificate() {
        return gostCert;
    }

    public static String getWsdlLocation() {
        // Looked up through ESSClient.RS.getMessage under the key "wsdl.location", not taken from
        // the wsdl_location field that StartActivity parses.
        return ESSClient.RS.getMessage("wsdl.location");
    }

    public static String getGostCrl() {
        return homeFolder + "gost.crl";
    }
    public static String getRsaCrl() {
        return homeFolder + "rsa.crl";
    }

    public static String getHomeFolder() {
        return homeFolder;
    }

    public static String getTempCer(){
        return homeFolder + "temp.cer";
    }

    public static String getTempP12(){
        return homeFolder + "temp.p12";
    }

    public static String getLogConfFile(){
        return homeFolder + "log.conf";
    }

    public static String getProfilesFile(){
        return homeFolder + ".profiles";
    }

    public static String getLocaleFile(){
        return homeFolder + "locale.cfg";
    }

    public static boolean isAutoPassAuth(){
        return autoPassAuth;
    }

    public static String getRemoveCacheHeaders(){
        return removeCacheHeaders;
    }

    public static List<String> getPermitted_cookies() {
        return permitted_cookies;
    }

    public static String getExtSettingsFile(){
        return homeFolder + "ext.settings";
    }

    public static String getLockFile(){
        return homeFolder + ".lock";
    }

    public static String getPkcs11ConfFile(){
        return homeFolder + "pkcs11.conf";
    }

    public static String getArmorDll(){
        return homeFolder + "libarmor.dll";
    }

    public static boolean isEssProxy() {
        return essProxy;
    }

    public static int getMaxChunkSize() {
        return maxChunkSize;
    }

    public static int getMaxHeaderSize() {
        return maxHeaderSize;
    }

    public static int getMaxInitLineSize() {
        return maxInitLineSize;
    }

    public static boolean isCacheAsk() {
        return cacheAsk;
    }

    public static long getCachePass() {
        return cachePass;
    }

    /**
     * Returns the list itself, so a change made by any caller is seen by every later caller.
     */
    public static ArrayList<String> getNoCacheExcludeList() {
        return noCacheExcludeList;
    }

    public static Properties getGuiConf() {
        return guiConf;
    }

    public static String getLogoutUri() {
        return logoutUri;
    }
}
