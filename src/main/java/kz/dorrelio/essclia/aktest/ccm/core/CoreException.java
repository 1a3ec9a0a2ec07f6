/*
 * Carries a failure as either a numeric code from the constants below or a module code string,
 * plus an optional text parameter. The message is not fixed when the exception is built.
 * getMessage picks a resource key from the module code or the numeric code on each call and passes
 * the parameter to ESSClient.RS.getMessage. No constructor sets both moduleCode and code, so a
 * non-null moduleCode marks an exception built from a module string. Constructors that take a
 * Throwable keep it as the cause.
 */
package kz.dorrelio.essclia.aktest.ccm.core;

import kz.dorrelio.essclia.aktest.ESSClient;

/**
 * Специализированное исключение для ядра
 */
public class CoreException extends Exception {
    /**
     * Общая ошибка
     */
    public static final int GENERAL_ERROR = 1;
    /**
     * Ошибка соединения с KCMR
     */
    public static final int CONNECTION_KCMR_ERROR = 2;
    /**
     * Ошибка соединения с ECS
     */
    public static final int CONNECTION_ECS_ERROR = 3;
    /**
     * KCMR возвратил ошибку при обработке команды
     */
    public static final int KCMR_ERROR = 4;
    /**
     * Неверные аргументы
     */
    public static final int BAD_ARGUMENTS = 5;
    /**
     * Ошибка при загрузке proxy свойств
     */
    public static final int CANT_LOAD_PROX = 6;
    /**
     * Плохой адрес файла
     */
    public static final int BAD_FILE_ADDRESS = 7;
    /**
     * Существует контейнер с таким именем
     */
    public static final int CONTAINER_EXISTS = 8;
    /**
     * Неверный пароль
     */
    public static final int INVALID_PASSWORD = 9;
    /**
     * Контейнер не существует
     */
    public static final int CONTAINER_NOT_EXISTS = 10;
    /**
     * Сертификат не установлен
     */
    public static final int CERTIFICATE_NOT_SET = 11;
    /**
     * Слишком длинная идентификация
     */
    public static final int ALIAS_TOO_MUTCH = 12;
    /**
     * Контейнер пустойс
     */
    public static final int EMPTY_CONTAINER = 13;
    /**
     * Профиль не пустой
     */
    public static final int PROFILE_NOT_EMPTY = 14;
    /**
     * Ошибка при попытке удаления файла
     */
    public static final int CANT_DELETE_FILE = 15;
    /**
     * Ошибка запуска процесса
     */
    public static final int RUN_PROCESS_ERROR = 16;
    /**
     * Ошибка при извлечении настроек
     */
    public static final int GET_PROFILES = 17;
    /**
     * Ошибка при сохранении настроек
     */
    public static final int SAVE_PROFILES = 18;
    /**
     * Профиль пустой
     */
    public static final int PROFILE_EMPTY = 19;
    /**
     * Ошибка при загрузке CRL
     */
    public static final int LOAD_CRLS = 20;
    /**
     * Ошибка при скачивании CRL
     */
    public static final int DOWNLOAD_CRLS = 21;
    /**
     * Ошибка при переименовании файлов
     */
    public static final int CANT_RENAME_FILE = 22;
    /**
     * Профиль не найден
     */
    public static final int PROFILE_NOT_FOUND = 23;
    /**
     * KCMR возвратил null при разборе PKCS7
     */
    public static final int KCMR_ERROR_PKCS7_NULL = 24;
    /**
     * KCMR возвратил ошибку при обработке команды
     */
    public static final int KCMR_ERROR_UNKNOWN = 25;
    /**
     * В ответе от KCMR отсутствует сертификат
     */
    public static final int KCMR_CERT_NOT_SET_IN_RESP = 26;
    /**
     * При попытке сохранения PKCS10 структуры
     */
    public static final int SAVE_CERT_REQUEST_STRUCTURE = 27;
    /**
     * При попытке загрузки PKCS10 структуры
     */
    public static final int LOAD_CERT_REQUEST_STRUCTURE = 28;
    /**
     * При попытке разбора PKCS10 структуры
     */
    public static final int CANT_PARSE_PKCS10 = 29;
    /**
     * При попытке загрузки сертификата
     */
    public static final int CANT_PARSE_CERTIFICATE = 30;
    /**
     * Файл не найден
     */
    public static final int FILE_NOT_FOUND = 31;
    /**
     * Тариф не найден
     */
    public static final int TARIFF_NOT_FOUND = 32;
    /**
     * Code 33 has no Javadoc; getMessage maps it to key error.ce.banknotfound with the parameter.
     */
    public static final int BANK_NOT_FOUND = 33;
    /**
     * Code 34; getMessage maps it to key error.ce.banktoomatch.
     */
    public static final int BANK_TOO_MATCH = 34;
    /**
     * Слишком много запросов (сертов)
     */
    public static final int REQUESTS_TOO_MATCH = 35;
    /**
     * Codes 36 to 40 have no Javadoc; getMessage maps them in order to keys
     * error.ce.profileexists, error.ce.copyfile, error.ce.backupexists, error.ce.cantwritefile and
     * error.ce.cantreadfile.
     */
    public static final int PROFILE_EXISTS = 36;
    public static final int CANT_COPY_FILE = 37;
    public static final int PROFILE_BACKUP_EXISTS = 38;
    public static final int CANT_WRITE_FILE = 39;
    public static final int CANT_READ_FILE = 40;
    /**
     * Ошибка проверки целостности
     */
    public static final int INTEGRITY_CHECK = 41;
    /**
     * Пароль на контейнер неверный
     */
    public static final int INVALID_CONTAINER_PASSWORD = 42;
    /**
     * Неверная подпись
     */
    public static final int INVALID_SIGNATURE = 43;
    /**
     * Неверный PIN
     */
    public static final int BAD_PIN = 44;
    /**
     * Слишком много слотов
     */
    public static final int TOO_MUCH_SLOTS = 45;
    /**
     * Свободные слоты отсутствуют
     */
    public static final int NO_SLOTS = 46;
    /**
     * Неверный код ответа с ЦР
     */
    public static final int INV_RESPCODE_ECS = 47;
    /**
     * Отсутствуют необходимые заголовки ЦР
     */
    public static final int ECS_HEADERS_NEED = 48;
    /**
     * Неверный пароль на шлюз
     */
    public static final int INV_GW_PASS = 49;
    /**
     * Смена пароля на текущем сертификате
     */
    public static final int CHANGE_GW_PASS = 50;

