/*
 * File-based profile whose constructor passes SSL and signing key store objects, two of each, to
 * the parent's init.
 */
package kz.dorrelio.essclia.aktest.profile;

import kz.dorrelio.essclia.aktest.profile.ks.AKKeyStoreSign;
import kz.dorrelio.essclia.aktest.profile.ks.AKKeyStoreSsl;

public class AkProfile extends FileProfile {

	public AkProfile(String profileLocation) {
		super();
		init(profileLocation, new AKKeyStoreSsl(), new AKKeyStoreSign(), new AKKeyStoreSsl(), new AKKeyStoreSign());
	}

	/**
	 * Публичный метод проверки профиля
	 * 
	 * @param password
	 * @throws Exception
	 */
	@Override
	public void checkProfile(char[] password) throws Exception {
		// Loads a fresh instance from the same location, so this object's state is left untouched
		// and any failure from load propagates.
		ProfileNG p = new AkProfile(profileLocation);
		p.load(password);
	}

}
