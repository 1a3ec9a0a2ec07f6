/*
 * Shows one checkbox bound to the shared ESSClient.traceChecked flag. The box starts from that
 * flag, and OK writes the box's state back before closing.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

public class SettingsActivity extends Activity {

    public CheckBox save;
    public Button b1;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.settings);
        setTitle(ESSClient.RS.getMessage("tray.setings"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);
        save = (CheckBox) findViewById(R.id.TraceCheckBox);
        save.setText(ESSClient.RS.getMessage("tray.setings.trace"));
        if (ESSClient.traceChecked) {
            save.setChecked(true);
        }
        b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));


    }

    public void butOk_Click(View v) {
        // Only OK writes the value back; leaving with Back keeps the old value of
        // ESSClient.traceChecked.
        ESSClient.traceChecked = save.isChecked();
        finish();

    }
}
