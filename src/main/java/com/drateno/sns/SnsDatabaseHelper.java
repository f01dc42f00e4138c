/*
 * Opens the SQLite database that holds the tokens table, whose columns match the keys
 * SnsAccessToken reads and writes.
 */
package com.drateno.sns;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drateno.sdk.Build;

final class SnsDatabaseHelper extends SQLiteOpenHelper {

	public SnsDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS tokens (sns_id TEXT, uid TEXT, access_token TEXT);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		if (Build.isLogEnabled()) {
			Log.v("DBHelper", "onUpgrade:oldVersion->" + oldV + "newVersion->" + newV);
		}
		// Only an upgrade to version 1 reruns the table creation, and IF NOT EXISTS keeps any
		// existing rows; any other target version leaves the schema untouched.
		switch (newV) {
			case 1:
				db.execSQL("CREATE TABLE IF NOT EXISTS tokens (sns_id TEXT, uid TEXT, access_token TEXT);");
				break;
		}
	}
}
