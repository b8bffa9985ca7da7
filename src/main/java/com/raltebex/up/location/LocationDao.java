/*
 * Stores location entries in a local SQLite table and reads them back as LocItem objects. Every
 * public method is static and synchronized on the class, builds a fresh helper, opens the
 * database, does one job and closes it again, so no connection is shared between calls. Rows are
 * found by the loc_type column, which holds the item's title. Saving uses replace, and the batch
 * save keeps any used flag already stored. Reads turn stored flags back into booleans, true only
 * for the value 1.
 */
package com.raltebex.up.location;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.up.fragment.LocItem;

import java.util.ArrayList;

public class LocationDao {
    public static final String DB_NAME = "LOC";
    private static final int DB_VERSION = 1;

    /**
     * Makes a new helper on each call with the context from ContextHolder; the table is created on
     * the first open of the database, through the helper's onCreate.
     */
    private static synchronized LocationDbHelper getHelper() {
        return new LocationDbHelper(ContextHolder.getContext(),
                DB_NAME, null, DB_VERSION);
    }

    /**
     * 获取数据条数
     *
     * @return 条数
     */
    public static synchronized long getLocationCount() {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase conn = helper.getReadableDatabase();
        long count = 0;

        Cursor c = conn.rawQuery("SELECT COUNT(*) FROM " + LocationDbHelper.TABLE_NAME, null);
        // COUNT(*) yields one row, so count keeps its 0 default only if the cursor comes back
        // empty.
        if (c.moveToFirst()) {
            count = c.getLong(0);
        }

        c.close();
        conn.close();

        return count;
    }

    /**
     * 保存单条数据
     */
    public static synchronized void saveLocation(LocItem item) {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues cv = new ContentValues();

        // Fields are shifted against the column names: title goes to loc_type, commend to
        // loc_title, type to loc_comment. The readers below undo the same mapping, so a change
        // here must be made there too.
        cv.put(LocationDbHelper.COLUMN_ID, item.getId());
        cv.put(LocationDbHelper.COLUMN_TYPE, item.getTitle());
        cv.put(LocationDbHelper.COLUMN_TITLE, item.getCommend());
        cv.put(LocationDbHelper.COLUMN_COMMENT, item.getType());
        cv.put(LocationDbHelper.COLUMN_HOT, item.getHot());
        cv.put(LocationDbHelper.COLUMN_FREE, item.getFree());
        cv.put(LocationDbHelper.COLUMN_USED, item.getUsed());

        // loc_id and loc_type are both UNIQUE, so replace deletes any row clashing on either and
        // inserts this one; an item whose id matches one row and whose title matches another
        // removes both.
        db.replace(LocationDbHelper.TABLE_NAME, null, cv);

        db.close();
    }

    /**
     * 保存多条数据
     */
    public static synchronized void saveLocations(ArrayList<LocItem> locations) {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase db = helper.getWritableDatabase();

        // An empty list still opens and closes the database but writes nothing.
        int length = locations.size();
        for (int i = 0; i < length; i++) {
            LocItem location = locations.get(i);

            // Starts from the incoming flag, then takes the stored one when a row with this title
            // exists; for example, stored 1 with incoming false gives true.
            boolean used = location.getUsed();
            // 已有记录时沿用库中的 used 标记
            Cursor cursor = db.query(LocationDbHelper.TABLE_NAME,
                    new String[]{LocationDbHelper.COLUMN_USED},
                    LocationDbHelper.COLUMN_TYPE + "==?",
                    new String[]{location.getTitle() + ""},
                    null, null, null);
            if (cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex(LocationDbHelper.COLUMN_USED)) == 1) {
                    used = true;
                } else {
                    used = false;
                }
            }
            cursor.close();


            //插入或替换数据
            ContentValues cv = new ContentValues();
            cv.put(LocationDbHelper.COLUMN_ID, location.getId());
            cv.put(LocationDbHelper.COLUMN_TYPE, location.getTitle());
            cv.put(LocationDbHelper.COLUMN_TITLE, location.getCommend());
            cv.put(LocationDbHelper.COLUMN_COMMENT, location.getType());
            cv.put(LocationDbHelper.COLUMN_HOT, location.getHot());
            cv.put(LocationDbHelper.COLUMN_FREE, location.getFree());
            cv.put(LocationDbHelper.COLUMN_USED, used);

