/*
 * Stores and reads location rows in the Locs table through static synchronized methods, so only
 * one runs at a time. Every method builds a fresh DbHelper, opens the database, does its one query
 * or write, and closes it again, so no connection is kept between calls. insert keeps a row's
 * stored used flag, while update overwrites it. getLocItem returns either all rows or only the
 * used ones, sorted by loc_id.
 */
package com.raltebex.up.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltebex.component.core.ContextHolder;
import com.raltebex.up.fragment.LocItem;

import java.util.ArrayList;

public class DbManage {
    private static final int VERSION = 1;
    public  static final String DB_NAME = "LOC";

    /**
     * A new helper is built on each call. DbHelper.onCreate runs only the first time the LOC
     * database is opened, so the table exists before any query below.
     */
    private synchronized static DbHelper initDb() {
        return new DbHelper(ContextHolder.getContext(), DB_NAME, null, VERSION);
    }

    public synchronized static long getSizeInDb() {
        DbHelper dbHelper = initDb();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // COUNT(*) yields one row, so the count is read from column 0; the 0 default covers a
        // cursor with no row.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + DbHelper.TAB_NAME, null);
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return count;
    }


    public synchronized static void update(LocItem locItem){
        DbHelper dbHelper = initDb();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DbHelper.KEY_LOC_ID, locItem.getId());
        contentValues.put(DbHelper.KEY_LOC_TYPE, locItem.getType());
        contentValues.put(DbHelper.KEY_LOC_TITLE, locItem.getTitle());
        contentValues.put(DbHelper.KEY_LOC_COMMENT, locItem.getCommend());
        contentValues.put(DbHelper.KEY_LOC_HOT, locItem.getHot());
        contentValues.put(DbHelper.KEY_LOC_FREE, locItem.getFree());
        // Unlike insert, this writes the item's own used flag as it is.
        contentValues.put(DbHelper.KEY_LOC_USED, locItem.getUsed());
        // replace deletes any row that clashes on loc_id or loc_type before inserting. An item
        // with id 5 and type "a" therefore removes both a stored row with id 5 and type "b" and
        // one with id 7 and type "a".
        db.replace(DbHelper.TAB_NAME, null, contentValues);
        db.close();
    }

    public synchronized static void insert(ArrayList<LocItem> locItems) {
        DbHelper dbHelper = initDb();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int size = locItems.size();
        for (int i = 0; i < size; i++) {
            LocItem locItem = locItems.get(i);
            boolean used = locItem.getUsed();
            // Reads the used flag already stored for this type, so a refresh from the server does
            // not reset it.
            Cursor cursor = db.query(DbHelper.TAB_NAME,
                    new String[]{DbHelper.KEY_LOC_USED},
                    DbHelper.KEY_LOC_TYPE + "==?",
                    new String[]{locItem.getType() + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // A stored row wins over the item: if the server sends used false but the row
                // holds 1, the row is written back with used true. With no stored row, the item's
                // own flag is kept.
                used = cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_LOC_USED)) == 1;
            }
            cursor.close();

            ContentValues contentValues = new ContentValues();
            contentValues.put(DbHelper.KEY_LOC_ID, locItem.getId());
            contentValues.put(DbHelper.KEY_LOC_TYPE, locItem.getType());
            contentValues.put(DbHelper.KEY_LOC_TITLE, locItem.getTitle());
            contentValues.put(DbHelper.KEY_LOC_COMMENT, locItem.getCommend());
            contentValues.put(DbHelper.KEY_LOC_HOT, locItem.getHot());
            contentValues.put(DbHelper.KEY_LOC_FREE, locItem.getFree());
            contentValues.put(DbHelper.KEY_LOC_USED, used);
            // No transaction wraps the loop, so each replace is committed on its own.
            db.replace(DbHelper.TAB_NAME, null, contentValues);
        }
        db.close();
    }

    public synchronized static void delete(String type) {
        DbHelper dbHelper = initDb();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null type becomes the text "null" and matches only a row stored with that text.
        db.delete(DbHelper.TAB_NAME, DbHelper.KEY_LOC_TYPE + "=?", new String[]{type + ""});
        db.close();
    }

    public synchronized static ArrayList<LocItem> getLocItem(boolean isAll) {
        DbHelper dbHelper = initDb();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        // isAll selects every row; otherwise only rows whose loc_used is 1 are returned. Both
        // queries order by loc_id, ascending.
        if (isAll) {
            cursor = db.query(DbHelper.TAB_NAME, new String[]{DbHelper.KEY_LOC_ID,
                    DbHelper.KEY_LOC_TYPE,
                    DbHelper.KEY_LOC_TITLE,
                    DbHelper.KEY_LOC_COMMENT,
                    DbHelper.KEY_LOC_HOT,
                    DbHelper.KEY_LOC_FREE,
                    DbHelper.KEY_LOC_USED}, null, null, null, null, DbHelper.KEY_LOC_ID);
        } else {
            cursor = db.query(DbHelper.TAB_NAME, new String[]{DbHelper.KEY_LOC_ID,
                    DbHelper.KEY_LOC_TYPE,
                    DbHelper.KEY_LOC_TITLE,
                    DbHelper.KEY_LOC_COMMENT,
                    DbHelper.KEY_LOC_HOT,
                    DbHelper.KEY_LOC_FREE,
                    DbHelper.KEY_LOC_USED}, DbHelper.KEY_LOC_USED + "==?", new String[]{"1"}, null, null, DbHelper.KEY_LOC_ID);
        }
        ArrayList<LocItem> locItems = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                LocItem locItem = new LocItem();
                locItem.setId(cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_LOC_ID)));
                locItem.setType(cursor.getString(cursor.getColumnIndex(DbHelper.KEY_LOC_TYPE)));
                locItem.setTitle(cursor.getString(cursor.getColumnIndex(DbHelper.KEY_LOC_TITLE)));
                locItem.setCommend(cursor.getString(cursor.getColumnIndex(DbHelper.KEY_LOC_COMMENT)));
                // Booleans were written as 1 or 0, so comparing with 1 turns them back into
                // booleans.
                locItem.setHot(cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_LOC_HOT)) == 1);
                locItem.setFree(cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_LOC_FREE)) == 1);
                locItem.setUsed(cursor.getInt(cursor.getColumnIndex(DbHelper.KEY_LOC_USED)) == 1);
                locItems.add(locItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // The list is empty when no row matches; it is never null.
        return locItems;
    }

}
