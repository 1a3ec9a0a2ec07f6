/*
 * Holds the state of one local user profile and of the operation in progress on it:
 * initialization, key reissue, password change or certificate revocation. That state is persisted
 * as a Java-serialized journal file, so an interrupted operation can be picked up again.
 * setProfileFolder must run first, because every path getter and both journal methods build on
 * profileFolder. saveToJournal keeps a backup copy while it writes, and loadFromJournal restores
 * that backup if a save was cut off. The password, PIN and key store objects are transient: they
 * are never written and come back null after loading.
 */
package kz.dorrelio.essclia.aktest.ccm.core;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Содержит информацию о локальном профиле пользователя
 */
public class Profile implements Serializable {

    /**
     * Transient: not written to the journal, so a profile read back by loadFromJournal needs the
     * password set again before getOldRsaKeyStore can work.
     */
    private transient String profilePassword = null;
    private transient String pin = null;
    private transient RsaKeyStore newRsaKeyStore = null;
    /**
     * GostKeyStore has no members; this field and the next only hold references and are not
     * serialized.
     */
    private transient GostKeyStore newGostKeyStore = null;
    private transient GostKeyStore currentGostKeyStore = null;
    /**
     * After setProfileFolder this holds a lower-cased path ending in a backslash; unlike the
     * transient fields, it is serialized with the journal.
     */
    protected String profileFolder = null;
    private String userName = null;
    /**
     * The archive subfolder name, appended directly to profileFolder, which already ends in a
     * backslash.
     */
    private static final String ARCH = "arch\\";
    /**
     * Нет операции
     */
    public static final int OP_NOTHING = 0;
    /**
     * Инициализация профиля
     */
    public static final int OP_INITIALLIZATION = 1;
    /**
     * Перевыпоск ключей
     */
    public static final int OP_REISSUING = 2;
    /**
     * Изменение пароля
     */
    public static final int OP_CHANGE_PASSWORD = 3;
    /**
     * Отзыв сертификатов
     */
    public static final int OP_REVOKE_CERTS = 4;
    /**
     * Тип проводимой операции
     */
    protected int operationType;
    /**
     * Дата проводимой операции
     */
    protected String operationDate;
    /**
     * Отвязаны все файлы и добавлена дата к имени
     */
    protected boolean filesRenaimed;
    /**
     * PKCS10 RSA
     */
    protected byte[] rsaCertReq;
    /**
     * PKCS10 GOST
     */
    protected byte[] gostCertReq;
    /**
     * Заказ
     */
    protected BigInteger orderId;
    /**
     * Запрос сертификата
     */
    protected BigInteger requestId;
    /**
     * RSA сертификат качен
     */
    protected boolean rsaCertGetted;
    /**
     * Gost сертификат качен
     */
    protected boolean gostCertGetted;
    /**
     * Сертификаты загружены в прикладу
     */
    protected boolean certsPosted;
    /**
     * Временное хранилище удалено
     */
    protected boolean tempDeleted;
    /**
     * Обоснование
     */
    protected int revokeReason;
    /**
     * Временное хранилище создано
     */
    protected boolean tempCreated;
    /**
     * Операция прервана
     */
    protected boolean interrupted;
    /**
     * Старый RSA кероестор
     */
    protected byte[] oldRsaKeyStore;
    /**
     * Формат даты и времени для файлов
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss_");

    /**
     * Конструктор профиля
     */
    public Profile() {
        // Starts from the same defaults reset gives, so a new profile and a reset one have the
        // same operation state.
        reset();
    }

    /**
     * Чиститаем все поля
     */
    public void reset() {
        // reset clears only the operation state; userName, profileFolder, oldRsaKeyStore and the
        // transient fields keep their values.
        operationType = OP_NOTHING;
        // Clearing operationDate makes the next saveToJournal stamp a fresh time, which also
        // changes every archive file name built from it.
        operationDate = null;
        filesRenaimed = false;
        rsaCertReq = null;
        gostCertReq = null;
        orderId = null;
        requestId = null;
        gostCertGetted = false;
        rsaCertGetted = false;
        certsPosted = false;
        tempDeleted = false;
        // -1 is the value left when no revoke reason has been set.
        revokeReason = -1;
        tempCreated = false;
        interrupted = false;
    }

