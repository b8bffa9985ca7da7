/*
 * Provides a key-addressed file cache on device storage. Subclasses supply the cache folder
 * through getDir and the key-to-file-name mapping through getMD5Str, and every read, write,
 * existence check and delete joins the two into a path. init must run first, because
 * getDataStorageDir reads the application context held by SzComponentSDK. That method chooses
 * external storage only when write permission is granted and the medium is mounted, and otherwise
 * uses the app's private data folder. The static helpers measure free external space and the size
 * of a directory tree without needing an instance.
 */
package com.raltebex.component.fileio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.raltebex.component.core.SzComponentSDK;
import com.raltebex.component.core.SzUtility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class SzBaseFileService {
	// 存储根目录下的子目录
	protected String dirName = "tencent/MicroMsg";

	/**
	 * 获取系统存储的可用存储空间
	 */
	public static long getAvailableInternalMemorySize() {
		// Stays 0 when external storage is not mounted.
		long size = 0;
		String sStorageType = Environment.getExternalStorageState(); // 获得外部存储
		if (Environment.MEDIA_MOUNTED.equals(sStorageType)) {
			File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();// 返回存储分区大小
			long totalBlocks = stat.getBlockCount();// 返回存储分区的总块数
			long availableBlocks = stat.getAvailableBlocks(); // 返回存储分区剩余可用的块数
			// Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes
			// gives 4096000.
			size = availableBlocks * blockSize;
		}
		return size;
	}

	/**
	 * 递归求取目录下文件的总大小（MB）
	 * 
	 * @param f
	 */
	public static double getDataStorageDirSize(File f) {
		// Sums recursively: a directory adds up its children, and a file adds its length in
		// megabytes as a fraction, e.g. 1572864 bytes gives 1.5. A missing path, or a directory
		// that is empty or unlistable, gives 0.
		double size = 0;
		if (f.exists()) {
			if (f.isDirectory()) {
				File flist[] = f.listFiles();
				if (flist != null && flist.length > 0) {
					for (int i = 0; i < flist.length; i++) {
						size = size + getDataStorageDirSize(flist[i]);
					}
				}
			} else {
				size = f.length();
				size = size / 1024 / 1024;
			}
		}
		return size;
	}

	/**
	 * 初始化 SzFileIO
	 * 
	 * @param context
	 *            application的context
	 * @param dirName
	 *            创建应用缓存的目录
	 */
	public void init(Context context, String dirName) {
		// Stores the application context rather than the caller's context, and getDataStorageDir
		// reads it back later.
		SzComponentSDK.setInstance(context.getApplicationContext());
		this.dirName = dirName;
	}

	/**
	 * 获取缓存路径
	 * 
	 * @return
	 */
	public abstract String getDir();

	/**
	 * 得到app的存储路径
	 * 
	 * @return
	 */
	public String getDataStorageDir() {
		String path = "";
		// Only logs; execution continues past this check.
		if (SzComponentSDK.getInstance() == null) {
			Log.i("sz", "must call init  first");
		}
		int result = ContextCompat.checkSelfPermission(
				SzComponentSDK.getInstance(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// Without write permission, the path is the parent of getFilesDir plus dirName, i.e.
		// inside the app's private data directory.
		if (result != PackageManager.PERMISSION_GRANTED) {
			path = SzComponentSDK.getInstance().getFilesDir().getParent()
					+ File.separator + this.dirName;
		} else {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				path = Environment.getExternalStorageDirectory().getPath()
						+ File.separator + this.dirName;
			} else {
				// Permission is granted but the medium is not mounted, so the same private
				// fallback is used.
				path = SzComponentSDK.getInstance().getFilesDir().getParent()
						+ File.separator + this.dirName;
			}
		}
		// Creates the whole folder chain if missing; the mkdirs result is not checked, so the
		// returned path is not guaranteed to exist.
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return path;
	}

	/**
	 * 清理过期的缓存文件
	 */
	public abstract void checkAndClean();

	/**
	 * 获取文件最后修改时间
	 * 
	 * @param key
	 * @return
	 */
	public long getLastModifiedTime(String key) {
		// The key is hashed through getMD5Str to get the file name inside getDir;
		// File.lastModified gives 0 when the file is absent.
		String filePath = getDir() + File.separator + getMD5Str(key);
		File file = new File(filePath);
		return file.lastModified();
	}

	/**
	 * 判断是否存在文件
	 * 
	 * @param url
	 * @return
	 */
	public boolean checkFileExist(String url) {
		boolean b = false;
		String filePath = getDir() + File.separator + getMD5Str(url);
		File file = new File(filePath);
		b = file.exists();
		return b;
	}

	/**
	 * 获取指定URL路径的文件
	 * 
	 * @param url
	 * @return
	 */
	public File getFileByUrl(String url) {
		File file = null;
		// Returns null rather than a File that points at nothing when no cached file exists.
		if (checkFileExist(url)) {
			String filePath = this.getDir() + File.separator + getMD5Str(url);
			file = new File(filePath);
		}
		return file;
	}

	/**
	 * 创建文件
	 * 
	 * @param name
	 * @return
	 */
	public File createFile(String name) {
		// Unlike the other accessors, the name is used as given, not hashed. An existing file is
		// returned unchanged, and null is returned if creation throws.
		File file = new File(getDir() + File.separator + name);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				file = null;
			}
		}
		return file;
	}

	protected abstract String getMD5Str(String value);

	/**
	 * 把数据写道指定的文件夹
	 * 
	 * @param secondDir
	 *            子目录
	 * @param fileName
	 *            文件名字
	 * @param message
	 *            要存储的消息
	 */
	public void writeData(String secondDir, String fileName, String message,
			boolean append) {
		FileOutputStream fos = null;
		// A subdirectory segment with a trailing separator, or empty when SzUtility.checkNull
		// flags secondDir.
		String subPath = SzUtility.checkNull(secondDir) ? "" : secondDir
				+ File.separator;
		try {
			String dirCache = getDir() + File.separator + subPath;
			File dirFile = new File(dirCache);
			// Parent folders must exist before the file is created, since FileOutputStream does
			// not create them.
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			String filePath = dirCache + getMD5Str(fileName);
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			// append true adds to the end of the file; false truncates it first.
			fos = new FileOutputStream(filePath, append);
			// getBytes without an argument encodes with the platform default charset.
			fos.write(message.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public void writeData(String fileName, String message, boolean append) {
		writeData(null, fileName, message, append);
	}

	/**
	 * 把数据写道指定的文件夹
	 * 
	 * @param secondDir
	 *            文件目录
	 * @param fileName
	 *            文件名字
	 * @param inputStream
	 *            要存储的消息
	 */
	public void writeData(String secondDir, String fileName,
			InputStream inputStream, boolean append) {
		FileOutputStream fos = null;
		String subPath = SzUtility.checkNull(secondDir) ? "" : secondDir
				+ File.separator;
		try {
			// Copies the stream in 1024-byte chunks. The input stream is left open for the caller
			// to close.
			byte[] buf = new byte[1024];
			String filePath = this.getDir() + File.separator + subPath
					+ getMD5Str(fileName);
			File file = new File(filePath);
			// Creates the parent chain, including any secondDir segment, before opening the file.
			file.getParentFile().mkdirs();
			fos = new FileOutputStream(file, append);
			int c = 0;
			while ((c = inputStream.read(buf)) != -1) {
				fos.write(buf, 0, c);
			}
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public void writeData(String fileName, InputStream inputStream,
			boolean append) {
		writeData(null, fileName, inputStream, append);
	}

	/**
	 * 读取文件数据
	 * 
	 * @param key
	 * @return
	 */
	public String readData(String key) {
		return readData(null, key);
	}

	/**
	 * 读取文件数据
	 * 
	 * @param secondDir
	 * @param key
	 * @return
	 */
	public String readData(String secondDir, String key) {
		String subPath = SzUtility.checkNull(secondDir) ? "" : secondDir
				+ File.separator;
		// Built the same way as in writeData, so data written with a (secondDir, fileName) pair is
		// read back with the same pair.
		String filePath = this.getDir() + File.separator + subPath
				+ getMD5Str(key);
		File file = new File(filePath);
		return readData(file);
	}

	/**
	 * 读取文件数据
	 * 
	 * @param file
	 * @return
	 */
	public String readData(File file) {
		StringBuilder result = new StringBuilder();
		char[] buf = new char[1024];
		// A missing file yields an empty string; after a read error, whatever was read before the
		// error is returned.
		if (file.exists()) {
			InputStreamReader in = null;
			try {
				in = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)));
				int c = 0;
				while ((c = in.read(buf)) != -1) {
					String str = new String(buf, 0, c);
					result.append(str);
				}
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
				if (in != null) {
					try {
						in.close();
					} catch (Exception e1) {
						e.printStackTrace();
					}
				}
			}
		}
		return result.toString();
	}

	/**
	 * 删除文件
	 * 
	 * @param filename
	 */
	public void delete(String filename) {
		delete(null, filename);
	}

	/**
	 * 删除文件
	 * 
	 * @param secondDir
	 * @param filename
	 */
	public void delete(String secondDir, String filename) {
		String subPath = SzUtility.checkNull(secondDir) ? "" : secondDir
				+ File.separator;
		String filePath = this.getDir() + File.separator + subPath
				+ getMD5Str(filename);
		File file = new File(filePath);
		// The result of delete is not checked.
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 清理所有缓存文件
	 */
	public void clean() {
		// Runs on a new thread, so clean returns before any file is removed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String dir = getDir();
				File file = new File(dir);
				if (file.exists() && file.isDirectory()) {
					File[] files = file.listFiles();
					if (files != null && files.length > 0) {
						// Clears each top-level entry and its direct children. File.delete fails
						// on a non-empty directory, so folders with deeper nesting remain.
						for (File tempFile : files) {
							File[] children = tempFile.listFiles();
							for (int i = 0; children != null && i < children.length; i++) {
								children[i].delete();
							}
							tempFile.delete();
						}
					}
				}
			}
		}).start();
	}

}
