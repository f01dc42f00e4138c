/*
 * Opens an SQLite database holding one table of name and response text pairs. The table is created
 * on first open and, through the same method, on an upgrade to version 1.
 */
package com.drateno.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class ApiResponseDbHelper extends SQLiteOpenHelper {
    public ApiResponseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                               int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(Build.isLogEnabled())Log.v("DB", "onUpgrade:oldVersion->" + oldVersion + "newVersion->" + newVersion);

        // Only a target version of 1 touches the schema; any other upgrade leaves the tables
        // unchanged.
        switch (newVersion) {
            case 1:
                createTables(db);
                return;
        }
    }

    private static void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this harmless when the table is already there, so both paths can run
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS drateno_api_responses (name TEXT, response TEXT);");
    }
}