    /**
     * @return Пароль профиля
     */
    public String getProfilePassword() {
        return profilePassword;
    }

    /**
     * @param profilePassword Пароль профиля
     */
    public void setProfilePassword(String profilePassword) {
        this.profilePassword = profilePassword;
    }

    /**
     * @return PIN токена из ксоторого будитдет установлен временный контейнер
     */
    public String getPin() {
        return pin;
    }

    /**
     * @param pin PIN токена из ксоторого будитдет установлен временный контейнер
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * @return Новый RSA гоустсторадж
     */
    public RsaKeyStore getNewRsaKeyStore() {
        return newRsaKeyStore;
    }

    /**
     * @param newRsaKeyStore Новый RSA гоустсторадж
     */
    public void setNewRsaKeyStore(RsaKeyStore newRsaKeyStore) {
        this.newRsaKeyStore = newRsaKeyStore;
    }

    /**
     * @return Новый Gost гоустсторадж
     */
    public GostKeyStore getNewGostKeyStore() {
        return newGostKeyStore;
    }

    /**
     * @param newGostKeyStore Новый Gost гоустсторадж
     */
    public void setNewGostKeyStore(GostKeyStore newGostKeyStore) {
        this.newGostKeyStore = newGostKeyStore;
    }

    /**
     * @return Текущий Gost гоустсторадж
     */
    public GostKeyStore getCurrentGostKeyStore() {
        return currentGostKeyStore;
    }

    /**
     * @param currentGostKeyStore Текущий Gost гоустсторадж
     */
    public void setCurrentGostKeyStore(GostKeyStore currentGostKeyStore) {
        this.currentGostKeyStore = currentGostKeyStore;
    }

    /**
     * @return Имя пользователя (подлежащее)
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName Имя пользователя (подлежащее)
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileFolder() {
        return profileFolder;
    }

    /**
     * Очищаем папку от левых данных
     *
     * @param profileFolder Путь к папке
     */
    public void setProfileFolder(String profileFolder) {
        // Lower-cases the path and strips a trailing ".profile" or "backup.profile", so a journal
        // file path maps back to its folder. Example: "C:\\P\\backup.profile" becomes "c:\\p\\".
        String pf = profileFolder.toLowerCase().replaceAll("(backup){0,1}\\.profile$", "");
        // Guarantees a trailing backslash so that ARCH and the journal file names append to a
        // proper folder path.
        if (!pf.endsWith("\\")) {
            pf += "\\";
        }
        (new File(pf + Profile.ARCH)).mkdirs();
        this.profileFolder = pf;
    }

    /**
     * @return Временное хранилище
     */
    public String getTempKeyStore() {
        // The path getters concatenate onto whatever profileFolder holds; before setProfileFolder
        // that is null, and the path starts with the text null.
        return this.profileFolder + "\\temp.p12";
    }

    /**
     * @return Временное хранилище Gost
     */
    public String getGostTempKeyStore() {
        return this.profileFolder + "\\gost_temp.bin";
    }

    /**
     * @return Временное хранилище Rsa
     */
    public String getRsaTempKeyStore() {
        return this.profileFolder + "\\rsa_temp.bin";
    }

    /**
     * @return Текущее гоустсторадж для Gost сертификата
     */
    public String getGostKeyStore() {
        return this.profileFolder + "\\gost.p12";
    }

    /**
     * @return Текущее гоустсторадж для Rsa сертификата
     */
    public String getRsaKeyStore() {
        return this.profileFolder + "\\rsa.p12";
    }

