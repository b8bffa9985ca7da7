/*
 * File cache in a "txCache" folder under the base directory, where each file name is the
 * 32-character lowercase hex MD5 of its key. The single instance is shared through a weak
 * reference and rebuilt after collection. cleanOldFiles removes files from another month or year,
 * or more than five days older by day of month.
 */
package com.raltebex.component.fileio;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Date;

/**
 * 说明：外存文件读写，不进行加密，文件名为key的MD5
 */
public class TxFileCache extends FileCacheBase {
    static private volatile WeakReference<TxFileCache> instance;

    private TxFileCache() {}

    public static TxFileCache getInstance() {
        TxFileCache cache = null;
        if (instance == null || (cache = instance.get()) == null) {
            synchronized (TxFileCache.class) {
                if (instance == null || (cache = instance.get()) == null) {
                    instance = new WeakReference<TxFileCache>(cache = new TxFileCache());
                }
            }
        }
        return cache;
    }

    @Override
    public String getCacheDir() {
        String dirName = getBaseDir() + File.separator + "txCache";
        File cacheDir = new File(dirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return dirName;
    }

    @Override
    public void cleanOldFiles() {
        long time = System.currentTimeMillis();
        Date now = new Date(time);
        File file = new File(getCacheDir());
        if (file.isDirectory()) {
            File[] filelist = file.listFiles();
            if(filelist != null && filelist.length > 0) {
                for (File file1 : filelist) {
                    Date lastModified = new Date(file1.lastModified());
                    if (now.getYear() != lastModified.getYear() ||
                            now.getMonth() != lastModified.getMonth() ||
                            now.getDate() - lastModified.getDate() > 5) {
                        file1.delete();
                    }
                }
            }
        }
    }

    @Override
    protected String toFileName(String source) {
        String name;
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");//首先创建一个抽象类的对向
            md.reset();
            md.update(source.getBytes("UTF-8"));//传输字节码
            byte[] b = md.digest();
            StringBuffer result = new StringBuffer();
            for (int i=0; i<b.length; i++) {
                // toHexString drops leading zeros, so single-digit values are padded, e.g. 0x0A
                // gives "a" and is written as "0a". This keeps every name at 32 characters.
                if (Integer.toHexString(0xFF & b[i]).length() == 1) {
                    result.append("0").append(Integer.toHexString(0xFF & b[i]));
                } else {
                    result.append(Integer.toHexString(0xFF & b[i]));
                }
            }
            name =  result.toString();
        } catch (Exception e){
            e.printStackTrace();
            // A null key throws inside the try, so it maps to this marker name.
            name = "md5_fail";
        }
        return name;
    }
}
