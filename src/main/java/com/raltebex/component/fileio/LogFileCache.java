/*
 * Log-file cache in a "log" folder under the base directory, using keys unchanged as file names.
 * One instance is shared through a weak reference, and cleanOldFiles deletes files whose last
 * change was not in the current calendar month.
 */
package com.raltebex.component.fileio;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 说明：日志文件
 */
public class LogFileCache extends FileCacheBase {
    static private volatile WeakReference<LogFileCache> instance;

    private LogFileCache() {}

    public static LogFileCache getInstance() {
        LogFileCache cache = null;
        // The weak reference lets the instance be collected when nobody holds it; a later call
        // then builds a new one. The second check under the lock stops two threads from both
        // creating one.
        if (instance == null || (cache = instance.get()) == null) {
            synchronized (LogFileCache.class) {
                if (instance == null || (cache = instance.get()) == null) {
                    instance = new WeakReference<LogFileCache>(cache = new LogFileCache());
                }
            }
        }
        return cache;
    }

    @Override
    public String getCacheDir() {
        String dirName = getBaseDir() + File.separator + "log";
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
                    // The default time zone is used; e.g. a file written on the last day of the
                    // previous month is deleted on the 1st.
                    if (now.getYear() != lastModified.getYear() ||
                            now.getMonth() != lastModified.getMonth()) {
                        file1.delete();
                    }
                }
            }
        }
    }

    @Override
    protected String toFileName(String source) {
        return source;
    }
}
