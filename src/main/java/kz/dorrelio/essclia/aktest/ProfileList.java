/*
 * Lets the user pick a profile file from the root of external storage and returns its path to the
 * calling activity. onCreate lists the files whose names end in .profile, shows their names in a
 * ListView, and keeps the File array so that a tapped row maps back to the same index. A tap
 * returns result code 101 with the full path in the "profile" extra, and Back returns 102 with no
 * extra.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public class ProfileList extends Activity {

    private ListView profileListView;
    private String[] lv_arr;
    File[] listProfile;

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.profile_list);
        setTitle(ESSClient.RS.getMessage("nu.profiledatapanel.headtext"));
        // Only the storage root is searched, not its subfolders. The name test is case-sensitive,
        // so "a.PROFILE" is not listed.
        listProfile = Environment.getExternalStorageDirectory().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.endsWith(".profile");
            }
        });
        // listFiles returns null when the storage directory cannot be read
        if (listProfile == null) {
            listProfile = new File[0];
        }

        // lv_arr and listProfile share indexes; onItemClick relies on this to find the file behind
        // a row.
        lv_arr = new String[listProfile.length];
        for (int i = 0; i < listProfile.length; i++) {
            lv_arr[i] = listProfile[i].getName();

        }

        profileListView = (ListView) findViewById(R.id.ProfileNameList);
        profileListView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, lv_arr));
        profileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                File file_profile = listProfile[position];
                String strProfile = file_profile.getPath();
                intent.putExtra("profile", strProfile);
                // The caller tells a pick from a back-out by 101 versus 102. The extra holds the
                // full path from getPath, not the bare name shown in the list.
                setResult(101, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        setResult(102, intent);
        finish();
    }

    private static class FileFilterImpl implements FileFilter {

        public FileFilterImpl() {
        }

        @Override
        public boolean accept(File file) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
