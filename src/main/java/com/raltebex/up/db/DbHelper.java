/*
 * Creates the single Locs table the first time the LOC database is opened, and exposes its table
 * and column names so callers can build queries and ContentValues without repeating the strings.
 * Booleans are kept in SQLite as integers, which readers compare with 1.
 */
package com.raltebex.up.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Both loc_id and loc_type are UNIQUE, so a REPLACE whose row clashes on either column removes
     * the clashing rows first. IF NOT EXISTS makes the statement harmless on a database that
     * already has the table.
     */
    public static final String CREATE_TAB = "CREATE  TABLE  IF  NOT  EXISTS Locs " + "("
            //以下是表里的列：
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "loc_id INTEGER UNIQUE, "
            + "loc_type VARCHAR(10) UNIQUE, "
            + "loc_title VARCHAR(255), "
            + "loc_comment VARCHAR(255), "
            + "loc_hot BOOLEAN, "
            + "loc_used BOOLEAN, "
            + "loc_free BOOLEAN "
            + ")";

    public static final String TAB_NAME = "Locs";
    public static final String KEY_LOC_ID = "loc_id";
    public static final String KEY_LOC_TYPE = "loc_type";
    public static final String KEY_LOC_TITLE = "loc_title";
    public static final String KEY_LOC_COMMENT = "loc_comment";
    public static final String KEY_LOC_HOT = "loc_hot";
    public static final String KEY_LOC_FREE = "loc_free";
    public static final String KEY_LOC_USED = "loc_used";

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TAB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
