/*
 * Confirms the user by checking a typed password against the one held by ESSClient.profile, for a
 * thread in ESSWebView that waits on dialogStarted. The user name is shown read-only. On a match,
 * OK sets ESSWebView.flag to true, stamps ESSWebView.cacheDialogForAuth with the current time and
 * releases the semaphore. On a mismatch it sets flag to false, clears the field and shows an error
 * alert, without releasing or closing. Cancel and Back release with flag set to false. A static
 * password cache can be filled through setCached and read back through the instance getters.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

public class PasswordDialog extends Activity {

    public TextView t1;
    public EditText profile;
    public EditText pass;
    public TextView t2;
    public Button b1;
    public Button b2;
    private static boolean setted = false;
    /**
     * These are static, so the cache outlives any single dialog and is shared by every instance.
     */
    private static char[] cached;
    private static boolean cacheSet;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.pass_dialog);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);
        t1 = (TextView) findViewById(R.id.ProfileTitle);
        t1.setText(ESSClient.RS.getMessage("main.username"));
        b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        b2 = (Button) findViewById(R.id.CancelButton);
        b2.setText(ESSClient.RS.getMessage("button.cancel"));
        t2 = (TextView) findViewById(R.id.MainPassTitle);
        t2.setText(ESSClient.RS.getMessage("reissue.inputpanel.label.password"));
        profile = (EditText) findViewById(R.id.ProfileName);
        // The name field is disabled so that only the password can be edited.
        profile.setEnabled(false);
        profile.setText(ESSClient.profile.getUserName());
        pass = (EditText) findViewById(R.id.ProfilePassword);
        pass.setFocusable(true);

    }

    public void butOk_Click(View v) {
        // The typed text is compared char by char with the profile's stored password, so an entry
        // of a different length never matches.
        if (Arrays.equals(ESSClient.profile.getPassword(), pass.getText().toString().toCharArray())) {
            Log.d("TAGGGGGGGG", "prodoljenie");
            ESSWebView.flag = true;
            // The time of the last successful check, in milliseconds since the epoch, is recorded
            // for ESSWebView before the release.
            ESSWebView.cacheDialogForAuth = System.currentTimeMillis();

            ESSWebView.dialogStarted.release();
            finish();
        } else {
            Log.d("TAGGGGGG", "pass incorrect");
            // On a wrong password the waiting thread stays blocked: nothing is released and the
            // activity stays open for another try.
            ESSWebView.flag = false;
            pass.setText("");
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setIcon(R.drawable.logo);
            adb.setTitle(ESSClient.RS.getMessage("message.signconfirm.title"));
            adb.setMessage(ESSClient.RS.getMessage("error.ce.invalidpassword"));
            // The alert's only button cancels it, which returns the user to the cleared password
            // field.
            adb.setPositiveButton(ESSClient.RS.getMessage("button.ok"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();

                }
            });
            adb.create();
            adb.show();

        }

    }

    public void butCancel_Click(View v) {
        Log.d("PAsswordDialog", "Cancel click");
        ESSWebView.flag = false;
        ESSWebView.dialogStarted.release();
        finish();
    }

    /**
     * Back answers as Cancel does, so the thread waiting on dialogStarted is woken.
     */
    @Override
    public void onBackPressed() {
        butCancel_Click(null);
    }

    /**
     * Setting the cache always raises cacheSet, even when the array passed is null, and nothing
     * here lowers it again.
     */
    public static void setCached(char[] cached) {
        PasswordDialog.cached = cached;
        PasswordDialog.cacheSet = true;
    }

    public char[] getCached() {
        return cached;
    }

    public boolean isCacheSet() {
       return cacheSet; 
    }
}