    /**
     * Код ошибки
     */
    private int code;
    /**
     * параметр для генерации сообщения
     */
    private String parameter;
    /**
     * Код модуля
     */
    private String moduleCode;

    /**
     * Конструктор для сообщений с кодами модулей
     *
     * @param module
     */
    public CoreException(String module) {
        // super() leaves the detail message null, so the text comes only from getMessage. code
        // keeps its default 0, which matters only if module is null: getMessage then falls to the
        // default case and uses error.general.
        super();
        // getModuleCode parses this value, so it must be a decimal integer string such as "12" if
        // that method is to be called.
        this.moduleCode = module;
    }

    /**
     * Конструктор для сообщений с кодами модулей
     *
     * @param module
     * @param parameter
     */
    public CoreException(String module, String parameter) {
        // Works like the one-argument module constructor; parameter fills only the module-specific
        // text, not the common module header.
        super();
        this.moduleCode = module;
        this.parameter = parameter;
    }

    /**
     * Строит исключение по коду ошибки
     *
     * @param code
     */
    public CoreException(int code) {
        // moduleCode stays null, so getMessage takes the switch on code; parameter stays null and
        // is passed as null to the lookup.
        super();
        this.code = code;
    }

    /**
     * Строит исключение по коду ошибка и параметрам
     *
     * @param code
     * @param parameter
     */
    public CoreException(int code, String parameter) {
        // Same as the code-only constructor, with a parameter for the message text.
        super();
        this.code = code;
        this.parameter = parameter;
    }

    /**
     * Строит исключение по коду ошибка ,параметрам и исключению-инициатору
     *
     * @param code
     * @param parameter
     * @param e
     */
    public CoreException(int code, String parameter, Throwable e) {
        // super(e) records the cause for getCause and stack traces. Exception(Throwable) also
        // builds a detail message from the cause, but the getMessage override never returns it.
        super(e);
        this.code = code;
        this.parameter = parameter;
    }

    /**
     * Строит исключение по коду ошибка и исключению-инициатору
     *
     * @param code
     * @param e
     */
    public CoreException(int code, Throwable e) {
        // Same cause handling as the three-argument constructor, with parameter left null.
        super(e);
        this.code = code;
    }

