package kz.dorrelio.essclia.aktest;

import android.util.Log;

import kz.dorrelio.essclia.aktest.profile.ProfileNG;

public class TaskOfDialogManager
{
    protected static long cacheDialogForAuth = 0;

    //// Последнее сообщение
    private static String messageKey;


    /**
     * Добавляет тег <wbr/> после каждого пробела и оборачивает строку в <html>
     *
     * @param message Исходная строка
     * @return возвращает отформатированную строку
     */
    public static String addWbrToMessage(String message) {
        // Example: "a b" becomes "<html>a <wbr/>b</html>".
        return "<html>" + message.replace(" ", " <wbr/>") + "</html>";
    }

    /**
     * Добавляет тег <wbr/> после каждого пробела
     *
     * @param message Исходная строка
     * @return возвращает отформатированную строку
     */
    public static String addWbrToMessageWithoutHtml(String message) {
        return message.replace(" ", " <wbr/>");
    }


    /**
     * Записывает в лог сообщение об ошибке по его ключу.
     *
     * @param profile ProfileNG
     * @param key Ключ сообщения
     * @param e Исключение
     */
    public static void showErrorDialog(final ProfileNG profile, final String key, final Exception e, final boolean needRetry, final boolean needProxy, final String... keyParams)
    {
        String message = null;
        messageKey = key;
        if(key != null) message = ESSClient.RS.getMessage(key, keyParams);

        // String.valueOf logs "null" instead of throwing when key was null.
        Log.d("TAG", String.valueOf(message));

    }

    public static void showErrorDialog(final String key, final Exception e, final String... keyParams) {
        showErrorDialog(null, key, e, false, false, keyParams);
    }

    public static void showErrorDialog(final Exception e) {
        showErrorDialog(null, null, e, false, false);
    }

    public static String getLastMessageKey() {
        return messageKey;
    }

    public static void clearCacheDialogForAuth() {
        cacheDialogForAuth = 0;
    }
}