    /**
     * @return Текущий Rsa сертификат
     */
    public String getRsaCert() {
        return this.profileFolder + "\\rsa.cer";
    }

    /**
     * @return Текущий Gost сертификат
     */
    public String getGostCert() {
        return this.profileFolder + "\\gost.cer";
    }

    /**
     * @return Файл журнала
     */
    public File getJournal() {
        return getJournal(this.profileFolder);
    }

    public File getJournalBackup() {
        return getJournalBackup(this.profileFolder);
    }

    /**
     * Прервана ли операция
     *
     * @param interrupted Флаг завершения операции
     */
    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public boolean isFilesRenaimed() {
        return filesRenaimed;
    }

    public void setFilesRenaimed(boolean filesRenaimed) {
        this.filesRenaimed = filesRenaimed;
    }

    public byte[] getRsaCertReq() {
        return rsaCertReq;
    }

    public void setRsaCertReq(byte[] rsaCertReq) {
        this.rsaCertReq = rsaCertReq;
    }

    public byte[] getGostCertReq() {
        return gostCertReq;
    }

    public void setGostCertReq(byte[] gostCertReq) {
        this.gostCertReq = gostCertReq;
    }

    public BigInteger getOrderId() {
        return orderId;
    }

    public void setOrderId(BigInteger orderId) {
        this.orderId = orderId;
    }

    public BigInteger getRequestId() {
        return requestId;
    }

    public void setRequestId(BigInteger requestId) {
        this.requestId = requestId;
    }

    public boolean isRsaCertGetted() {
        return rsaCertGetted;
    }

    public void setRsaCertGetted(boolean rsaCertGetted) {
        this.rsaCertGetted = rsaCertGetted;
    }

    public boolean isGostCertGetted() {
        return gostCertGetted;
    }

    public void setGostCertGetted(boolean gostCertGetted) {
        this.gostCertGetted = gostCertGetted;
    }

    public boolean isCertsPosted() {
        return certsPosted;
    }

    public void setCertsPosted(boolean certsPosted) {
        this.certsPosted = certsPosted;
    }

    public boolean isTempDeleted() {
        return tempDeleted;
    }

    public void setTempDeleted(boolean tempDeleted) {
        this.tempDeleted = tempDeleted;
    }

    public int getRevokeReason() {
        return revokeReason;
    }

    public void setRevokeReason(int revokeReason) {
        this.revokeReason = revokeReason;
    }

    /**
     * Archive names put operationDate in front of the file name. For a folder c:\p\ the result is
     * c:\p\arch\ followed by the stamp (fourteen digits and an underscore) and gost.cer.
     * operationDate is null until the first saveToJournal, which puts a literal null in the name.
     */
    public String getGostCertWithAddition() {
        return this.profileFolder + Profile.ARCH + operationDate + "gost.cer";
    }

    public String getRsaCertWithAddition() {
        return this.profileFolder + Profile.ARCH + operationDate + "rsa.cer";
    }

    public String getGostKeyStoreWithAddition() {
        return this.profileFolder + Profile.ARCH + operationDate + "gost.p12";
    }

    public String getRsaKeyStoreWithAddition() {
        return this.profileFolder + Profile.ARCH + operationDate + "rsa.p12";
    }

    public boolean isTempCreated() {
        return tempCreated;
    }

    public void setTempCreated(boolean tempCreated) {
        this.tempCreated = tempCreated;
    }

    /**
     * Rebuilds a PKCS12 key store from the stored bytes with the Bouncy Castle provider named BC,
     * unlocked with the transient profilePassword.
     */
    public KeyStore getOldRsaKeyStore() throws CoreException {
        KeyStore ks = null;
        try {
            ks = KeyStore.getInstance("PKCS12", "BC");
            ks.load(new ByteArrayInputStream(oldRsaKeyStore), profilePassword.toCharArray());
        } catch (Exception e) {
            // Every failure is wrapped as GENERAL_ERROR with its cause: a missing BC provider,
            // null bytes, a null password after loading from the journal, a wrong password or
            // damaged data.
            throw new CoreException(CoreException.GENERAL_ERROR, e);
        }
        return ks;
    }

