/*
 * Builds endpoint URLs by appending fixed paths to the server base from Build; they are resolved
 * once, when the class is first used.
 */
package com.drateno.game;

import com.drateno.sdk.Build;

/**
 * The HTTP API interfaces used.
 */
final class GameApiUrls {
	public static final String apiBaseUrl = Build.API_SERVER_URL;

	/**
	 * The base URL must end with a slash, because the paths are appended without one.
	 */
	static final String likeUrl = apiBaseUrl + "like/like.json";
	static final String likeCountsUrl = apiBaseUrl + "like/counts.json";
	static final String friendshipCreateUrl = apiBaseUrl
			+ "friendships/create.json";
	static final String moreGamesUrl = apiBaseUrl
			+ "games/moregames.json";
	static final String checkUpdatesUrl = apiBaseUrl
			+ "games/check_updates.json";
}
