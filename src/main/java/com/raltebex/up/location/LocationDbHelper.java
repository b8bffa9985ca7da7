/*
 * Opens a SQLite database and creates the Locs table in it on first use, while the column
 * constants give LocationDao the names for its queries.
 */
package com.raltebex.up.location;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocationDbHelper extends SQLiteOpenHelper {
    // 表名
    public static final String TABLE_NAME = "Locs";

    // 列名
    public static final String COLUMN_ID = "loc_id";
    /**
     * The create statement makes loc_id and loc_type UNIQUE, beside an autoincrement _id primary
     * key that LocationDao never reads or writes.
     */
    public static final String COLUMN_TYPE = "loc_type";
    public static final String COLUMN_TITLE = "loc_title";
    public static final String COLUMN_HOT = "loc_hot";
    public static final String COLUMN_COMMENT = "loc_comment";
    public static final String COLUMN_FREE = "loc_free";
    public static final String COLUMN_USED = "loc_used";

    // 建表SQL
    public static final String CREATE_TABLE_SQL =
            "CREATE  TABLE  IF  NOT  EXISTS Locs (_id INTEGER PRIMARY KEY AUTOINCREMENT, loc_id INTEGER UNIQUE, loc_type VARCHAR(10) UNIQUE, loc_title VARCHAR(255), loc_comment VARCHAR(255), loc_hot BOOLEAN, loc_used BOOLEAN, loc_free BOOLEAN )";

    public LocationDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
