/*
 * Asks the user for the profile's authentication password and hands the answer back to a thread in
 * ESSWebView that waits on dialogStarted. onCreate fills the labels from ESSClient.RS and finds
 * the widgets. OK stores the typed password on the shared ESSClient.profile, and writes the
 * profile to disk only when the checkbox is ticked. Cancel and Back store nothing. All three exits
 * set ESSWebView.flag and then release ESSWebView.dialogStarted, so the woken thread can read the
 * outcome: true after OK, false after Cancel or Back.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

public class PasswordAuthDialog extends Activity {

    public TextView t1;
    public TextView t2;
    public EditText pass;
    private ProfileNG profile;
    public CheckBox save;
    public Button b1;
    public Button b2;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // requestWindowFeature has to run before setContentView, and the left icon drawable can
        // only be set once the content view exists, so these three steps keep this order.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.pass_auth_dialog);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        t1 = (TextView) findViewById(R.id.PassAuthTitle);
        t1.setText(ESSClient.RS.getMessage("dialog.authpassneed"));
        t2 = (TextView) findViewById(R.id.MainPassAuthTitle);
        t2.setText(ESSClient.RS.getMessage("reissue.inputpanel.label.password"));
        save = (CheckBox) findViewById(R.id.SaveCheckBox);
        save.setText(ESSClient.RS.getMessage("dialog.authpasssave"));
        b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        b2 = (Button) findViewById(R.id.CancelButton);
        b2.setText(ESSClient.RS.getMessage("button.cancel"));
        pass = (EditText) findViewById(R.id.ProfilePasswordAuth);

    }

    public void butOk_Click(View v) {
        // The checkbox state goes to setAuthPassword along with the chars of the typed text; an
        // empty field gives an empty array, not null.
        ESSClient.profile.setAuthPassword(pass.getText().toString().toCharArray(),
                save.isChecked());
        if (save.isChecked()) {
            try {
                // A CoreException while saving is only logged, and the dialog still finishes with
                // flag set to true.
                ESSClient.profile.save();
            } catch (CoreException ex) {
                FileLogger.appendLog("PasswordAuthDialog", ex);
            }
        }
        // flag is written before the release so that the released thread reads this dialog's
        // answer.
        ESSWebView.flag = true;
        ESSWebView.dialogStarted.release();
        finish();

    }

    public void butCancel_Click(View v) {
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
}
