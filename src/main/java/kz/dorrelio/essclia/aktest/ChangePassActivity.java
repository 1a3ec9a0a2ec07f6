/*
 * Android screen for changing the current profile's password. onCreate labels the form from
 * ESSClient.RS, shows the user name read-only and keeps references to the three password fields.
 * butOk_Click checks them in a fixed order and, if every check passes, saves ESSClient.profile
 * under the new password and closes. Any exception from the checks or the save is shown in a
 * dialog with the exception's message, and the form stays open for another try.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

/**
 * Changes the profile password: the old one, the new one and its confirmation are checked, then
 * the profile is saved under the new password.
 */
public class ChangePassActivity extends Activity {

    private EditText oldPass;
    private EditText newPass;
    private EditText confirmPass;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.change_pass);
        setTitle(ESSClient.RS.getMessage("dialog.chpass"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        ((TextView) findViewById(R.id.ChangePassTitle)).setText(ESSClient.RS.getMessage("dialog.chpass"));
        ((TextView) findViewById(R.id.UserTitle)).setText(ESSClient.RS.getMessage("main.username"));
        ((TextView) findViewById(R.id.PassTitle)).setText(ESSClient.RS.getMessage("reissue.inputpanel.label.password"));
        ((TextView) findViewById(R.id.NewPassTitle)).setText(ESSClient.RS.getMessage("dialog.newpass"));
        ((TextView) findViewById(R.id.ConfirmPassTitle)).setText(ESSClient.RS.getMessage("dialog.confirm"));
        ((Button) findViewById(R.id.OkButton)).setText(ESSClient.RS.getMessage("button.ok"));
        ((Button) findViewById(R.id.CancelButton)).setText(ESSClient.RS.getMessage("button.cancel"));
        EditText profile = (EditText) findViewById(R.id.ProfileNameChangePass);
        // Disabled so the profile name is shown but cannot be edited.
        profile.setEnabled(false);
        profile.setText(ESSClient.profile.getUserName());
        oldPass = (EditText) findViewById(R.id.ProfilePasswordChangePass);
        newPass = (EditText) findViewById(R.id.NewProfilePassword);
        confirmPass = (EditText) findViewById(R.id.ConfirmNewProfilePassword);
    }

    public void butOk_Click(View v) {
        // Read as char arrays because ProfileNG.checkPassword and profile.save take them in that
        // form.
        char[] oldP = oldPass.getText().toString().toCharArray();
        char[] newP = newPass.getText().toString().toCharArray();
        char[] confirmP = confirmPass.getText().toString().toCharArray();
        try {
            // The first failing check wins: empty field, wrong old password, mismatched
            // confirmation, new equal to old, then ProfileNG's own rules. For example, a correct
            // old password with new "abc1" and confirmation "abc2" reports INVALID_CONFIRM.
            if (oldP.length == 0 || newP.length == 0 || confirmP.length == 0) {
                throw new NonCriticalException(NonCriticalException.EMPTY_FORM);
            }
            // Compared with the password the loaded profile currently holds.
            if (!Arrays.equals(oldP, ESSClient.profile.getPassword())) {
                throw new NonCriticalException(NonCriticalException.INVALID_PASSWORD);
            }
            if (!Arrays.equals(newP, confirmP)) {
                throw new NonCriticalException(NonCriticalException.INVALID_CONFIRM);
            }
            // Reached only when new and confirm already match, so comparing new with old is
            // enough.
            if (Arrays.equals(newP, oldP)) {
                throw new NonCriticalException(NonCriticalException.EQUAL_PASSWORD);
            }
            ProfileNG.checkPassword(newP);
            // Reached only after every check passes; finish runs only if save returns normally.
            ESSClient.profile.save(newP);
            finish();
        } catch (Exception e) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setIcon(R.drawable.logo);
            adb.setTitle(ESSClient.RS.getMessage("dialog.chpass"));
            // Whatever the exception's message is becomes the dialog text.
            adb.setMessage(e.getMessage());
            adb.setPositiveButton(ESSClient.RS.getMessage("button.ok"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Dismissing the dialog leaves the form and its entered text in place.
                    dialog.cancel();
                }
            });
            adb.show();
        }
    }

    public void butCancel_Click(View v) {
        finish();
    }
}
