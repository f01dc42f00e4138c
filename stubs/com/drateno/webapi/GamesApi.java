// Stand-in for the publisher's web API: the games endpoints (more games, app updates, likes) and
// the more-games server's intro page.
package com.drateno.webapi;

import com.drateno.sdk.Build;
import com.drateno.webapi.ApiServer.ApiError;
import com.drateno.webapi.ApiServer.Call;
import com.drateno.webapi.ApiServer.Token;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Holds the publisher's catalogue of games, the released version of each app (per channel) and
 * the likes, and answers from them for the app of the request's API token.
 */
public final class GamesApi {

	/** A game of the publisher: its app key, title and description. */
	public static final class Game {
		public final String appKey;
		public final String title;
		public final String description;

		public Game(String appKey, String title, String description) {
			this.appKey = appKey;
			this.title = title;
			this.description = description;
		}
	}

	/** A released version of an app: the newest one and the oldest one still allowed to run. */
	public static final class Release {
		public final int versionCode;
		public final String versionName;
		public final int minVersionCode;
		public final String minVersionName;

		public Release(int versionCode, String versionName, int minVersionCode, String minVersionName) {
			this.versionCode = versionCode;
			this.versionName = versionName;
			this.minVersionCode = minVersionCode;
			this.minVersionName = minVersionName;
		}
	}

	/** The publisher's games, in the order the more-games screen lists them. */
	public static final List<Game> CATALOGUE = new CopyOnWriteArrayList<>();
	/** Releases by app key, or by "app key/channel" for a channel's own release. */
	public static final Map<String, Release> RELEASES = new ConcurrentHashMap<>();
	private static final Map<String, Set<String>> LIKES = new ConcurrentHashMap<>();

	static {
		reset();
	}

	/** Back to the server's own data: ten games besides this app, this app released as version 2 ("1.1"). */
	public static void reset() {
		CATALOGUE.clear();
		RELEASES.clear();
		LIKES.clear();
		String[] titles = { "Harbour Town", "Castle Keep", "Farm Valley", "Star Miner", "Rail Tycoon",
				"Ice Fishing", "Desert Oasis", "Tower Guard", "Pirate Cove", "Sky Garden" };
		for (String title : titles)
			CATALOGUE.add(new Game(title.toLowerCase().replace(' ', '_'), title, title + ": build, trade and grow."));
		CATALOGUE.add(new Game(Build.APP_KEY, Build.APP_KEY, "The app itself."));
		RELEASES.put(Build.APP_KEY, new Release(2, "1.1", 1, "1.0"));
	}

	private GamesApi() {
	}

	static void register() {
		ApiServer.register("games/moregames.json", GamesApi::moreGames);
		ApiServer.register("games/check_updates.json", GamesApi::checkUpdates);
		ApiServer.register("like/like.json", GamesApi::like);
		ApiServer.register("like/counts.json", GamesApi::likeCounts);
		ApiServer.register("moregames/", GamesApi::moreGamesPage);
	}

	/**
	 * GET moregames/PACKAGE.zip: the intro page of the app PACKAGE, a zip holding an index.html
	 * that lists the catalogue (the app itself left out) with links; moregames/PACKAGE.md5: the
	 * MD5 of that zip in hex.
	 */
	private static Object moreGamesPage(Call call) throws ApiError {
		String name = call.path.substring("moregames/".length());
		String pkg = name.substring(0, Math.max(name.lastIndexOf('.'), 0));
		StringBuilder html = new StringBuilder("<html><body><h1>More games</h1><ul>");
		for (Game game : CATALOGUE) {
			if (!pkg.endsWith("." + game.appKey))
				html.append("<li><a href=\"").append(call.url("games/" + game.appKey + "/android.html")).append("\">")
						.append(game.title).append("</a></li>");
		}
		html.append("</ul></body></html>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			ZipEntry entry = new ZipEntry("index.html");
			entry.setTime(0); // a fixed time: the same catalogue gives the same bytes and MD5
			zip.putNextEntry(entry);
			zip.write(html.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		if (name.endsWith(".zip"))
			return bytes.toByteArray();
		if (!name.endsWith(".md5"))
			throw new ApiError(40004, "no page " + name);
		return CoreApi.digest("MD5", bytes.toByteArray());
	}

	/** GET platform: {games:[{title, description, thumbnail, images[], link}]}, the caller's own app left out. */
	private static Object moreGames(Call call) throws ApiError {
		Token token = call.requireToken();
		String platform = call.require("platform");
		JSONArray games = new JSONArray();
		for (Game game : CATALOGUE) {
			if (game.appKey.equals(token.appKey))
				continue;
			games.put(ApiServer.json("title", game.title, "description", game.description,
					"thumbnail", CoreApi.image(game.appKey, 96, 96),
					"images", new JSONArray().put(CoreApi.image(game.appKey + "_1", 320, 200)),
					"link", call.url("games/" + game.appKey + "/" + platform + ".html")));
		}
		return ApiServer.json("games", games);
	}

	/** GET os, [channel_id]: the released version of the caller's app for the channel. */
	private static Object checkUpdates(Call call) throws ApiError {
		Token token = call.requireToken();
		String os = call.require("os");
		String channel = call.param("channel_id");
		Release release = channel == null ? null : RELEASES.get(token.appKey + "/" + channel);
		if (release == null)
			release = RELEASES.get(token.appKey);
		if (release == null)
			throw new ApiError(40004, "no release of " + token.appKey);
		return ApiServer.json("current_version_name", release.versionName, "current_version_code", release.versionCode,
				"min_version_name", release.minVersionName, "min_version_code", release.minVersionCode,
				"description", "Version " + release.versionName,
				"download_url", call.url("download/" + token.appKey + "-" + release.versionName + "-" + os
						+ (channel == null ? "" : "-" + channel) + ".apk"));
	}

	/** POST client_id: the device likes the caller's app; {likes: count}. */
	private static Object like(Call call) throws ApiError {
		Token token = call.requireToken();
		String clientId = call.require("client_id");
		Set<String> likes = LIKES.computeIfAbsent(token.appKey, k -> ConcurrentHashMap.newKeySet());
		likes.add(clientId);
		return ApiServer.json("likes", likes.size());
	}

	/** GET: {likes: count} of the caller's app. */
	private static Object likeCounts(Call call) throws ApiError {
		Token token = call.requireToken();
		Set<String> likes = LIKES.get(token.appKey);
		return ApiServer.json("likes", likes == null ? 0 : likes.size());
	}
}
