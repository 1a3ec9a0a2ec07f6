package kz.dorrelio.essclia.aktest.ccm.core;

import java.net.Authenticator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * Класс хранит информацию об активном профиле и обеспечивает механизмы
 * сериализации и десереализации состояния в историю, а также механизм
 * шифрования паролей с использованием 256 битного ключа AES на базе 256
 * битного SHA-хэша от пароля пользователя, открывающего профиль.
 * Обеспечивает установку свойств прокси подключения к удостоверяющему центру.
 *
 * Дополнительно хранится хэш от пароля для подтверждения корректности
 * пароля профиля.
 */
public class ProfileV02 extends Profile{

    /**
    * Адрес хоста, используемого для проксирования HTTP запросов
    */
    protected String proxyHost = null;

    /**
    * Порт хоста, используемого для проксирования HTTP запросов
    */
    protected short proxyPort = -1;

    /**
    * Имя пользователя, используемая для авторизации на прокси сервере
    */
    protected byte[] proxyUserName = null;

    /**
    * Пароль, используемый для авторизации на прокси сервере
    */
    protected byte[] proxyPassword = null;

    /**
    * Вектор инициализации для алгоритма AES
    */
    protected byte[] initVector = null;

    /**
    * Хэш от ключа, используемого для шифрования паролей
    */
    protected byte[] keyHash = null;

    /**
    * Шифр, используемый для шифрования паролей
    */
    protected transient Cipher cipher = null;

    @Override
    @Deprecated
    public void setProfilePassword(String profilePassword){
        super.setProfilePassword(profilePassword);
    }

    /**
    * Устанавливает пароль профиля.
    *
    * Если пароль не новый, он сверяется с сохранённым хэшем. Для нового пароля
    * сохраняется его хэш, а учётные данные прокси перешифровываются новым ключом.
    *
    * @param profilePassword пароль профиля
    * @param createNew признак установки нового пароля
    *
    * @throws NonCriticalException пароль не совпадает с сохранённым хэшем
    */
    public void setProfilePassword(String profilePassword, boolean createNew) throws NonCriticalException{
        MessageDigest md;
        try{
            md = MessageDigest.getInstance("SHA-256");
        }catch(Exception ex){
            throw new RuntimeException(ex);
        }
        
        // The stored hash is SHA-256 applied twice, while the AES key in encrypt and decrypt is a
        // single SHA-256 of the same bytes, so keyHash can confirm the password without being the
        // key itself.
        byte[] currentKeyHash = md.digest( md.digest(profilePassword.getBytes()) );

        if(!createNew){
            // On a first load keyHash is still null, so any password fails this check until a new
            // one has been set with createNew.
            if(!Arrays.equals(currentKeyHash, keyHash)){
                throw new NonCriticalException(NonCriticalException.INVALID_PASSWORD);
            }else{
                super.setProfilePassword(profilePassword);
            }
        }else{
            keyHash = currentKeyHash;
            
            // The credentials are decrypted with the old password before it is replaced; reading
            // them after the switch would decrypt with the new key.
            String oldProxyUserName = getProxyUserName();
            String oldProxyPassword = getProxyPassword();
            
            super.setProfilePassword(profilePassword);
            
            if(oldProxyUserName != null && oldProxyPassword != null){
                // Re-encrypting also draws a fresh initialization vector, because
                // setProxyCredentials encrypts the user name with genVector set.
                setProxyCredentials(oldProxyUserName, oldProxyPassword);                
            }
        }
    }

    /**
    * Устанавливает свойства прокси подключения к удостоверяющему центру
    */
    public void setHttpClientAndJaxwsTransportProxy(HttpClient httpClient){
        if(proxyHost != null){

            String pUser = getProxyUserName();
            String pPass = getProxyPassword();

            if(pUser != null){
                // The Authenticator and the system properties are process-wide and apply to every
                // connection in the JVM, not only to the given client.
                System.setProperty ("http.auth.preference", "basic");
                Authenticator.setDefault(new AuthenticatorImpl(pUser, pPass));
            }

            System.setProperty("proxyHost", proxyHost);
            System.setProperty("proxyPort", Short.toString(proxyPort));

            if( httpClient != null ){
                httpClient.getHostConfiguration().setProxy(proxyHost, proxyPort);
                // When no user name is set, credentials are still registered with null user and
                // password.
                httpClient.getState().setProxyCredentials(new AuthScope(proxyHost, proxyPort),
                        new UsernamePasswordCredentials(pUser, pPass));
                List<String> authPrefs = new ArrayList<String>(2);
                authPrefs.add("Basic");
                // Basic authentication is put first here to match the http.auth.preference setting
                // above.
                httpClient.getParams().setParameter("http.auth.scheme-priority", authPrefs);
            }
        }
    }

    /**
     * Возвращает адрес прокси сервера.
     */
    public String getProxyHost()  {
        return proxyHost;
    }

    /**
     * Возвращает порт прокси сервера.
     */
    public short getProxyPort() {
        return proxyPort;
    }

    /**
     * Возвращает расшифрованное имя пользователя, используемое для
     * авторизации на прокси сервере.
     */
    public String getProxyUserName()  {
        return proxyUserName == null ? null : new String(decrypt(proxyUserName));
    }

    /**
     * Возвращает расшифрованный пароль для авторизации на прокси сервере.
     */
    public String getProxyPassword(){
        return proxyPassword == null ? null : new String(decrypt(proxyPassword));
    }