    /**
     * These bytes are not transient, so they travel with the journal and survive reset.
     */
    public void setOldRsaKeyStore(byte[] oldRsaKeyStore) {
        this.oldRsaKeyStore = oldRsaKeyStore;
    }

    /**
     * The journal is the file .profile inside the folder, for example c:\p\.profile;
     * setProfileFolder strips this suffix again when given such a path.
     */
    private static File getJournal(String profileFolder) {
        return new File(profileFolder + ".profile");
    }

    /**
     * The backup is backup.profile in the same folder; if it exists, a save did not finish.
     */
    private static File getJournalBackup(String profileFolder) {
        return new File(profileFolder + "backup.profile");
    }

    protected static Profile loadFromJournal(String profileFolder) throws CoreException {

        //восстанавливаем журнал если это необходимо
        if (getJournalBackup(profileFolder).exists()) {
            // A leftover backup is treated as the last complete journal, so the possibly
            // half-written journal is deleted first to let the rename take its name.
            getJournal(profileFolder).delete();
            // File.delete and File.renameTo report failure only through their return values, so
            // the code rechecks existence and turns any failure into a CoreException.
            if (getJournal(profileFolder).exists()) {
                throw new CoreException(CoreException.CANT_DELETE_FILE, getJournal(profileFolder).getAbsolutePath());
            }
            getJournalBackup(profileFolder).renameTo(getJournal(profileFolder));
            if (getJournalBackup(profileFolder).exists()) {
                throw new CoreException(CoreException.CANT_RENAME_FILE, getJournalBackup(profileFolder).getAbsolutePath());
            }
        }

        // Reads a single object; a class mismatch or any deserialization error becomes
        // GENERAL_ERROR.
        if (getJournal(profileFolder).exists()) {
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                fileInputStream = new FileInputStream(getJournal(profileFolder));
                objectInputStream = new ObjectInputStream(fileInputStream);
                return (Profile) objectInputStream.readObject();
            } catch (Exception e) {
                throw new CoreException(CoreException.GENERAL_ERROR, e);
            } finally {
                // Either stream may be null if opening failed; the swallowed exceptions cover that
                // case as well as errors on close.
                try {
                    objectInputStream.close();
                } catch (Exception e) {
                }
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                }
            }
        }

        // Returned when neither a journal nor a backup exists for the folder.
        return null;
    }

    public void saveToJournal() throws CoreException {
        // The stamp is set on the first save and kept on later ones, so all archive names of one
        // operation share it until reset.
        if (operationDate == null) {
            operationDate = sdf.format(new Date());
        }
        // Moves the current journal aside first, so a complete copy stays on disk while the new
        // one is written. If no journal exists yet, renameTo fails quietly and the check below
        // still passes.
        getJournal().renameTo(getJournalBackup());
        if (getJournal().exists()) {
            throw new CoreException(CoreException.CANT_RENAME_FILE, getJournal().getAbsolutePath());
        }
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // If writing fails, the exception leaves backup.profile in place, and the next
            // loadFromJournal restores it in place of the partial journal.
            fos = new FileOutputStream(getJournal());
            oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
        } catch (Exception e) {
            throw new CoreException(CoreException.GENERAL_ERROR, e);
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
            try {
                oos.close();
            } catch (Exception e) {
            }
        }
        // The backup is removed only after a successful write; a leftover backup would make
        // loadFromJournal replace this newer journal with the older copy.
        getJournalBackup().delete();
        if (getJournalBackup().exists()) {
            throw new CoreException(CoreException.CANT_DELETE_FILE, getJournalBackup().getAbsolutePath());
        }
    }

    @Override
    public String toString() {
        // Shows only the user name, which is null until setUserName is called.
        return userName;
    }
}
