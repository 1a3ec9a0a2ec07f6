/*
 * Exception for recoverable user-level conditions, identified by an int code instead of a fixed
 * message. No text is set at construction: each getMessage call maps the code to a resource key
 * and looks that key up through ESSClient.RS.getMessage. A code without its own case falls back to
 * the "error.general" key.
 */
package kz.dorrelio.essclia.aktest.ccm;

import kz.dorrelio.essclia.aktest.ESSClient;

/**
 * Checked exception, so a method that throws it must declare it or catch it. The defined codes run
 * from 0x02 to 0x15, with 0x0E left unassigned.
 */
public class NonCriticalException extends Exception
{
    // Пустые поля
    public static final int EMPTY_FORM = 0x02;
    // Непохожи пароли
    public static final int INVALID_CONFIRM = 0x03;
    // неправильно введен пароль для профиля
    public static final int FILTER_PASSWORD = 0x04;
    // неправильно введен пароль для PIN
    public static final int FILTER_PIN = 0x05;
    // неправильно введен username
    public static final int FILTER_USERNAME = 0x06;
    // не смог найти хранилище ключей MS IE
    public static final int IE_NOT_FOUND = 0x07;
    // не смог найти хранилище ключей Opera
    public static final int OPERA_NOT_FOUND = 0x08;
    // попытка удаления Default профиля
    public static final int DELETE_DEFAULT_PROFILE = 0x09;
    // такой профиль уже существует
    public static final int PROFILE_EXISTS = 0x0A;
    // неправильно ввели пароль профиля при экспорте
    public static final int INVALID_PASSWORD = 0x0B;
    // неправильно задан Port proxy
    public static final int INVALID_PORT = 0x0C;
    /**
     * Has its own case in getMessage, which uses the key "error.nce.notcomplop".
     */
    public static final int NOT_COMPLETE_OPERATION = 0x0D;
    // В данный момент программа запущена
    public static final int PROGRAM_STARTED = 0x0F;
    // Попытка удалить профиль привязанный к токену
    public static final int TOKEN_PROFILE = 0x10;
    // Плохой PIN
    public static final int BAD_PIN = 0x11;
    // Подключенный токен не имеет сертификатов ключей Электронной подписи
    public static final int TOKEN_NOT_FOUND = 0x12;
    // Не произошло никакого изменения в профиле
    public static final int EQUAL_PASSWORD = 0x13;
    // Нет ГОСТ
    public static final int NEED_GOST = 0x14;
    // Нет RSA
    public static final int NEED_RSA = 0x15;


    // Код исключения
    private int code;

    /**
     * The code is stored as given and never checked against the constants above; super gets no
     * message, so getMessage below is the only source of text.
     */
    public NonCriticalException(int code){
        this.code = code;
    }

    /**
     * Looks the text up again on every call instead of storing the result, so the message comes
     * from whatever ESSClient.RS returns at the moment of the call.
     */
    @Override
    public String getMessage()
    {
        String message;
        switch (code){
            case EMPTY_FORM:
                message = ESSClient.RS.getMessage("error.nce.emptyform");
                break;
            case INVALID_CONFIRM:
                message = ESSClient.RS.getMessage("error.nce.invalidconfirm");
                break;
            case FILTER_PASSWORD:
                message = ESSClient.RS.getMessage("error.nce.filter.password");
                break;
            case FILTER_PIN:
                message = ESSClient.RS.getMessage("error.nce.filter.pin");
                break;
            case FILTER_USERNAME:
                message = ESSClient.RS.getMessage("error.nce.filter.username");
                break;
            case IE_NOT_FOUND:
                message = ESSClient.RS.getMessage("error.nce.browsernotfound.ie");
                break;
            case OPERA_NOT_FOUND:
                message = ESSClient.RS.getMessage("error.nce.browsernotfound.opera");
                break;
            case DELETE_DEFAULT_PROFILE:
                message = ESSClient.RS.getMessage("error.nce.deletedefaultprofile");
                break;
            case PROFILE_EXISTS:
                message = ESSClient.RS.getMessage("error.nce.profileexists");
                break;
            case INVALID_PASSWORD:
                message = ESSClient.RS.getMessage("error.nce.invalidpassword");
                break;
            case INVALID_PORT:
                message = ESSClient.RS.getMessage("error.nce.invalidport");
                break;
            case NOT_COMPLETE_OPERATION:
                message = ESSClient.RS.getMessage("error.nce.notcomplop");
                break;
            case PROGRAM_STARTED:
                message = ESSClient.RS.getMessage("error.nce.progstarted");
                break;
            case TOKEN_PROFILE:
                message = ESSClient.RS.getMessage("error.nce.tokenprof");
                break;
            case BAD_PIN:
                // BAD_PIN uses the key "error.ce.badpin", with the ce prefix, while every other
                // named case uses a key starting with "error.nce.".
                message = ESSClient.RS.getMessage("error.ce.badpin");
                break;
            case TOKEN_NOT_FOUND:
                message = ESSClient.RS.getMessage("error.nce.tokennotfound");
                break;
            case EQUAL_PASSWORD:
                message = ESSClient.RS.getMessage("error.nce.equalpassword");
                break;
            case NEED_GOST:
                message = ESSClient.RS.getMessage("error.nce.needgost");
                break;
            case NEED_RSA:
                message = ESSClient.RS.getMessage("error.nce.needrsa");
                break;
            default:
                // Reached for any code without its own case, for example 0x01, 0x0E or a negative
                // value.
                message = ESSClient.RS.getMessage("error.general");
                break;
        }

        return message;
    }
}
