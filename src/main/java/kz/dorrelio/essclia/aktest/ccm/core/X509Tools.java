package kz.dorrelio.essclia.aktest.ccm.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.FileLogger;

public class X509Tools {

    private static SimpleDateFormat sdf;

    static {
        sdf = new SimpleDateFormat("dd.MM.yyyy");
    }

    private static X509Certificate parseCertificateInternal(byte[] certData, boolean rsaCert) throws Exception{
        X509Certificate cert;

        if(certData == null){
            cert = null;
        }else{
            // Data whose first three bytes start with "MI" is taken as Base64 without PEM headers,
            // and the headers are added before parsing. The data must be at least three bytes
            // long, or this throws.
            if(new String(certData,0,3).startsWith("MI")){
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bos.write("-----BEGIN CERTIFICATE-----\r\n".getBytes());
                bos.write(certData);
                bos.write("-----END CERTIFICATE-----\r\n".getBytes());
                certData = bos.toByteArray();
            }

            ByteArrayInputStream bis = new ByteArrayInputStream(certData);

            if(rsaCert){
                cert = (X509Certificate)ESSClient.certificateFactory.generateCertificate(bis);
            }else{
                try{
                    cert = (X509Certificate)ESSClient.gostCertificateFactory.generateCertificate(bis);
                }catch(Exception ex){
                    FileLogger.appendLog("Can't parse certificate", ex);
                    return null;
                }                
            }

            // A certificate whose signature algorithm does not fit the requested kind gives null.
            // RSA certificates must name rsa, and the others must not.
            if( rsaCert ? !cert.getSigAlgName().toLowerCase().contains("rsa") :
                          cert.getSigAlgName().toLowerCase().contains("rsa") ){
                return null;
            }
        }
        return cert;
    }

    /**
    * Парсинг сертификата
    *
    * Возвращает null, если данные отсутствуют или тип сертификата
    * не соответствует запрошенному.
    *
    * @kind static
    *
    * @param certData Даные сохраненного сертификата
    *
    * @return Класс представляющий X509 сертификат
    *
    * @throws CoreException в случае неверного формата файлов
    */
    public static X509Certificate parseCertificate(byte[] certData, boolean rsaCert) throws CoreException{
        try{
            return parseCertificateInternal(certData, rsaCert);
        }catch(Exception ex){
            throw new CoreException(CoreException.CANT_PARSE_CERTIFICATE, ex);
        }
    }

    /**
    * Парсинг сертификата из файла на диске
    *
    * Возвращает null, если тип сертификата не соответствует запрошенному.
    *
    * @kind static
    *
    * @param certFile Путь к файлу с сертификатоми
    *
    * @return Класс представляющий X509 сертификат
    *
    * @throws CoreException если файл не существует или не содержит коректных данных
    */
    public static X509Certificate parseCertificate(String certFile, boolean rsaCert) throws CoreException{
        if(!(new File(certFile)).exists())
            throw new CoreException(CoreException.FILE_NOT_FOUND, certFile );

        X509Certificate cert;
        FileInputStream fis = null;

        try{
            try{
                fis = new FileInputStream(certFile);
                // available() is taken as the file size, and a single read may fill less than the
                // whole buffer.
                byte[] certData = new byte[fis.available()];
                fis.read(certData);
                cert = parseCertificateInternal(certData, rsaCert);
            }catch(Exception ex){
                throw new CoreException(CoreException.CANT_PARSE_CERTIFICATE, certFile, ex);
            }
        }finally{
            try{
                // If the stream was never opened, fis is null; the exception this causes is caught
                // and ignored.
                fis.close();
            }catch(Exception ex){
            }
        }
        return cert;
    }

    /**
    * Получение имени пользователя, владельца сертификата
    *
    * @param cert сертификат
    */
    public static String getName(X509Certificate cert){
      // Example: "CN=Ivanov, O=Org" gives "Ivanov". The greedy ".*CN=" keeps whatever follows the
      // last CN= in the name.
      return cert.getSubjectDN().getName().replaceAll(".*CN=", "").replaceAll(",.*","");
    }

    public static String getFormattedSubject(X509Certificate cert){
      return cert.getSubjectDN().getName().replaceAll(",", ", ").replace(", SERIALNUMBER", ", SN");
    }
    
    /**
    * Получение серийного номера сертификата
    *
    * Серийный номер возвращается в шестнадцатеричном виде
    * как беззнаковое число. Для вывода разбитым на группы
    * используйте метод getBreakedSN
    *
    * @param cert Сертификат, серийный номер которого нужно вернуть в виде строки
    */
    public static String getCorrectSN(X509Certificate cert){
        // The serial is read as an unsigned magnitude, so a leading zero sign byte adds no digits.
        // Leading zero nibbles are not kept.
        return (new BigInteger(1, cert.getSerialNumber().toByteArray()) ).toString(16);
    }

    /**
    * Получение серийного номера сертификата
    *
    * Серийный номер выводится в hex формате в верхнем регистре,
    * разбитым на группы по 8 символов, перед каждой группой пробел.
    *
    * @param cert Сертификат, серийный номер которого нужно вернуть в виде строки
    *
    * @return Строка серийного номера сертификата
    */
    public static String getBreakedSN(X509Certificate cert){
        StringBuffer res = new StringBuffer(getCorrectSN(cert).toUpperCase());
        // Inserting a space every 9 positions puts one before each group of 8 digits. Example:
        // "0123456789AB" gives " 01234567 89AB".
        for(int i = 0; i < res.length(); i += 9)
            res.insert(i, " ");

        return res.toString();
    }

    /**
    * Получение даты окончания действия сертификата
    *
    * @param cert Сертификат дату которого нужно вернуть
    *
    * @return Строка с датой окончания действия сертификата в формате дд.мм.гггг
    */
    public static String getExpDate(X509Certificate cert){
        // SimpleDateFormat is not thread-safe, and this shared static instance is used without
        // synchronization.
        return sdf.format(cert.getNotAfter());
    }


    /**
    * Сохранение сертификата
    *
    * Сертификат может быть null, тогда файл создан не будет.
    *
    * @kind static
    *
    * @param targetPath Путь, куда нужно сохранить сертификат
    *
    * @throws CoreException Нет прав на запись по данному пути
    */
    public static void save(X509Certificate cert,
                            String          targetPath) throws CoreException{

        if( cert != null ){
            FileOutputStream fos = null;
            try{
              try{
                  fos = new FileOutputStream(targetPath);
                  fos.write(cert.getEncoded());
              }catch(Exception ex){
                throw new CoreException(CoreException.CANT_WRITE_FILE, targetPath, ex);
              }
            }finally{
              try{
                fos.close();
              }catch(Exception ex){}
            }
        }
    }

}
