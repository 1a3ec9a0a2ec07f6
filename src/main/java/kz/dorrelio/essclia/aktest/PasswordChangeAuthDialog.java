/*
 * Asks for a new authentication password twice and sets it on the shared ESSClient.profile when
 * both entries match. On a match the new password is stored and the profile is saved only if it
 * already says its auth password is kept. It then sets ESSWebView.flag to true and releases
 * ESSWebView.dialogStarted. On a mismatch the first field is cleared, and the dialog stays open
 * with nothing released. Cancel and Back set flag to false and release the same semaphore, so the
 * waiting thread is woken whichever way the dialog closes.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

public class PasswordChangeAuthDialog extends Activity {

    public TextView t1;
    public TextView t2;
    public TextView t3;
    public EditText pass;
    public EditText passConfirm;
    private ProfileNG profile;
    public Button b1;
    public Button b2;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.pass_auth_change_dialog);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        t1 = (TextView) findViewById(R.id.PassChangeAuthTitle);
        t1.setText(ESSClient.RS.getMessage("dialog.chpassneed"));
        t2 = (TextView) findViewById(R.id.MainPassChangeAuthTitle);
        t2.setText(ESSClient.RS.getMessage("reissue.inputpanel.label.password"));
        t3 = (TextView) findViewById(R.id.MainPassChangeConfirmAuthTitle);
        t3.setText(ESSClient.RS.getMessage("dialog.confirm"));
        b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
        b2 = (Button) findViewById(R.id.CancelButton);
        b2.setText(ESSClient.RS.getMessage("button.cancel"));
        pass = (EditText) findViewById(R.id.ProfilePasswordChangeAuth);
        passConfirm = (EditText) findViewById(R.id.ProfilePasswordChangeAuthConfirm);

    }

    public void butOk_Click(View v) {
        // Arrays.equals compares the two char arrays element by element, so "abc" and "abc" match
        // while "abc" and "abd" do not. Two empty fields also match, which sets an empty password.
        if (Arrays.equals(passConfirm.getText().toString().toCharArray(),
                pass.getText().toString().toCharArray())) {
            ESSClient.profile.setNewAuthPassword(passConfirm.getText().toString().toCharArray());
            // Whether to save follows the choice the profile already holds, because this dialog
            // has no checkbox of its own.
            if (ESSClient.profile.isSaveAuthPassword()) {
                try {
                    ESSClient.profile.save();
                } catch (CoreException ex) {
                    FileLogger.appendLog("PasswordChangeAuthDialog", ex);
                }
            }
            ESSWebView.flag = true;
            ESSWebView.dialogStarted.release();
            finish();

        } else {
            // Only the first field is cleared and the confirmation keeps its text, so the user
            // retypes the first entry to try again.
            pass.setText("");
        }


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
