/*
 * Concrete cache that keeps files in a txCache folder under the base storage directory and names
 * them by the lowercase hex MD5 of their key. checkAndClean prunes entries by modification date. A
 * lazily created instance is held only through a weak reference, so a fresh one is built once
 * earlier ones have been collected.
 */
package com.raltebex.component.fileio;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Date;

public class SzCacheFileService extends SzBaseFileService {
	private static volatile  WeakReference<SzCacheFileService> weakReference;

	private SzCacheFileService() {

	}

	public static SzCacheFileService getInstance() {
		SzCacheFileService service = null;
		// Double-checked creation; assigning service inside the condition keeps a strong local
		// reference, so the instance cannot be collected before it is returned.
		if (weakReference == null || (service = weakReference.get()) == null) {
			synchronized (SzCacheFileService.class) {
				if (weakReference == null || (service = weakReference.get()) == null) {
					weakReference = new WeakReference<>(service = new SzCacheFileService());
				}
			}
		}
		return service;
	}

	@Override
	public String getDir() {
		// Calls getDataStorageDir on every call, so the storage root is re-chosen each time.
		String cacheDir = this.getDataStorageDir() + File.separator + "txCache";
		File dirFile = new File(cacheDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return cacheDir;
	}

	@Override
	public void checkAndClean() {
		long now = System.currentTimeMillis();
		Date nowDate = new Date(now);
		File file = new File(getDir());
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File tempfile : files) {
					Date tempFIleDate = new Date(tempfile.lastModified());
					// Deletes an entry when its year or month differs from now, or its day of
					// month is more than 5 lower; with today the 10th, a file from the 4th (10 - 4
					// = 6) is deleted and one from the 5th is kept. Only top-level entries of
					// getDir are checked.
					if (nowDate.getYear() != tempFIleDate.getYear()
							|| nowDate.getMonth() != tempFIleDate.getMonth()
							|| (nowDate.getDate() - tempFIleDate.getDate() > 5)) {
						tempfile.delete();
					}
				}
			}
		}
	}

	@Override
	protected String getMD5Str(String value) {
		// This result is returned if hashing throws.
		String result = "md5_fail";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(value.getBytes("UTF-8"));
			byte[] arry = md5.digest();
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < arry.length; i++) {
				int t = arry[i] & 0xFF;
				// Pads single-digit bytes with a zero so that each byte gives two characters, e.g.
				// 0x0a becomes "0a", for 32 characters in all.
				if (Integer.toHexString(t).length() == 1) {
					hexValue.append("0").append(Integer.toHexString(t));
				} else {
					hexValue.append(Integer.toHexString(t));
				}
			}
			result = hexValue.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
