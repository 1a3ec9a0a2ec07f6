/*
 * Android about screen. It loads the about layout with the logo as left icon, sets the localized
 * title and OK label from ESSClient.RS, and shows ESSClient.app_ver in the version field.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the product name, the version and the about text; OK closes it.
 */
public class About extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // requestWindowFeature must come before setContentView, which Android enforces; the icon
        // drawable can only be set after the content.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.about);
        setTitle(ESSClient.RS.getMessage("main.menu.about"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        TextView version = (TextView) findViewById(R.id.VersionTextView);
        version.setText(ESSClient.app_ver);
        Button b1 = (Button) findViewById(R.id.OkButton);
        b1.setText(ESSClient.RS.getMessage("button.ok"));
    }

    /**
     * Closing the activity returns to the screen that started it.
     */
    public void butOk_Click(View v) {
        finish();
    }
}