            // Each item is written without an enclosing transaction, so a failure partway leaves
            // the earlier items saved.
            db.replace(LocationDbHelper.TABLE_NAME, null, cv);
        }

        db.close();
    }

    /**
     * 删除单条数据
     */
    public static synchronized void deleteLocation(String type) {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase db = helper.getWritableDatabase();

        // Matches on loc_type, which holds the item title; concatenating with "" turns a null
        // argument into the text "null". Nothing happens when no row matches.
        db.delete(LocationDbHelper.TABLE_NAME, LocationDbHelper.COLUMN_TYPE + "=?", new String[]{type + ""});

        db.close();
    }

    /**
     * 获取地点列表：all 为 true 时返回全部，否则只返回 used 标记为 1 的地点
     */
    public static synchronized ArrayList<LocItem> getLocations(boolean all) {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase db = helper.getReadableDatabase();

        String[] columns = { LocationDbHelper.COLUMN_ID, LocationDbHelper.COLUMN_TYPE, LocationDbHelper.COLUMN_TITLE,
        LocationDbHelper.COLUMN_COMMENT, LocationDbHelper.COLUMN_HOT,
        LocationDbHelper.COLUMN_FREE, LocationDbHelper.COLUMN_USED
        };
        Cursor c ;

        String[] selectionArgs={"1"};

        // With all false only rows whose loc_used equals 1 come back; both branches sort by
        // loc_id.
        if (all)
            c = db.query(LocationDbHelper.TABLE_NAME, columns, null, null, null, null, LocationDbHelper.COLUMN_ID);
        else
            c = db.query(LocationDbHelper.TABLE_NAME, columns, LocationDbHelper.COLUMN_USED+"==?", selectionArgs, null, null, LocationDbHelper.COLUMN_ID);
        // Sized to the row count; an empty table gives an empty list, not null.
        ArrayList<LocItem> list = new ArrayList<LocItem>(c.getCount());
        if (c.moveToFirst()) {
            do {
                LocItem location = new LocItem();

                location.setId(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_ID)));
                location.setTitle(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_TYPE)));
                location.setCommend(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_TITLE)));
                location.setType(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_COMMENT)));
                location.setHot(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_HOT)) == 1);
                location.setFree(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_FREE)) == 1);
                location.setUsed(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_USED)) == 1);

                list.add(location);
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return list;
    }

    /**
     * 获取单条数据
     */
    public static synchronized LocItem getLocation(String type) {
        LocationDbHelper helper = getHelper();
        SQLiteDatabase db = helper.getReadableDatabase();

        String[] columns = { LocationDbHelper.COLUMN_ID, LocationDbHelper.COLUMN_TYPE, LocationDbHelper.COLUMN_TITLE,
                LocationDbHelper.COLUMN_COMMENT, LocationDbHelper.COLUMN_HOT,
                LocationDbHelper.COLUMN_FREE, LocationDbHelper.COLUMN_USED
        };

        // Looks up by loc_type, the item's title; being UNIQUE, it matches at most one row. The
        // result stays null when none matches.
        Cursor c = db.query(LocationDbHelper.TABLE_NAME, columns, LocationDbHelper.COLUMN_TYPE + "==?", new String[]{type}, null, null, LocationDbHelper.COLUMN_ID);
        LocItem location = null;
        if (c.moveToFirst()) {
            location = new LocItem();

            location.setId(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_ID)));
            location.setTitle(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_TYPE)));
            location.setCommend(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_TITLE)));
            location.setType(c.getString(c.getColumnIndex(LocationDbHelper.COLUMN_COMMENT)));
            location.setHot(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_HOT)) == 1);
            location.setFree(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_FREE)) == 1);
            location.setUsed(c.getInt(c.getColumnIndex(LocationDbHelper.COLUMN_USED)) == 1);
        }

        c.close();
        db.close();
        return location;
    }
}