    /**
     * Builds the text on each call, so it reflects whatever ESSClient.RS returns at that moment;
     * Throwable's getLocalizedMessage and toString go through this override as well.
     */
    @Override
    public String getMessage() {
        String message = "";
        // The module branch wins whenever moduleCode is set, and code is not consulted then.
        if (moduleCode != null) {
            // Concatenates two lookups: a common header formatted with the module code, then a
            // module-specific text keyed by it. For example, module "12" with parameter "x" reads
            // key error.ce.module with argument "12", then key error.ce.module.12 with argument
            // "x".
            message = ESSClient.RS.getMessage("error.ce.module", moduleCode)
                    + ESSClient.RS.getMessage("error.ce.module." + moduleCode, parameter);
        } else {
            // Each constant maps to one key, but key names do not always follow constant names.
            // CONTAINER_NOT_EXISTS uses error.ce.notainernotexists, KCMR_ERROR uses
            // error.ce.kcmkerror, and CANT_PARSE_CERTIFICATE uses error.ce.certificate. Renaming a
            // constant or a key therefore needs the resource entries checked by hand.
            switch (code) {
                // GENERAL_ERROR and the default case share the key error.general.
                case GENERAL_ERROR:
                    message = ESSClient.RS.getMessage("error.general", parameter);
                    break;
                case CONNECTION_KCMR_ERROR:
                    message = ESSClient.RS.getMessage("error.ce.connectionkcmr", parameter);
                    break;
                case CONNECTION_ECS_ERROR:
                    message = ESSClient.RS.getMessage("error.ce.connectionecs", parameter);
                    break;
                case KCMR_ERROR:
                    message = ESSClient.RS.getMessage("error.ce.kcmkerror", parameter);
                    break;
                case BAD_ARGUMENTS:
                    message = ESSClient.RS.getMessage("error.ce.badargs", parameter);
                    break;
                case CANT_LOAD_PROX:
                    message = ESSClient.RS.getMessage("error.ce.loadprox", parameter);
                    break;
                case BAD_FILE_ADDRESS:
                    message = ESSClient.RS.getMessage("error.ce.badfileaddress", parameter);
                    break;
                case CONTAINER_EXISTS:
                    message = ESSClient.RS.getMessage("error.ce.containerexists", parameter);
                    break;
                case INVALID_PASSWORD:
                    message = ESSClient.RS.getMessage("error.ce.invalidpassword", parameter);
                    break;
                case CONTAINER_NOT_EXISTS:
                    message = ESSClient.RS.getMessage("error.ce.notainernotexists", parameter);
                    break;
                case CERTIFICATE_NOT_SET:
                    message = ESSClient.RS.getMessage("error.ce.certnotset", parameter);
                    break;
                case EMPTY_CONTAINER:
                    message = ESSClient.RS.getMessage("error.ce.emptycontainer", parameter);
                    break;
                case ALIAS_TOO_MUTCH:
                    message = ESSClient.RS.getMessage("error.ce.aliastoomutch", parameter);
                    break;
                case PROFILE_NOT_EMPTY:
                    message = ESSClient.RS.getMessage("error.ce.profilenotempty", parameter);
                    break;
                case CANT_DELETE_FILE:
                    message = ESSClient.RS.getMessage("error.ce.cantdeletefile", parameter);
                    break;
                case RUN_PROCESS_ERROR:
                    message = ESSClient.RS.getMessage("error.ce.runprocess", parameter);
                    break;
                case GET_PROFILES:
                    message = ESSClient.RS.getMessage("error.ce.getprofiles", parameter);
                    break;
                case SAVE_PROFILES:
                    message = ESSClient.RS.getMessage("error.ce.saveprofiles", parameter);
                    break;
                case PROFILE_EMPTY:
                    message = ESSClient.RS.getMessage("error.ce.profileempty", parameter);
                    break;
                case LOAD_CRLS:
                    message = ESSClient.RS.getMessage("error.ce.loadcrls", parameter);
                    break;
                case DOWNLOAD_CRLS:
                    message = ESSClient.RS.getMessage("error.ce.downloadcrls", parameter);
                    break;
                case CANT_RENAME_FILE:
                    message = ESSClient.RS.getMessage("error.ce.cantrenamefile", parameter);
                    break;
                case PROFILE_NOT_FOUND:
                    message = ESSClient.RS.getMessage("error.ce.profilenotfound", parameter);
                    break;
                // The KCMR-specific codes 24 to 26 use keys under the error.ce.kcmr prefix, unlike
                // KCMR_ERROR above.
                case KCMR_ERROR_PKCS7_NULL:
                    message = ESSClient.RS.getMessage("error.ce.kcmr.pkcs7null", parameter);
                    break;
                case KCMR_ERROR_UNKNOWN:
                    message = ESSClient.RS.getMessage("error.ce.kcmr.unknown", parameter);
                    break;
                case KCMR_CERT_NOT_SET_IN_RESP:
                    message = ESSClient.RS.getMessage("error.ce.kcmr.certnotsetinresp", parameter);
                    break;
                case SAVE_CERT_REQUEST_STRUCTURE:
                    message = ESSClient.RS.getMessage("error.ce.savecertreqstruct", parameter);
                    break;
                case LOAD_CERT_REQUEST_STRUCTURE:
                    message = ESSClient.RS.getMessage("error.ce.loadcertreqstruct", parameter);
                    break;
                case CANT_PARSE_PKCS10:
                    message = ESSClient.RS.getMessage("error.ce.cantparsepkcs10", parameter);
                    break;
                case CANT_PARSE_CERTIFICATE:
                    message = ESSClient.RS.getMessage("error.ce.certificate", parameter);
                    break;
                case FILE_NOT_FOUND:
                    message = ESSClient.RS.getMessage("error.ce.filenotfound", parameter);
                    break;
                case TARIFF_NOT_FOUND:
                    message = ESSClient.RS.getMessage("error.ce.tariffnotfound", parameter);
                    break;
                case BANK_NOT_FOUND:
                    message = ESSClient.RS.getMessage("error.ce.banknotfound", parameter);
                    break;
                case BANK_TOO_MATCH:
                    message = ESSClient.RS.getMessage("error.ce.banktoomatch", parameter);
                    break;
                case REQUESTS_TOO_MATCH:
                    message = ESSClient.RS.getMessage("error.ce.requeststoomatch", parameter);
                    break;
                case PROFILE_EXISTS:
                    message = ESSClient.RS.getMessage("error.ce.profileexists", parameter);
                    break;
                case CANT_COPY_FILE:
                    message = ESSClient.RS.getMessage("error.ce.copyfile", parameter);
                    break;
                case PROFILE_BACKUP_EXISTS:
                    message = ESSClient.RS.getMessage("error.ce.backupexists", parameter);
                    break;
                case CANT_WRITE_FILE:
                    message = ESSClient.RS.getMessage("error.ce.cantwritefile", parameter);
                    break;
                case CANT_READ_FILE:
                    message = ESSClient.RS.getMessage("error.ce.cantreadfile", parameter);
                    break;
                case INTEGRITY_CHECK:
                    message = ESSClient.RS.getMessage("error.ce.integritycheck", parameter);
                    break;
                case INVALID_CONTAINER_PASSWORD:
                    message = ESSClient.RS.getMessage("error.ce.invalidcontpass", parameter);
                    break;
                case INVALID_SIGNATURE:
                    message = ESSClient.RS.getMessage("error.ce.invalidsignature", parameter);
                    break;
                case BAD_PIN:
                    message = ESSClient.RS.getMessage("error.ce.badpin", parameter);
                    break;
                case TOO_MUCH_SLOTS:
                    message = ESSClient.RS.getMessage("error.ce.toomuchslots", parameter);
                    break;
                case NO_SLOTS:
                    message = ESSClient.RS.getMessage("error.ce.noslots", parameter);
                    break;
                case INV_RESPCODE_ECS:
                    message = ESSClient.RS.getMessage("error.ce.invrespcodeecs", parameter);
                    break;
                case ECS_HEADERS_NEED:
                    message = ESSClient.RS.getMessage("error.ce.ecsheadersneed", parameter);
                    break;
                case INV_GW_PASS:
                    message = ESSClient.RS.getMessage("error.ce.gwpass", parameter);
                    break;
                case CHANGE_GW_PASS:
                    message = ESSClient.RS.getMessage("error.ce.chgwpass", parameter);
                    break;
                // Reached for code 0, which comes from a module constructor given a null module,
                // and for any value outside 1 to 50.
                default:
                    message = ESSClient.RS.getMessage("error.general", parameter);
                    break;
            }
        }
        // Every branch reassigns message, so the initial empty string is never returned as such.
        return message;
    }

    /**
     * Возвращает код модуля
     *
     * @return
     */
    public Integer getModuleCode() {
        // Integer.parseInt throws NumberFormatException when moduleCode is null or is not a
        // decimal integer. moduleCode is null for every exception built from a numeric code, so
        // call this only on module-built exceptions.
        return Integer.parseInt(moduleCode);
    }
}
