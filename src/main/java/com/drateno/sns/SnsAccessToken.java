/*
 * Holds one social-network token as three strings and moves it between the auth callback URI, a
 * database cursor and ContentValues. fromUri reads query parameters, fromCursor reads columns, and
 * toContentValues writes keys with the same three names, so those names must match the tokens
 * table's columns.
 */
package com.drateno.sns;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class SnsAccessToken {
	private String accessToken;
	private String uid;
	private String snsId;

	public static SnsAccessToken fromUri(Uri callbackUri) {
		SnsAccessToken accessToken = new SnsAccessToken();
		// A query parameter that is absent from the callback leaves its field null rather than
		// failing.
		accessToken.accessToken = callbackUri.getQueryParameter("access_token");
		accessToken.uid = callbackUri.getQueryParameter("uid");
		accessToken.snsId = callbackUri.getQueryParameter("sns_id");
		return accessToken;
	}

	public static SnsAccessToken fromCursor(Cursor cursor) {
		SnsAccessToken token = new SnsAccessToken();
		token.snsId = cursor.getString(cursor.getColumnIndex("sns_id"));
		token.accessToken = cursor.getString(cursor.getColumnIndex("access_token"));
		token.uid = cursor.getString(cursor.getColumnIndex("uid"));
		return token;
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("sns_id", snsId);
		values.put("uid", uid);
		values.put("access_token", accessToken);
		return values;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getUid() {
		return uid;
	}

	public String getSnsId() {
		return snsId;
	}
}
