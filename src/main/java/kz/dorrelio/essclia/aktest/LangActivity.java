/*
 * Lists three languages. Tapping one sets ESSClient.locale, saves it with saveLocale, then reloads
 * ESSClient.RS for that locale and closes. The title shows the active locale code, such as "[ru]".
 * Other screens read labels from ESSClient.RS, so they show the new language the next time they
 * are built.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.logging.Level;
import java.util.logging.Logger;

import kz.dorrelio.essclia.aktest.ccm.BCCInitializer;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;

public class LangActivity extends Activity {
    /**
     * The order must match the switch in onItemClick: 0 is ru, 1 is kk, 2 is en.
     */
    private String[] lv_arr = {"Русский","Қазақ","English"};
    private ListView lv_context;

    @Override
    public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.lang_list);
		setTitle(ESSClient.RS.getMessage("tray.lang") + " [" + ESSClient.locale + "]");
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);
        lv_context=(ListView)findViewById(R.id.LangList);

        lv_context.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lv_arr));
        lv_context.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				
				switch (position) {
				case 0:
					// The locale is set before saveLocale because ChangeAndExit reads
					// ESSClient.locale to load resources.
					ESSClient.locale = "ru";
                    try {
                        ESSClient.saveLocale("ru",false);
                        ChangeAndExit();
                    } catch (CoreException ex) {
                        Logger.getLogger(LangActivity.class.getName()).log(Level.SEVERE, null, ex);
                    }
					break;
				case 1:
					ESSClient.locale = "kk";
                    try {
                        ESSClient.saveLocale("kk",false);
                        ChangeAndExit();
                    } catch (CoreException ex) {
                        Logger.getLogger(LangActivity.class.getName()).log(Level.SEVERE, null, ex);
                    }
					break;
				case 2:
					ESSClient.locale = "en";
                    try {
                        ESSClient.saveLocale("en",false);
                        ChangeAndExit();
                    } catch (CoreException ex) {
                        Logger.getLogger(LangActivity.class.getName()).log(Level.SEVERE, null, ex);
                    }
					break;
				}            
            }
        });
    }

    public void ChangeAndExit(){
        // Swaps the shared resource bundle, so every later getMessage call uses the new locale.
        ESSClient.RS = BCCInitializer.getApplicationResources(ESSClient.locale);
        finish();
    }
}
