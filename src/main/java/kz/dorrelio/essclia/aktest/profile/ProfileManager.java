/*
 * Keeps a list of up to three recent profile params, most recent first, in the properties file
 * under keys p1, p2 and p3. saveParam moves a param to p1, and getProfiles reads the list back in
 * key order. getProfiles also rewrites an old "default" entry into the p-keys.
 */
package kz.dorrelio.essclia.aktest.profile;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Properties;

import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;

public class ProfileManager {
	
	
	static public ProfileNG newProfile(String param, char password[]) throws CoreException {
		
		ProfileNG p = new AkProfile(param);
		p.setPassword(password);
		return p;
		
	}
	
	/**
	 * Saving B when p1=A, p2=B and p3=C gives p1=B, p2=A and p3=C. Saving a new D gives p1=D, p2=A
	 * and p3=B, which drops C. Params are compared ignoring case.
	 */
	static public void saveParam(ProfileNG p) {
		Properties props = new Properties();
		try {
			byte[] res = FileProfile.read(ApplicationProps.getProfilesFile());
			props.load(new ByteArrayInputStream(res));
        } catch(Exception ex) {
            // When reading fails the props stay empty, so the file is rewritten holding only p1.
            Log.e("Exception", "ProfileManager: " + ex);
        }
		FileOutputStream os = null;
		try {
			String s = p.getParam();
			String p1 = props.getProperty("p1");
			String p2 = props.getProperty("p2");
			String p3 = props.getProperty("p3");
			if (p1 != null && s.equalsIgnoreCase(p1)) {
				p1 = p2;
				p2 = p3;
				p3 = null;
			}
			if (p2 != null && s.equalsIgnoreCase(p2)) {
				p2 = p3;
				p3 = null;
			}
			props = new Properties();
			props.setProperty("p1", s);
			if (p1 != null) {
				props.setProperty("p2", p1);
			}
			if (p2 != null) {
				props.setProperty("p3", p2);
			}
			os = new FileOutputStream(ApplicationProps.getProfilesFile()); 
			props.store(os, "");
		}
        catch(Exception ex) {
            Log.e("Exception", "ProfileManager: " + ex);
        }
        finally {
			try {
				os.close();
			}
			catch(Exception ex) {}
        }
	}

	static public Object[] getProfiles() {
    	Object[] res = {};
    	String p1;
		FileOutputStream os = null;
		try {
			Properties props = new Properties();
			try {
				byte[] profilesData = FileProfile.read(ApplicationProps.getProfilesFile());
				props.load(new ByteArrayInputStream(profilesData));
				p1 = props.getProperty("default");
				// an old "default" entry is rewritten as p1 with the other entries after it
				if (p1 != null) {
					props.remove("default");
					Object vals[] = props.values().toArray();
					props = new Properties();
					// Properties gives its values in no fixed order, so after migration the p2 and
					// later entries may be in any order.
					for (int i = vals.length - 1; i >= 0; i--) {
						props.setProperty("p" + (i + 2), vals[i].toString());
					}
					props.setProperty("p1", p1);
					os = new FileOutputStream(ApplicationProps.getProfilesFile());
					props.store(os, "");
				}
				// Values in p1, p2, p3 order, the most recent first.
				ArrayList<String> ordered = new ArrayList<String>();
				// Reading stops at the first missing key, so a gap hides every entry after it.
				for (int i = 1; props.getProperty("p" + i) != null; i++) {
					ordered.add(props.getProperty("p" + i));
				}
				res = ordered.toArray();
	        } catch(Exception ex) {
	            Log.e("Exception", "ProfileManager: " + ex);
	            res = new String[0];
	        }
		}
		finally {
			try {
				os.close();
			}
			catch (Exception ex) {
				
			}
        }
		return res;
	}
	
}
