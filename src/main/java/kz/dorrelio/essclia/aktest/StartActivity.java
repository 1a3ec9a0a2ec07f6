/*
 * Lets the user type a resource address, downloads a script from that address into app storage,
 * copies configuration values out of it into public static fields, and then switches to the
 * ESSClient screen. A click runs butStartResource_onClick, which sets the static url, calls
 * LoadFile to save the response as ESSCli.js under getFilesDir(), then calls ReadFileAndParse to
 * read that file back and pass its text to LoadParams. The fields are static, so they stay set
 * after this activity calls finish().
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StartActivity extends Activity
{
    public Button butLaunch;
    public TextView resPage;
    public EditText resAdress;
    /**
     * Byte count of the most recent read in LoadFile; it is kept as a field but used only inside
     * that copy loop.
     */
    private int count;
    /**
     * Content length the server reports, only logged; URLConnection gives -1 when the server sends
     * no length.
     */
    private int lengthOfFile;

    public static String url;
    public static String proxy_resource;
    public static String proxy_port;
    public static String ecs_reg_host;
    public static String ecs_reg_dn;
    public static String wsdl_location;
    public static String tariff_name;
    public static String crl_dist_host;
    public static String crl_dist_uri_gost;
    public static String crl_dist_url_rsa;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.start_page);
        this.butLaunch = (Button)this.findViewById(R.id.StartResource);
        this.resPage = (TextView)this.findViewById(R.id.Welcome);
        this.resAdress = (EditText)this.findViewById(R.id.ResourceName);
        this.butLaunch.setText("Войти на защищенный ресурс");
        this.resPage.setText("Введите адрес ресурса:");
        // Prefilled value; butStartResource_onClick treats this exact text as no address entered.
        this.resAdress.setText("http://");
    }

    public void LoadFile() throws IOException
    {
        try {
                         // Reads the static url, so url must be set before this call, as
                         // butStartResource_onClick does.
                         URL urlServ = new URL(url);
            URLConnection connection = urlServ.openConnection();
            connection.setDoOutput(true);
            connection.setConnectTimeout( 60000 );
            connection.connect();

        lengthOfFile = connection.getContentLength();
        Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

        InputStream input = new BufferedInputStream(connection.getInputStream());
        OutputStream output = new FileOutputStream(getFilesDir()+"/ESSCli.js");
        byte data[] = new byte[1024];
        long total = 0;
        // Copies in 1024-byte chunks until read returns -1; FileOutputStream overwrites any
        // earlier ESSCli.js rather than appending to it.
        while ((count = input.read(data)) != -1) {
            total += count;
            output.write(data, 0, count);
        }
        output.flush();
        output.close();
        input.close();
        }
        catch(MalformedURLException ex)
        {
            // Only a malformed address is caught and logged here; other IOExceptions from
            // connecting or reading leave the method and reach the caller.
            Logger.getLogger(StartActivity.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void ReadFileAndParse()
    {
        String addr = getFilesDir()+"/ESSCli.js";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(addr);
            // Sizes the buffer from available() and does a single read, then decodes the bytes
            // with the platform default charset into one string.
            byte[] data = new byte[fis.available()];
            fis.read(data);
            String inFile = new String(data);
            LoadParams(inFile);
        }
        catch (Exception e) {
            // Any failure, including a missing file or an exception from ParseString, is only
            // logged: fields set before the failure keep their new values, the rest keep their old
            // ones.
            Log.e("TAG", "Exception: " + e);
        }
        finally {
            try {
                fis.close();
            }
            catch(Exception e) {}
        }
    }

    /**
     * Fills each static field from the downloaded text, one key at a time in this order, so an
     * exception on one key stops all keys after it.
     */
    public void LoadParams(String content)
    {
        proxy_resource = ParseString(content,"proxy_resource");
        proxy_port = ParseString(content, "proxy_port");
        ecs_reg_host = ParseString(content, "ecs_reg_host");
        ecs_reg_dn = ParseString(content, "ecs_reg_dn");
        wsdl_location = ParseString(content, "wsdl_location");
        tariff_name = ParseString(content, "tariff_name");
        crl_dist_host = ParseString(content, "crl_dist_host");
        crl_dist_uri_gost = ParseString(content, "crl_dist_uri_gost");
        crl_dist_url_rsa = ParseString(content, "crl_dist_url_rsa");

    }
    /**
     * Takes the first occurrence of key, then the text from two characters after the next "=" to
     * one character before the next ";". For abc="xyz"; the start skips = and the opening quote
     * and the end drops the closing quote, giving xyz, so exactly one character must sit between
     * "=" and the value. If key is absent, index is -1 and both searches start at the beginning of
     * the text.
     */
    public String ParseString(String html, String key)
    {
       int index = html.indexOf(key);
       String context = html.substring(html.indexOf("=",index)+2, html.indexOf(";",index)-1);
       Log.d("TAG",key +"="+ context);
       return context;
    }

    public void butStartResource_onClick(View v)
    {
        String resource = this.resAdress.getText().toString();
        if (!resource.equals("http://"))
        {
        url = resource + "/esscli.js";

        try {
                LoadFile();
                ReadFileAndParse();
            } catch (IOException ex) {
            // A download failure keeps this activity open and skips parsing.
            Logger.getLogger(StartActivity.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        // Reached even when ReadFileAndParse only logged an error, so ESSClient can start with
        // fields left unset or holding earlier values.
        finish();
        startActivity(new Intent(StartActivity.this, ESSClient.class));
        }
        else
        {
            new AlertDialog.Builder(this).setTitle("INFO").setMessage("Не указан адрес ресурса").setPositiveButton(android.R.string.ok, null).setCancelable(false).create().show();
        }
    }
}
