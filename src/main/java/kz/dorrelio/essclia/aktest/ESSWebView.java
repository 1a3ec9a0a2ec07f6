/*
 * Hosts a WebView that loads the local proxy at the port in ESSClient.props, and shows the signing
 * and password prompts that other code asks for. Other code posts a message to the static handler;
 * its what value 0–6 equals a dialog id, and the handler passes it to showDialog on the UI thread.
 * A dialog hands back its outcome by writing the static flag (true means confirmed, false means
 * cancelled) and then releasing the dialogStarted semaphore. The options menu opens the language,
 * about, profile and password screens, and can log out or stop the service and exit.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import java.util.concurrent.Semaphore;

import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;

public class ESSWebView extends Activity {

	/**
	 * Reassigned in each onCreate, so it is null before the first onCreate and afterwards points
	 * at the newest instance's handler.
	 */
	public static Handler handler;
	public static Intent intent;
	/**
	 * Result of the last sign or password prompt. It is volatile because the UI thread writes it
	 * while another thread may read it after the semaphore is released.
	 */
	public static volatile boolean flag = false;
	public static boolean loadPage = false;
    /**
     * Text for DIALOG_ERROR; it is read when that dialog is built, so set it before posting what
     * 3.
     */
    public static String message = "";
    public static String title = "";

	/**
	 * Millisecond timestamp checked by DIALOG_PASS_ID: within 10000 ms of it, the password screen
	 * is skipped and the request is confirmed.
	 */
	protected static long cacheDialogForAuth = 0;

    /**
     * One permit; each dialog outcome below releases it once.
     */
    public static Semaphore dialogStarted = new Semaphore(1);

	/**
	 * These ids equal the handler's message codes, so posting what n shows dialog n.
	 */
	static final int DIALOG_SIGN_ID = 0;
	static final int DIALOG_PASS_ID = 1;
	static final int DIALOG_SIGN_CACHE_ID = 2;
	static final int DIALOG_ERROR = 3;
	static final int DIALOG_PASS_AUTH_ID = 4;
	static final int DIALOG_PASS_AUTH_CHANGE_ID = 5;
    static final int DIALOG_AUTO_CHANGE_AUTH_PASS = 6;

    private static final int FILECHOOSER_RESULTCODE = 7;

    private final ESSWebView activity = this;
    /**
     * Holds the page's pending upload callback while a chooser is open; null means no chooser is
     * open.
     */
    private ValueCallback<Uri> mUploadMessage = null;
 
    // Hands the file picked in the chooser back to the page's upload callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes are ignored here.
        if(requestCode == FILECHOOSER_RESULTCODE) {
            Uri result = null;
            if (mUploadMessage == null)
                return;

            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }

            // On cancel or a missing intent the page still receives null, so its upload request
            // completes. Clearing the field afterwards lets the next chooser open.
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            ESSWebView.this.activity.setTitle("Loading...");
            // Window progress runs from 0 to 10000 and WebView progress from 0 to 100, so 45
            // becomes 4500.
            ESSWebView.this.activity.setProgress(progress * 100);
            if(progress == 100) {
                ESSWebView.this.activity.setTitle(R.string.NameProduct);
            }
        }

        // Called by the WebView for an HTML input type=file
        void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Only one chooser at a time: while a callback is pending, a new request is dropped
            // and its callback is never called.
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                ESSWebView.this.startActivityForResult(Intent.createChooser(i, "Выберите файл для загрузки"), FILECHOOSER_RESULTCODE);
            }
        }
    };

    EditText adressBar;
	WebView mWebView;

	@Override
    public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.webview);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);
		adressBar = (EditText) findViewById(R.id.AdressBar);
		mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setWebChromeClient(mWebChromeClient);

		// The handler is created on the UI thread, so messages from background threads reach
		// showDialog safely; codes outside 0–6 are ignored.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					showDialog(DIALOG_SIGN_ID);
					break;
				case 1:
					showDialog(DIALOG_PASS_ID);
					break;
				case 2:
					showDialog(DIALOG_SIGN_CACHE_ID);
					break;
				case 3:
					showDialog(DIALOG_ERROR);
					break;
				case 4:
					showDialog(DIALOG_PASS_AUTH_ID);
					break;
				case 5:
					showDialog(DIALOG_PASS_AUTH_CHANGE_ID);
					break;
                    case 6:
                        showDialog(DIALOG_AUTO_CHANGE_AUTH_PASS);
                        break;
				}
			}		
		};
        mWebView.setWebViewClient(new ESSWebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setPluginsEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
		adressBar.setText("http://localhost:" + ESSClient.props.getProperty("proxy.port"));
		mWebView.loadUrl("http://localhost:" + ESSClient.props.getProperty("proxy.port"));
	}

    @Override
    public void onBackPressed() {
		// Runs only when onKeyDown did not consume the back key, that is, when the WebView has no
		// history; it logs out and closes the screen.
		ESSClient.logout();
		finish();
    }

	@Override 
    public void onConfigurationChanged(Configuration newConfig) { 
        super.onConfigurationChanged(newConfig); 
	}

	 @Override
	 protected Dialog onCreateDialog(int id) {	
	       // Every case shows its own AlertDialog or starts an activity, so null is returned.
	       // Because nothing is cached, this method runs again on every showDialog call.
	       Dialog dialog = null;
         AlertDialog.Builder adb = null;
	       switch (id) {
	            // OK moves on to the password step. Cancel sets flag to false and releases the
	            // semaphore.
	            case DIALOG_SIGN_ID:
	            	adb = new AlertDialog.Builder(this);
			        adb.setIcon(R.drawable.logo);
			        adb.setTitle(ESSClient.RS.getMessage("message.signconfirm.title"));
			        adb.setMessage(ESSClient.RS.getMessage("message.signconfirm"));
			        adb.setCancelable(false);
			        adb.setPositiveButton(ESSClient.RS.getMessage("button.ok"),new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int id) {
							// OK leaves flag and the semaphore alone; DIALOG_PASS_ID decides them.
							showDialog(DIALOG_PASS_ID);
							dialog.cancel();
						}
					});
			        adb.setNegativeButton(ESSClient.RS.getMessage("button.cancel"),new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							flag = false;
                            dialogStarted.release();
							dialog.cancel();
						}
					});
			        adb.create();
			        adb.show();
	            break;
	       case DIALOG_PASS_ID:
               // There are three outcomes. If a profile password is stored, the request is
               // confirmed at once. If cacheDialogForAuth is 5 s old, 5000 < 10000 also confirms
               // it. Otherwise PasswordDialog is started, and flag and the semaphore are left
               // untouched here.
               if (ApplicationProps.getProfilePass() != null) {
                   flag = true;
                   dialogStarted.release();
               } else {
                   if (System.currentTimeMillis() - cacheDialogForAuth < 10000) {//окно показа вызова окна ввода пароля в 10 секунд
                       flag = true;
                       dialogStarted.release();
                   } else {
                       Intent log = new Intent(this, PasswordDialog.class);
                       startActivity(log);
                   }
               }
	            break;
	        case DIALOG_PASS_AUTH_ID:
	        	// These cases only start activities; they set no flag and release nothing here.
	        	Intent auth = new Intent(this, PasswordAuthDialog.class);
	        	startActivity(auth);
	        	break;
	        case DIALOG_PASS_AUTH_CHANGE_ID:
	        	Intent chauth = new Intent(this, PasswordChangeAuthDialog.class);
	        	startActivity(chauth);
	        	break;
	        // Same prompt as DIALOG_SIGN_ID, but OK confirms directly without the password step.
	        case DIALOG_SIGN_CACHE_ID:
	        	adb = new AlertDialog.Builder(this);
		        adb.setIcon(R.drawable.logo);
                adb.setTitle(ESSClient.RS.getMessage("message.signconfirm.title"));
		        adb.setMessage(ESSClient.RS.getMessage("message.signconfirm"));;
		        adb.setCancelable(false);
		        adb.setPositiveButton(ESSClient.RS.getMessage("button.ok"),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						flag = true;
                        dialogStarted.release();
						dialog.cancel();
					}

				});
		        adb.setNegativeButton(ESSClient.RS.getMessage("button.cancel"),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						flag = false;

                        dialogStarted.release();
						dialog.cancel();
					}
				});
		        adb.create();
		        adb.show();
	        	break;
	        case DIALOG_ERROR:
	        	// Cancelable by default, and its OK only closes the dialog; it neither sets flag
	        	// nor releases the semaphore.
	        	AlertDialog.Builder adbError = new AlertDialog.Builder(this);
		        adbError.setIcon(R.drawable.logo);
                adbError.setTitle(ESSClient.RS.getMessage("error.title"));
		        adbError.setMessage(message);
		        adbError.setPositiveButton(ESSClient.RS.getMessage("button.ok"),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}

				});
		        adbError.create();
		        adbError.show();
	        	// no break: continues into DIALOG_AUTO_CHANGE_AUTH_PASS

                case DIALOG_AUTO_CHANGE_AUTH_PASS:
                    // This notice cannot be cancelled. Its OK releases the semaphore and leaves
                    // flag unchanged.
                    AlertDialog.Builder adbMessage = new AlertDialog.Builder(this);
                    adbMessage.setIcon(R.drawable.logo);
                    adbMessage.setTitle(ESSClient.RS.getMessage("message.armor.header"));
                    adbMessage.setMessage(ESSClient.RS.getMessage("message.auto.change.auth.pass"));
                    adbMessage.setCancelable(false);
                    adbMessage.setPositiveButton(ESSClient.RS.getMessage("button.ok"),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            dialogStarted.release();
                        }

                    });
                    adbMessage.create();
                    adbMessage.show();

	        }
	        return dialog;
	}
	
	 /**
	  * With 0 stored, the current time minus 0 is far above 10000, so the next DIALOG_PASS_ID
	  * opens the password screen unless a profile password is set.
	  */
	 public static void clearCacheDialogForAuth(){
		 cacheDialogForAuth = 0;
	 }
	 
     private class ESSWebViewClient extends WebViewClient {
        @Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Load failures appear only as a long toast; the page is left as it is.
			Toast.makeText(getApplicationContext(), "Error: " + description + " " + failingUrl, Toast.LENGTH_LONG).show();
		}

        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
            // Returning true keeps every link inside this WebView. The cache is cleared first, so
            // each navigation fetches again through the proxy, and the address bar follows the
            // URL.
            view.clearCache(true);
			ESSWebView.this.adressBar.setText(url);
			view.loadUrl(url);
			return true;
		}
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is none does the activity's normal
        // back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
		 public boolean onCreateOptionsMenu(Menu menu) {
		     MenuInflater inflater = getMenuInflater();
		     inflater.inflate(R.menu.second_menu, menu);
		     return true;
		 }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        // Titles are set again on every menu open, so a language change shows up. Profile,
        // change-password and logout are disabled while ESSClient.profile is null.
        MenuItem mi = menu.findItem(R.id.menu_cert);
        mi.setTitle(ESSClient.RS.getMessage("main.profile.title"));
        if(ESSClient.profile==null){mi.setEnabled(false);} else { mi.setEnabled(true);}

        mi = menu.findItem(R.id.menu_about);
        mi.setTitle(ESSClient.RS.getMessage("main.menu.about"));
        mi = menu.findItem(R.id.menu_change_pass);
        mi.setTitle(ESSClient.RS.getMessage("main.menu.chpass"));
        if(ESSClient.profile==null){mi.setEnabled(false);} else { mi.setEnabled(true);}


        mi = menu.findItem(R.id.menu_logout);
        mi.setTitle(ESSClient.RS.getMessage("tray.stop.proxy"));

        if(ESSClient.profile==null){mi.setEnabled(false);} else { mi.setEnabled(true);}

        mi = menu.findItem(R.id.menu_exit);
        mi.setTitle(ESSClient.RS.getMessage("main.menu.exit"));

        mi = menu.findItem(R.id.menu_lang);
        mi.setTitle(ESSClient.RS.getMessage("tray.lang"));

        return super.onPrepareOptionsMenu(menu);
	}

	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	         case R.id.menu_lang:
                 Intent lintent = new Intent(this, LangActivity.class);
                 startActivity(lintent);
	             return true;

	         case R.id.menu_about:
                 Intent intent = new Intent(this, About.class);
                 startActivity(intent);
	             return false;

                case R.id.menu_exit:
                    // Exit logs out when a profile is loaded, stops ESSService, closes this screen
                    // and sets ESSClient.isExit.
                    if(ESSClient.profile!=null) ESSClient.logout();
                    stopService(new Intent(this, ESSService.class));
                    finish();
                    ESSClient.isExit = true;
                    return false;

                case R.id.menu_cert:
                    Intent cintent = new Intent(this, CertControlling.class);
                    startActivity(cintent);
                    return false;

                case R.id.menu_change_pass:
                    Intent pintent = new Intent(this, ChangePassActivity.class);
                    startActivity(pintent);
                    return true;

                case R.id.menu_logout:
                    // Unlike exit, logout leaves ESSService running.
                    if(ESSClient.profile!=null) ESSClient.logout();
                    finish();
                    return false;
	     }
	     return false;
	 }

    public void showMessage(){
        // Shows the sign-confirmation text with a plain OK; it touches neither flag nor the
        // semaphore.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(ESSClient.RS.getMessage("message.signconfirm.title"));
        adb.setMessage(ESSClient.RS.getMessage("message.signconfirm"));
        adb.setPositiveButton(android.R.string.ok, null);
        adb.setCancelable(false);
        adb.create();
        adb.show();
    }

}
