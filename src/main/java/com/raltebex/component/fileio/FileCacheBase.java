/*
 * Base for string-keyed file caches that live under a shared base directory. Subclasses supply the
 * cache directory, the mapping from key to file name, and the expiry rule. Every read, write and
 * delete builds its path as getCacheDir(), a separator, an optional rootDir subfolder, then
 * toFileName(key). getBaseDir falls back to the app's internal files directory through
 * ContextHolder, so init should run first. I/O exceptions are printed and swallowed, so a failure
 * shows up as an empty string or as nothing written.
 */
package com.raltebex.component.fileio;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.component.core.CoreUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

abstract public class FileCacheBase {

    /**
     * 获取sdcard空余空间
     */
    public static long getAvailableExternalBytes() {
        // When external storage is not mounted the result is 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(pathFile.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Both factors are long, so the product is computed in long, e.g. 1000 blocks of 4096
            // bytes gives 4,096,000.
            return availableBlocks * blockSize;
        } else {
            return 0L;
        }

    }

    /**
     * 获取文件大小(M)
     */
    public static double getSizeMb(File file) {
        // Directories are summed recursively, and a missing file counts 0. Sizes are in units of
        // 1024*1024 bytes, e.g. 1,572,864 bytes gives 1.5.
        if (file.exists()) {
            if (file.isDirectory()) {
                double size = 0;
                File[] files = file.listFiles();
                if(files != null && files.length > 0){
                    for (File file1 : files) {
                        size += getSizeMb(file1);
                    }
                }
                return size;
            } else {
                return file.length() / 1024.00 / 1024.00;
            }
        }
        return 0.00;

    }

    public void init(Context context, String string) {
        // Only the application-wide context is stored, for later use by getBaseDir.
        ContextHolder.setContext(context.getApplicationContext());
    }

    abstract protected String toFileName(String source);
    abstract public String getCacheDir();
    abstract public void cleanOldFiles();

    /**
     * 缓存目录基目录
     */
    public String getBaseDir(){
        // Three locations are tried in order, each only if the previous one still does not exist
        // after mkdirs. getAbsolutePath returns the path without the trailing separator.
        File file = new File("/sdcard/Android/wx/");
        if(!file.exists()){
            file.mkdirs();
        }
        if(!file.exists()){
            String path = Environment.getExternalStorageDirectory().getPath();
            path += "/Android/wx/";
            file = new File(path);
            if(!file.exists()){
                file.mkdirs();
            }
        }
        if(!file.exists()){
            // This fallback needs ContextHolder to hold a context, e.g. set through init.
            String path = ContextHolder.getContext().getFilesDir() + "/Android/wx/";
            file = new File(path);
            if(!file.exists()){
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public long getLastModified(String key) {
        String filePath = getCacheDir() + File.separator + toFileName(key);
        File file = new File(filePath);
        // File.lastModified returns 0 for a missing file.
        return file.lastModified();
    }

    public boolean exists(String key) {
        String filePath = getCacheDir() + File.separator + toFileName(key);
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns null when the mapped file is missing.
     */
    public File getFile(String key){
        if(exists(key)){
            String keyName = toFileName(key);
            String filePath = getCacheDir() + File.separator + keyName;
            return new File(filePath);
        }
        return null;
    }

    public File createFile(String key){
        // The key is used as the file name directly, without toFileName. Parent directories are
        // not created here. An existing file is returned untouched.
        File file = new File(getCacheDir() + File.separator + key);
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    /**
     * rootDir adds one subfolder under the cache directory; null or empty writes directly into it.
     * With append false the file is truncated. content.getBytes uses the platform default charset,
     * the same one readFile decodes with.
     */
    public void writeFile(String rootDir, String key, String content, boolean append) {
        String dir = "";
        if (!CoreUtils.isEmpty(rootDir)) {
            dir = rootDir + File.separator;
        }

        try {
            String strDir = getCacheDir() + File.separator + dir;
            File fileDir = new File(strDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            String keyName = toFileName(key);
            String filePath = strDir + keyName;
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // The finally block closes the stream even if the write throws; the exception then
            // reaches the outer catch and is only printed.
            FileOutputStream fos = new FileOutputStream(filePath, append);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeFile(String key, String content, boolean append) {
        writeFile(null, key, content, append);
    }

    /**
     * Creates missing directories like the string version. The caller keeps ownership of the input
     * stream, which is not closed here.
     */
    public void writeFile(String rootDir, String key, InputStream inputStream, boolean append) {
        String dir = "";
        if (!CoreUtils.isEmpty(rootDir)) {
            dir = rootDir + File.separator;
        }

        try {
            byte[] buffer = new byte[1024];
            String keyName = toFileName(key);
            String filePath = getCacheDir() + File.separator + dir + keyName;
            // Creating the parent covers both the cache directory and the rootDir subfolder.
            new File(filePath).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(new File(filePath), append);
            try {
                int length = -1;
                // The stream is copied in 1 KB chunks until read returns -1.
                while ((length = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeFile(String key, InputStream inputStream, boolean append) {
        writeFile(null, key, inputStream, append);
    }

    public String readFile(String key) {
        return readFile(null, key);
    }

    public String readFile(String rootDir, String key){
        String dir = "";
        if (!CoreUtils.isEmpty(rootDir)) {
            dir = rootDir + File.separator;
        }

        String keyName = toFileName(key);
        String filePath = getCacheDir() + File.separator + dir + keyName;
        File file = new File(filePath);
        return readFile(file);
    }

    /**
     * Returns "" for a missing file. If reading fails midway, the characters already read are
     * still returned.
     */
    public String readFile(File file) {
        StringBuilder content = new StringBuilder();
        if (file.exists()) {
            char[] buffer = new char[1024];
            InputStreamReader reader = null;
            try {
                reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)));
                int length = -1;
                while ((length = reader.read(buffer)) != -1) {
                    content.append(buffer, 0, length);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (reader != null) {
                    try {
                        // This second close covers the failure path, where the close at the end of
                        // the try was not reached.
                        reader.close();
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return content.toString();
    }

    public void deleteFile(String key){
        deleteFile(null, key);
    }

    public void deleteFile(String rootDir, String key){
        String dir = "";
        if (!CoreUtils.isEmpty(rootDir)) {
            dir = rootDir + File.separator;
        }

        String keyName = toFileName(key);
        String filePath = getCacheDir() + File.separator + dir + keyName;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void clearCache() {
        // Runs on a separate thread, so the method returns before any file is deleted. Files in
        // rootDir folders are removed before their folder.
        Thread threadClear = new Thread(new Runnable() {
            @Override
            public void run() {
                // Only two levels are handled: the top entries and their direct children.
                // File.delete fails on a directory that is still not empty.
                String filePath = getCacheDir();
                File file = new File(filePath);

                if (file.exists() && file.isDirectory()) {
                    File[] filelist = file.listFiles();
                    if(filelist != null && filelist.length > 0) {
                        for (File file1 : filelist) {
                            // listFiles returns null for a plain file, so the loop is skipped and
                            // the file itself is deleted below.
                            File[] children = file1.listFiles();
                            for (int i = 0; children != null && i < children.length; i++) {
                                children[i].delete();
                            }
                            file1.delete();
                        }
                    }
                }
            }
        });
        threadClear.start();
    }
}