    /**
     * Устанавливает адрес прокси сервера.
     */
    public void setProxyHost(String proxyHost) {
      this.proxyHost = proxyHost;
    }

    /**
     * Устанавливает порт прокси сервера.
     */
    public void setProxyPort(short proxyPort) {
      this.proxyPort = proxyPort;
    }

    /**
     * Устанавливает имя пользователя и пароль для авторизации на прокси
     * сервере, сохраняя их в зашифрованном виде.
     */
    public void setProxyCredentials(String username, String password){
        if(username == null){
            proxyUserName = null;
            proxyPassword = null;
        }else{
            // Only the user name generates a new vector; the password then reuses it, and both
            // fields must be decrypted with that same initVector.
            proxyUserName = encrypt(true, username.getBytes());
            // A non-null user name with a null password throws a NullPointerException here.
            proxyPassword = encrypt(false, password.getBytes());
        }
    }
 
    /**
     * Производит шифрование данных, чтобы не допустить просмотра паролей
     * в файле истории
     *
     * @param genVector Генерировать ли новый вектор инициализации
     * @param data Исходные данные
     *
     * @return Зашифрованные данные
     */
    protected byte[] encrypt(boolean genVector, byte[] data){
        try{
            // An empty array is returned unchanged rather than encrypted, so decrypt must skip
            // empty input in the same way.
            if( data.length != 0 ){
                if(genVector){
                    // A 16-byte vector matches the AES block size that CBC requires.
                    initVector = new byte[16];
                    SecureRandom random = new SecureRandom();
                    random.nextBytes(initVector);                
                }

                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // Example: the key is the 32-byte SHA-256 of the profile password, which gives
                // AES-256.
                byte[] keyData = digest.digest(getProfilePassword().getBytes());
                SecretKeySpec key = new SecretKeySpec(keyData, "AES");

                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(initVector));
                data = cipher.doFinal(data);
            }
            return data;
        }catch(Exception ex){
            throw new RuntimeException("Error on cipher initialization", ex);
        }
    }

    /**
     * Производит дешифрование данных, сохраненных в файле истории
     *
     * @param data Зашифрованные данные
     *
     * @return Расшифрованные данные
     */
    protected byte[] decrypt(byte[] data){
        try{
            if(data.length != 0){
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] keyData = digest.digest(getProfilePassword().getBytes());
                SecretKeySpec key = new SecretKeySpec(keyData, "AES");

                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The vector is the one kept in initVector, so changing it without re-encrypting
                // both credentials makes them unreadable.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(initVector));
                data = cipher.doFinal(data);
            }
            return data;
        }catch(Exception ex){
            throw new RuntimeException("Error on cipher initialization", ex);
        }
    }

    /**
     * Загрузка конфигурации из истории операций.
     *
     */
    public static ProfileV02 loadFromJournal(String profileFolder) throws CoreException{
        Profile localVersion = Profile.loadFromJournal(profileFolder);
        // A profile saved as ProfileV02 is returned as is; an older Profile is copied field by
        // field into a new ProfileV02.
        if( localVersion instanceof ProfileV02 ){
            return (ProfileV02)localVersion;
        }else{
            ProfileV02 profile = new ProfileV02();

            profile.setUserName(localVersion.getUserName());

            profile.certsPosted                  = localVersion.certsPosted;
            profile.filesRenaimed                = localVersion.filesRenaimed;
            profile.gostCertGetted               = localVersion.gostCertGetted;
            profile.gostCertReq                  = localVersion.gostCertReq;
            profile.interrupted                  = localVersion.interrupted;
            profile.oldRsaKeyStore               = localVersion.oldRsaKeyStore;
            profile.operationDate                = localVersion.operationDate;
            profile.operationType                = localVersion.operationType;
            profile.orderId                      = localVersion.orderId;
            // The folder comes from the argument, not from the loaded profile.
            profile.profileFolder                = profileFolder;
            profile.requestId                    = localVersion.requestId;
            profile.revokeReason                 = localVersion.revokeReason;
            profile.rsaCertGetted                = localVersion.rsaCertGetted;
            profile.rsaCertReq                   = localVersion.rsaCertReq;
            profile.tempCreated                  = localVersion.tempCreated;
            profile.tempDeleted                  = localVersion.tempDeleted;

            String password = null;
            int i = 0;
            // The loop repeats until a password has been accepted; a password that opens neither
            // key store leads to another pass.
            do{
              // на первом проходе работа приложения завершается
              if(i == 0)
                  System.exit(1);

                // проверка пароля
                try {
                    new RsaKeyStore(profile.getRsaKeyStore(), password);
                } catch (Exception ex) {
                    try {
                        new RsaKeyStore(profile.getRsaTempKeyStore(), password);
                    } catch (Exception ex2) {
                      // When neither the main nor the temporary key store accepts the password, it
                      // is not stored.
                      continue;
                    }
                }
                try{
                    // Setting the password as new stores its hash, so later loads can check it
                    // with createNew set to false.
                    profile.setProfilePassword(password, true);
                }catch(Exception ex){
                    throw new CoreException(CoreException.GENERAL_ERROR, ex);
                }
            }while(profile.getProfilePassword() == null);
            // The converted profile is written back, so the next load finds a ProfileV02 directly.
            profile.saveToJournal();

            return profile;
        }
    }
}
