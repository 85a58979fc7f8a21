/*
 * Stores favourite entries in one SQLite table with an autoincrement id and a text column. Each
 * insertdata call adds one row, so saving the same entry twice gives two rows.
 */
package com.elnotix;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: one row per "videoid#title" string.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE = "favourite";

    public DatabaseHelper(Context context) {
        // This is schema version 1. Raising it runs onUpgrade, which is empty and so leaves the
        // existing table as it is.
        super(context, "favourite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, videoid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertdata(String videoid) {
        ContentValues values = new ContentValues();
        values.put("videoid", videoid);
        // getWritableDatabase opens the database file, or creates it on first use, and onCreate
        // builds the table at that point.
        getWritableDatabase().insert(TABLE, null, values);
    }
}
