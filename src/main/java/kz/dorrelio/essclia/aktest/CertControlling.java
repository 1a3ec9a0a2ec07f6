/*
 * Android menu with three localized entries: profile, RSA and GOST. Tapping an entry starts the
 * activity at the same index of SCREENS, and Back closes the menu.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * Lists the profile's data, its RSA and its GOST certificate; a tap opens that screen.
 */
public class CertControlling extends Activity {

    /**
     * The order must match the labels below: position 0 opens ProfileInfo, 1 RSAInfoActivity and 2
     * GOSTInfoActivity.
     */
    private static final Class<?>[] SCREENS = {ProfileInfo.class, RSAInfoActivity.class, GOSTInfoActivity.class};

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must come before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.cert_controlling);
        setTitle(ESSClient.RS.getMessage("tray.start.ccm"));
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);

        Button b1 = (Button) findViewById(R.id.BackButton);
        b1.setText(ESSClient.RS.getMessage("button.back"));
        ListView list = (ListView) findViewById(R.id.CertControlling);
        // The label order here defines the positions that index SCREENS.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
                ESSClient.RS.getMessage("main.profile.title"),
                ESSClient.RS.getMessage("main.rsa.title"),
                ESSClient.RS.getMessage("main.gost.title")}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes SCREENS directly, so a label added without a matching class
                // would throw ArrayIndexOutOfBoundsException.
                startActivity(new Intent(CertControlling.this, SCREENS[position]));
            }
        });
    }

    public void butBack_Click(View v) {
        finish();
    }
}
