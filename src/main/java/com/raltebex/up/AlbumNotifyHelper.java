/*
 * Inserts one media store row that describes an existing video file, so gallery apps can list it.
 */
package com.raltebex.up;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Tells the media store of a saved video, so that it shows in the album.
 */
class AlbumNotifyHelper {
    private AlbumNotifyHelper() {
    }

    static void insertVideoToMediaStore(Context context, String filePath, long createTime, long duration) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // file.length() is read at call time, so the file must be fully written before this call;
        // a missing file gives 0.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_TAKEN and DURATION are stored as given, and the media store reads both as
        // milliseconds.
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, createTime);
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
