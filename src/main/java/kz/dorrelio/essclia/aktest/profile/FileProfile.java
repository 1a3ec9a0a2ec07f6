/*
 * Stores a profile in one file and reads it back. save serializes the public part and the
 * password-encrypted private part with Serializer, then prepends a serialized digest of that body.
 * It then takes an exclusive lock on a ".lck" file, moves the current file to a backup path,
 * writes the new file and removes the backup. load checks the digest against the body before it
 * deserializes anything. The lock and raf fields are shared by lock and unlock, so each lock call
 * must be followed by one unlock.
 */
package kz.dorrelio.essclia.aktest.profile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;

import kz.dorrelio.essclia.aktest.ccm.NonCriticalException;
import kz.dorrelio.essclia.aktest.ccm.core.CoreException;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreNG;

abstract public class FileProfile extends ProfileNG {
	public static final String PROFILE_EXTENSION = ".profile";
	protected String profileLocation, profileLocationBackup, profileLocationLock;
	protected RandomAccessFile raf;
	protected FileLock lock;

	/**
	 * Appends the extension only when it is missing: "a/b" becomes "a/b.profile", while
	 * "a/b.profile" is returned unchanged.
	 */
	public static String addExtension(String absPath) {
		if (!absPath.endsWith(PROFILE_EXTENSION)) {
			absPath = absPath + PROFILE_EXTENSION;
		}
		return absPath;
	}
	
	@Override
	public void save(char[] password) throws CoreException {
		this.password = password;
		byte[] ultimate = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] prv = serializePrivatePart(password);
			byte[] pub = serializePublicPart();
			prv = CryptoUtil.encrypt(prv, password);
			baos.write(Serializer.serialize(pub));
			baos.write(Serializer.serialize(prv));
			byte[] res = baos.toByteArray();
			// The digest covers both serialized parts exactly as they are written, and load
			// recomputes it over every byte that follows the digest.
			ultimate = Serializer.serialize(CryptoUtil.digest(res));
		}
		catch (CoreException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new CoreException(CoreException.GENERAL_ERROR, ex);
		}
		// All encoding happens before locking, so an encoding failure never leaves a held lock or
		// a renamed profile behind.
		lock();
		try {
			// A leftover backup is deleted first, and if it still exists the save stops before the
			// current file is touched.
			if (new File(profileLocationBackup).exists()) {
				new File(profileLocationBackup).delete();
			}
			if (new File(profileLocationBackup).exists()) {
				throw new CoreException(CoreException.PROFILE_BACKUP_EXISTS, profileLocationBackup);
			}
			// On a first save there is no file, so the rename does nothing and the existence check
			// passes; otherwise a failed rename aborts rather than overwriting the only copy.
			new File(profileLocation).renameTo(new File(profileLocationBackup));
			if (new File(profileLocation).exists()) {
				throw new CoreException(CoreException.CANT_RENAME_FILE, profileLocation);
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(profileLocation);
				// File layout is the serialized digest followed by the body.
				fos.write(ultimate);
				fos.write(baos.toByteArray());
			}
			catch (Exception ex) {
				throw new CoreException(CoreException.CANT_WRITE_FILE, profileLocation, ex);
			}
			finally {
				try {
					fos.close();
				}
				catch (Exception ex) {
					
				}
			}
			// The backup is removed only after a successful write, so a failed write leaves the
			// previous profile at profileLocationBackup.
			new File(profileLocationBackup).delete();
			if (new File(profileLocationBackup).exists()) {
				throw new CoreException(CoreException.CANT_DELETE_FILE, profileLocationBackup);
			}
		}
		finally {
			unlock();
		}
	}

	@Override
	public void load(char[] password) throws CoreException, NonCriticalException {
		this.password = password;
		byte[] data = null;
		FileInputStream fis = null;
		try {
			try {
				fis = new FileInputStream(profileLocation);
				byte[] digest = (byte[])Serializer.deserialize(fis, 4);
				// After the digest header, available() sizes the buffer for the rest of the file.
				data = new byte[fis.available()];
				fis.read(data);
				if (!Arrays.equals(CryptoUtil.digest(data), digest)) {
					throw new CoreException(CoreException.CANT_READ_FILE, profileLocation);
				}
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				byte[] pub = (byte[])Serializer.deserialize(bais, 4);
				byte[] prv = (byte[])Serializer.deserialize(bais, 4);
				deserializePublicPart(pub);
				// A null password loads only the public part and leaves the private part unread.
				if (password != null) {
					prv = CryptoUtil.decrypt(prv, password);
					deserializePrivatePart(prv, password);
				}
			}
			catch (NonCriticalException ex) {
			  	throw ex;
			}
			catch (CoreException ex) {
			  	throw ex;
			}
			catch (Exception ex) {
				throw new CoreException(CoreException.CANT_READ_FILE, profileLocation, ex);
			}
		}
		finally {
			try {
				fis.close();
			}
			catch (Exception ex) {
				
			}
		}
	}

	@Override
	public void setParam(String p) {
		setProfileLocation(p);
	}

	@Override
	public String getParam() {
		return profileLocation;
	}

	@Override
	public String getReadableParam() {
		String ret = profileLocation;
		// A 100-character path becomes its first 10 characters, " ... ", and its last 40, which is
		// 55 characters.
		if (ret.length() > 60) {
			ret = ret.substring(0, 10) + " ... " + ret.substring(ret.length() - 40);
		}
        return ret;
	}

	public void setCookiesAndSave(byte[] cookies) throws CoreException {
		this.cookies = cookies;
		save();
	}

	protected void setProfileLocation(String p) {
		profileLocation = p;
		// For "/x/a.profile" this gives "/x/a.profile_backup.profile" and "/x/a.profile.lck".
		profileLocationBackup = profileLocation + "_backup" + PROFILE_EXTENSION;
		profileLocationLock = profileLocation + ".lck";
	}

	protected void init(String p, KeyStoreNG rsaKS, KeyStoreNG gostKS, KeyStoreNG tempRsaKS, KeyStoreNG tempGostKS) {
		setProfileLocation(p);
		this.rsaKS = rsaKS;
		this.gostKS = gostKS;
		this.tempRsaKS = tempRsaKS;
		this.tempGostKS = tempGostKS;
	}

	protected void lock() throws CoreException {
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(profileLocationLock, "rw");
			FileChannel fc = file.getChannel();
			// FileChannel.lock blocks until this process gets an exclusive lock on the whole lock
			// file.
			lock = fc.lock();
			// Kept only once locked, so a failed lock leaves the holder's file for its unlock.
			raf = file;
		}
		catch (Exception ex) {
			try {
				file.close();
			}
			catch (Exception closeEx) {
				
			}
			throw new CoreException(CoreException.CANT_WRITE_FILE, profileLocationLock, ex);
		}
	}

	/**
	 * Errors are ignored so that the lock file is still deleted after a partial failure.
	 */
	protected void unlock() {
		try {
			lock.release();
		}
		catch (Exception ex) {
			
		}
		try {
			raf.close();
		}
		catch (Exception ex) {
			
		}
		new File(profileLocationLock).delete();
	}

	public static byte[] read(String fileName) throws CoreException {
		byte[] res = {};
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileName);
			// The whole file is read into a buffer sized by available(); when opening or reading
			// fails, a CoreException is thrown instead of returning the empty initial array.
			res = new byte[fis.available()];
			fis.read(res);
		}
		catch (Exception ex) {
			throw new CoreException(CoreException.CANT_READ_FILE, fileName, ex);
		}
		finally {
			try {
				fis.close();
			}
			catch (Exception ex) {
				
			}
		}
		return res;
	}

}
