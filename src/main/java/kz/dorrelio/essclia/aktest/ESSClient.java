/*
 * Start-up activity of an Android client. It downloads a settings script, pulls key values out of
 * its text, builds a shared Properties set, registers security providers, and lets the user pick a
 * .profile file and enter its password before starting a service and a web view. onCreate fixes
 * the order: local props from a raw resource, folders and a fresh log, the download (LoadFile),
 * reading the script into inFile (readJsFile), then init, which parses inFile through parseString.
 * Properties, resource strings, locale, the loaded profile and the proxy URI sit in static fields,
 * so every instance of the activity in the process sees the same values. onResume rebuilds the
 * profile list and labels, and the exit menu item logs out, stops the service, clears the cache
 * and ends the process.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileLock;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.util.Properties;

import kz.dorrelio.akcrypto.jce.DorreLioCryptoEngine;
import kz.dorrelio.aksig.AkSigProv;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ccm.BCCInitializer;
import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.ResourceStrings;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.ecs.proxy.Context;
import kz.dorrelio.essclia.aktest.profile.ProfileManager;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

public class ESSClient extends Activity {

	 /**
	  * Byte count returned by the latest read in LoadFile's copy loop.
	  */
	 private int count;
	 /**
	  * Content length reported by the server during the download, or -1 when the response gives
	  * none.
	  */
	 private int lengthOfFile;
	 /**
	  * Full text of the downloaded esscli.js, set by readJsFile. init scans it through
	  * parseString, so readJsFile must run before init.
	  */
	 private String inFile;
	 
     public static String rootDir = "/mnt/sdcard/dorrelio";

    public static String app_ver;
    public static ProfileNG profile;
    public static File log;
    /**
     * Built by init and handed to ApplicationProps and BCCInitializer. startProxy and startBrowser
     * read the proxy ports and hosts back from it.
     */
    public static Properties props = new Properties();
    /**
     * Loaded from the raw props resource. Supplies folder paths and the download URL, and init
     * copies several server values from it into props.
     */
    public static Properties localProps = new Properties();
    /**
     * Resource strings for the current locale. init sets them, and loadLocale replaces them
     * whenever the locale is reloaded.
     */
    public static ResourceStrings RS;
    public static String locale;
    public static Resources r = null;

    private static FileLock fileLock = null;
    private static RandomAccessFile raf = null;

    public static final String XML_SIG_ALG = "ECGOST3410";
    public static CertificateFactory certificateFactory;
    public static CertificateFactory gostCertificateFactory;
    public static Provider SIG_PROVIDER = null;
    public static Uri uri = null;
    public static String temp = null;
    public static String temp2 = null;
    private static boolean windows;
    private String[] lv_arr;
    public static String profilePath;
    /**
     * Логгирование события включено
     */
    public static boolean traceChecked = false;
    
    public Button b2;
    String profilePass;
    private EditText profilePassEdit;
    public Spinner sp;
    public TextView t1;
    public TextView t2;
    /**
     * Set when onCreate fails. Because it is static, the next onResume in this process calls
     * System.exit.
     */
    public static boolean isExit;
    File[] listProfile;
    public File profile_file = null;
    /**
     * Becomes true at the end of init, and onCreate runs init only while it is false. The Boolean
     * is unboxed for the comparison.
     */
    public Boolean flag = false;
    /**
     * Set when the download or the read of the script fails. onCreate then skips init and the
     * label setup.
     */
    public Boolean connectFail = false;
    /**
     * Client folder on external storage that holds log.txt and the .profile files offered in the
     * spinner.
     */
    public static String APPDATA;    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {            	
        super.onCreate(savedInstanceState);        
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.main);
    	getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.logo);
        // Local props are loaded first because the logger root and both folder paths are built
        // from them.
        loadLocalProps();
        FileLogger.setRootDir(Environment.getExternalStorageDirectory().getPath() + localProps.getProperty("ecs.android_folder_clifolder"));
	    isExit = false; 	    
                            
        try {        
        // File.mkdir creates only the last path level, so if a parent is missing it returns false
        // without throwing.
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + localProps.getProperty("ecs.android_folder"));
		if (!folder.exists()){
			folder.mkdir();
	    }
		File clientFolder = new File(Environment.getExternalStorageDirectory().getPath() + localProps.getProperty("ecs.android_folder_clifolder"));
		if (!clientFolder.exists()){
			clientFolder.mkdir();
	    }
		APPDATA = clientFolder.getPath();
		// log.txt is deleted and recreated empty on every start.
		log =new File (APPDATA+"/log.txt");
		if(log.exists())
		{
			log.delete();
		}
	    log.createNewFile();        			
						
		// A failed download is logged and marks connectFail. finish() does not stop this method,
		// so readJsFile still runs and reads whatever esscli.js is already in the files directory.
		try {
			LoadFile();	    	
	    }
	    catch (Exception ex) {
	    	connectFail = true;
	    	FileLogger.appendLog("Connection fail", ex);
	    	finish();
	    }
		readJsFile();
       sp = (Spinner) findViewById(R.id.spinner);        
        
        // init runs at most once per activity instance, and only when neither the download nor the
        // read failed.
        if ((flag==false)&&(connectFail==false)){
			try {
				init();
			} catch (Exception ex) {
				Toast.makeText(this,				
						"Ошибка при старте приложения:"+ex.getMessage(),
						Toast.LENGTH_LONG).show();
				FileLogger.appendLog("init failed: ", ex);
				// The rethrow reaches the outer catch, which logs again, sets isExit and wraps the
				// error in a RuntimeException.
				throw ex;
			}
        }       
               
        t1 = (TextView)findViewById(R.id.ProfileTitle);
        t2 = (TextView)findViewById(R.id.MainPassTitle);        
        b2 = (Button)findViewById(R.id.LaunchClient);
        
        // The labels come from RS, which init fills, so they are set only when the download
        // succeeded.
        if (!connectFail){
        sp.setPrompt(RS.getMessage("main.username"));
        t1.setText(RS.getMessage("main.username"));
        t2.setText(RS.getMessage("reissue.inputpanel.label.password"));    
        b2.setText(RS.getMessage("button.start"));
        }
            
        
        }
        catch (Exception ex) {
        	// Any failure during creation is logged, marks isExit, and ends creation with an
        	// unchecked exception.
        	FileLogger.appendLog("onCreate", ex);
        	isExit = true;
            throw new RuntimeException(ex);
        }        
    } 
    
    /**
     * Reads the raw props resource into the static localProps. An IOException is only logged and
     * leaves it empty, so every later lookup returns null.
     */
    public void loadLocalProps(){     
    	r = getResources();    	
    	try {
    		localProps.load(r.openRawResource(R.raw.props));      		
    	}
    	catch (IOException ex) {
    		Log.d("EssClient", "LoadStartProps", ex);
    	}    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    public void init() {
       
    	try {	                
    		app_ver = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) { FileLogger.appendLog("init 1", ex); }
                
        profilePassEdit = (EditText)findViewById(R.id.ProfilePassword);                 
        // Fixed values are mixed with values parsed from inFile and values copied from localProps.
        // Properties.setProperty throws NullPointerException for a null value, so a missing
        // localProps key aborts init.
        props.setProperty("token.lib.0", "ktPKCS11ecp");
        props.setProperty("essproxy.state", "on");
        props.setProperty("request.maxinitlinesize", "4096");
        props.setProperty("request.maxheadersize", "16384");
        props.setProperty("request.maxchunksize", "102400");
        props.setProperty("cache.pass", parseString(inFile,"cache.pass"));
        props.setProperty("cache.ask", parseString(inFile,"cache.ask"));
        props.setProperty("ru.label.browser", "Зайти на защищенный ресурс");
        props.setProperty("ru.tray.tooltip", "Ak Kamal e-Security Client");
        props.setProperty("ru.label.cabinet",  "Зайти в кабинет");
        props.setProperty("kz.label.browser", "Қорғалынған ресурсқа кіру");
        props.setProperty("kz.tray.tooltip", "Ak Kamal e-Security Client");
        props.setProperty("kz.label.cabinet", "Кабинетке кіру");
        props.setProperty("en.label.browser", "Login to the protected resource");
        props.setProperty("en.tray.tooltip",  "Ak Kamal e-Security Client");
        props.setProperty("en.label.cabinet", "Login to cabinet");
        props.setProperty("ru.app.name", "Защищенный ресурс");
        props.setProperty("kz.app.name", "Қорғалынған ресурс");
        props.setProperty("en.app.name", "Protected resource");
        props.setProperty("proxy.port", parseString(inFile,"proxy_port"));
        props.setProperty("permitted_cookies", "has_js;");
        props.setProperty("auto.pass.auth", "false");
        props.setProperty("ecs.reg.prefix", "/cabinet");
        props.setProperty("proxy.cabport", "8119");
        props.setProperty("default.lang", "ru");
        props.setProperty("remove.cache.headers", parseString(inFile,"remove.cache.headers"));
        props.setProperty("armor.on", "true");
        props.setProperty("logout.uri", parseString(inFile,"logout.uri"));
        props.setProperty("proxy.resource", parseString(inFile,"proxy.resource"));
        props.setProperty("folder.name", "Test");        
        props.setProperty("ecs.reg.cn", localProps.getProperty("ecs.reg.cn"));
        props.setProperty("wsdl.location", localProps.getProperty("wsdl.location"));
        props.setProperty("crl.distrpoint.host", localProps.getProperty("crl.distrpoint.host"));
        props.setProperty("crl.distrpoint.uri.gost", localProps.getProperty("crl.distrpoint.uri.gost"));
        props.setProperty("crl.distrpoint.uri.rsa", localProps.getProperty("crl.distrpoint.uri.rsa"));
        props.setProperty("tariff.name", localProps.getProperty("tariff.name"));
        props.setProperty("ecs.reg.host", parseString(inFile,"ecs.reg.host"));
        // "ru" is only the starting value. loadLocale, called below, overwrites locale from the
        // saved locale file.
        locale = props.getProperty("default.lang");

        // ApplicationProps gets props before BCCInitializer and loadRootCerts, which follow.
        ApplicationProps.init(props);

        try {
            BCCInitializer.initialize(props);
            // RS is first built for default.lang, then loadLocale rebuilds it for the saved or
            // system language.
            RS = BCCInitializer.getApplicationResources(props.getProperty("default.lang"));
            loadLocale();
            }
        catch (Exception ex) { FileLogger.appendLog("init load resources", ex); }

        // Each provider step has its own try, so one failure is logged and the later steps are
        // still attempted.
        SIG_PROVIDER = new AkSigProv();
        try {
        	Security.addProvider(SIG_PROVIDER);

        }
        catch (Exception ex) { FileLogger.appendLog("add sig prov", ex); }
        try {
            Security.addProvider(new DorreLioCryptoEngine());
        }
        catch (Exception ex) { FileLogger.appendLog("add crypto prov", ex); }

        try {
            // The factories are looked up by provider name, so the providers added just above must
            // register under these two names. Otherwise the exception is logged and the fields
            // stay null.
            certificateFactory = CertificateFactory.getInstance("x.509", "AkCrypto");
            gostCertificateFactory = CertificateFactory.getInstance("x.509", "AkSig");
        }
        catch (Exception ex) { FileLogger.appendLog("create cert factory", ex); }

        r = getResources();
        
        try {
            ApplicationProps.loadRootCerts(r);
            }
        catch (CoreException ex) { FileLogger.appendLog("load root certs", ex); }
        
        flag = true;
        
        // Profiles are the files in APPDATA whose names end in ".profile". The spinner shows the
        // bare names, and the listener maps the selected position back into listProfile, so the
        // adapter array and listProfile must keep the same order.
        File f = new File(APPDATA);
        listProfile = f.listFiles(new FilenameFilter(){
           	   public boolean accept(File file, String name) {
               	return name.endsWith(".profile");
           	   }
           	});
        lv_arr = new String[listProfile.length];
        for(int i=0; i<listProfile.length;i++){
          	lv_arr[i]=listProfile[i].getName();    	
         }    
         ArrayAdapter ad = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lv_arr);
         ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         sp.setAdapter(ad);	            	
       
         sp.setOnItemSelectedListener(
                 new AdapterView.OnItemSelectedListener() {
                 public void onItemSelected(AdapterView< ? > arg0,View arg1, int arg2, long arg3) {                         
                 File file_profile = listProfile[arg2];
         	     profilePath = file_profile.getPath();        
                  }
                 // With no selection, profilePath is null. butLaunchClient_Click passes it
                 // unchanged to ProfileManager.newProfile.
                 public void onNothingSelected(AdapterView< ? > arg0) { profilePath = null; } });
       
    }
           
    /**
     * Downloads the URL in ecs.android_url into esscli.js in the app files directory, overwriting
     * any earlier copy. Only the connect timeout of 60 s is set. It copies 1 KB chunks until read
     * returns -1. A malformed URL is only logged, but other IOExceptions propagate to onCreate.
     */
    public void LoadFile() throws IOException
    {
    	try{    		
            URL urlServ = new URL(localProps.getProperty("ecs.android_url"));
            URLConnection connection = urlServ.openConnection();
            connection.setConnectTimeout(60000);
            connection.connect();
            lengthOfFile = connection.getContentLength();
            InputStream input = new BufferedInputStream(connection.getInputStream());
            OutputStream output = new FileOutputStream(getFilesDir() + "/esscli.js");
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();        	
    	}
    	catch(MalformedURLException ex){
    		FileLogger.appendLog("load remote settings file", ex);
    	}
    }
        
    /**
     * For a regular file, available() gives the remaining byte count, so the buffer holds the
     * whole script, which one read fills. The bytes are decoded with the platform default charset.
     * Failure marks connectFail and finishes the activity.
     */
    public void readJsFile() {
        FileInputStream fis = null;
        String addr = getFilesDir()+"/esscli.js";
        try {
            fis = new FileInputStream(addr);
            byte[] data = new byte[fis.available()];
            fis.read(data);
            inFile = new String(data);
        }
        catch (Exception ex) {
            FileLogger.appendLog("ReadJsFile", ex);
            connectFail = true;
            finish();
        }
        finally {
            try {
                fis.close();
            }
            catch (Exception ex) { }
        }
    }
    
    /**
     * Finds the key, then the first "=" and ";" after it. For proxy_port the value starts two
     * characters after "=", so "proxy_port = 8080;" gives "8080". For any other key, three
     * characters are skipped and the last one before ";" is dropped, so cache.pass = "true"; gives
     * true without the quotes. An absent key makes indexOf return -1, and the search then starts
     * at the beginning of the text.
     */
    public String parseString(String html, String str){
        FileLogger.appendLog(str);
        int index_1 = html.indexOf(str);        
        String context = "";
        if (str.equalsIgnoreCase("proxy_port")) {
            context = html.substring(html.indexOf("=",index_1)+2,html.indexOf(";",index_1)); 
        } else {
            context = html.substring(html.indexOf("=",index_1)+3,html.indexOf(";",index_1)-1);
        }
        FileLogger.appendLog(context);
        return context;        
    }
    
    @Override
    protected void onResume() {
    	 // A static exit flag from a failed onCreate ends the whole process here.
    	 if (isExit) {
    		 System.exit(0);
    	 }
    	// The list is rebuilt on every resume, so profiles added while the activity was hidden
    	// appear, and the password field is cleared.
    	File f = new File(APPDATA);
        listProfile = f.listFiles(new FilenameFilter(){
         	   public boolean accept(File file, String name) {
             	return name.endsWith(".profile");
         	   }
         	});
                      
          lv_arr = new String[listProfile.length];
          for(int i=0; i<listProfile.length;i++){
        	lv_arr[i]=listProfile[i].getName();    	
           }    
           ArrayAdapter ad = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lv_arr);
           ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
           sp.setAdapter(ad);	            	
       
           sp.setOnItemSelectedListener(
                   new AdapterView.OnItemSelectedListener() {
                   public void onItemSelected(AdapterView< ? > arg0,View arg1, int arg2, long arg3) {                         
                   File file_profile = listProfile[arg2];
           	       profilePath = file_profile.getPath();        
                    }
                   public void onNothingSelected(AdapterView< ? > arg0) { profilePath = null; } });
    	
        sp.setPrompt(RS.getMessage("main.username"));
        t1.setText(RS.getMessage("main.username"));
        t2.setText(RS.getMessage("reissue.inputpanel.label.password"));    
        b2.setText(RS.getMessage("button.start"));
        profilePassEdit.setText("");        
        
    	super.onResume();
    }
                       
    /**
     * Builds a new char array from the password field on each call.
     */
    public char[] getPassword() {    	
        return profilePassEdit.getText().toString().toCharArray();
    }
    
    /**
     * Without a loaded profile, it creates one from the selected path and the typed password and
     * logs in. On success it caches the password, stamps the time, and starts the service and the
     * web view. A CoreException clears the field and shows an invalid-password dialog. With a
     * profile already loaded, it only reopens the web view.
     */
    public void butLaunchClient_Click(View v) throws CoreException, NonCriticalException {
        if (profile == null) {
            char[] password = getPassword();
            try {
                if (!login(ProfileManager.newProfile(profilePath, password)))
                    return;
                // The password is cached only after login has returned true.
                PasswordDialog.setCached(password);
                // Time of this launch in milliseconds.
                ESSWebView.cacheDialogForAuth = System.currentTimeMillis();
                startService(new Intent(this, ESSService.class));
                startActivity(new Intent(this, ESSWebView.class));
            }
            catch (CoreException ex) {
            	FileLogger.appendLog("Launch client", ex);  
            	profilePassEdit.setText("");
            	AlertDialog.Builder adb=new AlertDialog.Builder(ESSClient.this);
            	adb.setIcon(R.drawable.logo);
         	   	adb.setTitle(RS.getMessage("message.signconfirm.title"));
         	   	adb.setMessage(RS.getMessage("error.ce.invalidpassword"));
                adb.setPositiveButton(RS.getMessage("button.ok"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	dialog.cancel();
                    }
                });                           
                adb.create();
                adb.show();
            }            
        }
        else {
            startActivity(new Intent(this, ESSWebView.class));
        }
    }

    /**
     * Starts from the JVM's user.language, then reads the first two bytes of the locale file, so a
     * file holding "kz" gives "kz". If the read fails, the system language stays. RS is then
     * rebuilt for the result.
     */
    public static void loadLocale() throws CoreException {
        locale = System.getProperty("user.language");
        FileInputStream fis = null;
        String addr = ApplicationProps.getLocaleFile();
        try {
            byte[] data = new byte[2];
            fis = new FileInputStream(addr);
            fis.read(data);
            locale = new String(data);
        }
        catch (Exception ex) { FileLogger.appendLog("load locale", ex); }
        finally {
            try {
                fis.close();
            }
            catch (Exception ex) { }
        }
        RS = BCCInitializer.getApplicationResources(locale);
    }

    /**
     * Replaces the locale file with the locale's bytes. loadLocale reads back only the first two.
     * A write failure is logged and rethrown as CoreException CANT_WRITE_FILE with the path.
     */
    public static void saveLocale(String locale, boolean silent) throws CoreException {
        FileOutputStream fos = null;
        String addr = ApplicationProps.getLocaleFile();
        try {
            fos = new FileOutputStream(addr);
            fos.write(locale.getBytes());
        }
        catch (Exception ex) {
            FileLogger.appendLog("save locale", ex);
            throw new CoreException(CoreException.CANT_WRITE_FILE, addr, ex);
        }
        finally {
            try {
                fos.close();
            }
            catch (Exception ex) { }
        }
    }
        
    @Override
   	public boolean onCreateOptionsMenu(Menu menu) {	
   		// Inflate the menu; this adds items to the action bar if it is present.
   		getMenuInflater().inflate(R.menu.main_menu, menu);
   		return true;
    }
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Titles are set each time the menu is prepared, so a language change takes effect without
		// recreating the menu.
		MenuItem menuItem = menu.findItem(R.id.menu_about);
		menuItem.setTitle(RS.getMessage("main.menu.about"));
		menuItem = menu.findItem(R.id.menu_exit);
		menuItem.setTitle(RS.getMessage("main.menu.exit"));
		menuItem = menu.findItem(R.id.menu_lang);
		menuItem.setTitle(RS.getMessage("tray.lang"));
		menuItem = menu.findItem(R.id.menu_settings);
		menuItem.setTitle(RS.getMessage("tray.setings"));
		
		return super.onPrepareOptionsMenu(menu);
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean r = false;
		switch (item.getItemId()) {
		case R.id.menu_lang:
			startActivity(new Intent(this, LangActivity.class));
			r = true;
			break;
		case R.id.menu_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.menu_about:
			startActivity(new Intent(this, About.class));
			break;
		// Order of exit: logout stops the proxy, then the service is stopped, the cache deleted,
		// and System.exit ends the process, which also resets every static field.
		case R.id.menu_exit:
			if (profile != null) {
				logout();
			}
			stopService(new Intent(this, ESSService.class));
			trimCache();
			finish();
			System.exit(0);
			break;
		default:

			break;
		}

		return r;
	}
    
    /**
     * The profile is loaded and stored in the static field before its type is checked. Operation
     * type 0 counts as success. Any other type triggers logout, which clears the profile and stops
     * the proxy, and returns false. A CoreException is logged and rethrown.
     */
    public static boolean login(ProfileNG profile) throws CoreException, NonCriticalException {
        try {
            profile.load();
            ESSClient.profile = profile;
            if (ESSClient.profile.getOperationType() == 0) {
                return true;
            }
            else {
                logout();
                return false;
            }
        }
        catch (CoreException ex) {
            FileLogger.appendLog("login", ex);
            throw ex;
        }
    }

    public static void logout() {
        Log.d("ESSClient", "logout");
        // Clearing the profile makes the next launch click perform a full login again.
        profile = null;
        stopProxy();
    }

    public static void stopProxy() {

        Context.stop();
    }

    public static void startProxy() throws NonCriticalException, CoreException, Exception {
       
    	if ((profile.getOperationType() == 2) ||
                    (profile.getOperationType() == 0)) {
    	}
        try {
        	Log.d("D", "Context start");
			// proxy.port and proxy.cabport are parsed as short, so a port above 32767 throws
			// NumberFormatException. The remote side is ecs.reg.host on port 443 with the
			// ecs.reg.prefix path. Any failure is only logged, so the caller is not told.
			Context.start(Short.parseShort(props.getProperty("proxy.port")),
			          props.getProperty("proxy.resource"), Short.parseShort(
			          props.getProperty("proxy.cabport")), props.getProperty(
			          "ecs.reg.host"), (short) 443, props.getProperty(
			          "ecs.reg.prefix"), profile);
		} catch (Exception e1) {
			FileLogger.appendLog("startProxy", e1);
		}                            
    }

    @Override
    public void onBackPressed() {       
        super.onBackPressed();
    }

    public static void startBrowser() throws NonCriticalException, Exception {
    	
        try {
        	Thread.sleep(1000);
		} catch (Exception e) {
		}
		if (System.in.available() != 10) {		
			uri = Uri.parse("http://localhost:"
					+ props.getProperty("proxy.port"));	
			
		}
    }

    public static String getLocale() {
        return locale;
    }

    public static boolean isWindows() {
        return windows;
    }
    
    /**
     * Deletes the app cache directory with deleteDir. Any exception is swallowed.
     */
    public void trimCache() {
    	try {
    	    File dir = getCacheDir();
    	    if (dir!= null && dir.isDirectory()) {
    	        deleteDir(dir);
    	    }
    	} catch (Exception e) {}
    	    
    	}

    	/**
    	 * Works depth first because File.delete fails on a non-empty directory. It stops and
    	 * returns false at the first child that cannot be deleted. A plain file skips the loop and
    	 * is deleted directly. The directory passed in is deleted as well.
    	 */
    	public static boolean deleteDir(File dir) {
    	    if (dir!= null && dir.isDirectory()) {
    	        String[] children = dir.list();
    	        for (int i = 0; i < children.length; i++) {
    	            boolean success = deleteDir(new File(dir, children[i]));
    	            if (!success) {
    	                return false;
    	            }
    	        }
    	    }

    	    // The directory is now empty so delete it
    	    return dir.delete();
    	}
    
}
