/*
 * Holds update data for the game, read from the update-check JSON: current and minimum version
 * names and codes, a description and a download URL.
 */
package com.drateno.game;

import android.util.Log;

import com.drateno.sdk.Build;

import org.json.JSONObject;

public class GameVersionInfo {
	public String description;
	public String downloadUrl;
	public int minVersionCode;

	public String minVersionName;

	public int versionCode;

	public String versionName;

	public void parse(JSONObject json) {
		// Keys are read in order and the first missing key or non-numeric code throws, so earlier
		// fields keep their values while later ones stay null or 0.
		try {
			this.versionName = json.getString("current_version_name");
			this.versionCode = json.getInt("current_version_code");

			this.minVersionName = json.getString("min_version_name");
			this.minVersionCode = json.getInt("min_version_code");

			this.description = json.getString("description");
			this.downloadUrl = json.getString("download_url");
		} catch (Exception e) {
			if (Build.isLogEnabled())
				Log.e("GameVersionInfo", "", e);
		}
	}

	public static final GameVersionInfo createFromJSON(JSONObject json) {
		GameVersionInfo info = new GameVersionInfo();
		info.parse(json);

		return info;
	}
}
