/*
 * SQLite helper that creates three tables, friends, followers and mutual_friends, each with
 * sns_id, uid and users text columns.
 */
package com.drateno.sns.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class FriendsDbHelper extends SQLiteOpenHelper {
    public FriendsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                           int version) {
        super(context, name, factory, version);
    }

    public final void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets these statements run against a database that already has the tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS friends (sns_id TEXT, uid TEXT, users TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS followers (sns_id TEXT, uid TEXT, users TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS mutual_friends (sns_id TEXT, uid TEXT, users TEXT);");
    }

    /**
     * Upgrading does nothing, so a version bump keeps the existing tables and rows as they are.
     */
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
