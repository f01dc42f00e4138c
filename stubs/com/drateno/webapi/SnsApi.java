// Stand-in for the publisher's web API: the SNS endpoints and the platforms' sign-in pages.
package com.drateno.webapi;

import com.drateno.sdk.Build;
import com.drateno.webapi.ApiServer.ApiError;
import com.drateno.webapi.ApiServer.Call;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds per platform a set of accounts (who follows whom, who plays which app, their statuses)
 * and answers from it. Signing in: sns/authorize.json hands out the URL of sns/oauth.html, a page
 * that lists the accounts one can sign in as; picking one (sns/oauth/grant) issues an SNS token
 * and redirects to drateno://cb?success=true&access_token=..&uid=..&sns_id=.. .
 */
final class SnsApi {
	/** Error codes: unknown SNS token (sign in again), expired SNS token, same text posted twice. */
	static final int SNS_TOKEN_INVALID = 40306, SNS_TOKEN_EXPIRED = 40307, ALREADY_POSTED = 40311;
	static final int UNKNOWN_SNS = 40301, UNKNOWN_USER = 40404;
	static final long SNS_TOKEN_LIFETIME = 30L * 24 * 3600 * 1000;

	static final class Account {
		final String snsId, uid, name, spell;
		final Set<String> follows = new LinkedHashSet<>();
		final Set<String> apps = new LinkedHashSet<>();
		final List<JSONObject> statuses = new ArrayList<>();

		Account(String snsId, String uid, String name, String spell) {
			this.snsId = snsId;
			this.uid = uid;
			this.name = name;
			this.spell = spell;
		}
	}

	private static final String[][] PLATFORMS = { { "sina_weibo", "Sina Weibo" }, { "tencent_weibo", "Tencent Weibo" } };
	private static final String[] NAMES = { "Alice", "Bob", "Carol", "Dave", "Erin", "Frank", "Grace", "Heidi",
			"Ivan", "Judy", "Mallory", "Oscar", "Peggy", "Rupert", "Sybil", "Trent", "Victor", "Walter" };
	/** The two players one can sign in as, the publisher's account. */
	static final String PLAYER = "1", SECOND_PLAYER = "2", PUBLISHER = "9";
	/** Mutual friends of the first player (more than one page of 200), and one-way followers. */
	static final int MUTUAL = 230, FOLLOWERS_ONLY = 3;

	private static final Map<String, Map<String, Account>> ACCOUNTS = new ConcurrentHashMap<>();
	private static final Map<String, String[]> SNS_TOKENS = new ConcurrentHashMap<>();
	private static final Map<String, String> STATES = new ConcurrentHashMap<>();
	private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();
	private static int lastStatus;

	static void register() {
		for (String[] platform : PLATFORMS)
			seed(platform[0]);
		ApiServer.register("sns/infos.json", SnsApi::infos);
		ApiServer.register("sns/authorize.json", SnsApi::authorize);
		ApiServer.register("sns/oauth.html", SnsApi::oauthPage);
		ApiServer.register("sns/oauth/grant", SnsApi::grant);
		ApiServer.register("sns/pic", call -> PICTURES.get(call.require("id")));
		ApiServer.register("statuses/update.json", call -> post(call, call.params, null));
		ApiServer.register("statuses/upload.json", SnsApi::upload);
		ApiServer.register("statuses/upload_video.json", SnsApi::upload);
		ApiServer.register("statuses/user_timeline.json", SnsApi::timeline);
		ApiServer.register("users/show.json", call -> user(target(call, "uid", "screen_name")));
		ApiServer.register("friendships/friends.json", call -> page(call, "friends", false));
		ApiServer.register("friendships/friends/ids.json", call -> page(call, "friends", true));
		ApiServer.register("friendships/followers.json", call -> page(call, "followers", false));
		ApiServer.register("friendships/followers/ids.json", call -> page(call, "followers", true));
		ApiServer.register("friendships/mutual.json", call -> page(call, "mutual", false));
		ApiServer.register("friendships/mutual/ids.json", call -> page(call, "mutual", true));
		ApiServer.register("friendships/mutual/app.json", call -> page(call, "app", false));
		ApiServer.register("friendships/create.json", call -> follow(call, target(call, "uid", "screen_name")));
		ApiServer.register("friendships/follow_publisher.json",
				call -> follow(call, accounts(call.require("sns_id")).get(PUBLISHER)));
		ApiServer.register("friendships/show.json", SnsApi::show);
	}

	/** The players, the publisher, MUTUAL friends who follow player 1 back (every third plays this app), FOLLOWERS_ONLY fans. */
	private static void seed(String snsId) {
		Map<String, Account> accounts = new LinkedHashMap<>();
		ACCOUNTS.put(snsId, accounts);
		Account player = add(accounts, snsId, PLAYER, "Player", "player");
		Account second = add(accounts, snsId, SECOND_PLAYER, "Second", "second");
		add(accounts, snsId, PUBLISHER, "Townsmen", "townsmen");
		for (int i = 0; i < MUTUAL + FOLLOWERS_ONLY; i++) {
			String name = NAMES[i % NAMES.length] + (i / NAMES.length);
			Account friend = add(accounts, snsId, String.valueOf(100 + i), name, name.toLowerCase());
			friend.follows.add(PLAYER);
			if (i < MUTUAL)
				player.follows.add(friend.uid);
			if (i % 3 == 0)
				friend.apps.add(Build.APP_KEY);
		}
		second.follows.add(PLAYER);
	}

	private static Account add(Map<String, Account> accounts, String snsId, String uid, String name, String spell) {
		Account account = new Account(snsId, uid, name, spell);
		accounts.put(uid, account);
		return account;
	}

	private static Map<String, Account> accounts(String snsId) throws ApiError {
		Map<String, Account> accounts = ACCOUNTS.get(snsId);
		if (accounts == null)
			throw new ApiError(UNKNOWN_SNS, "unknown sns_id " + snsId);
		return accounts;
	}

	private static Object infos(Call call) throws ApiError {
		call.requireToken();
		JSONArray sns = new JSONArray();
		for (String[] platform : PLATFORMS)
			sns.put(ApiServer.json("id", platform[0], "name", platform[1], "icon_url",
					CoreApi.image(platform[0], 48, 48), "chars_limit", 140));
		return ApiServer.json("sns", sns);
	}

	/** POST sns_id: {url} of the sign-in page. */
	private static Object authorize(Call call) throws ApiError {
		String appKey = call.requireToken().appKey;
		String snsId = call.require("sns_id");
		accounts(snsId);
		String state = UUID.randomUUID().toString();
		STATES.put(state, snsId + " " + appKey);
		return ApiServer.json("url", call.url("sns/oauth.html?state=" + state));
	}

	private static Object oauthPage(Call call) throws ApiError {
		String state = call.require("state");
		String[] request = request(state);
		StringBuilder html = new StringBuilder("<html><body><h1>" + request[0] + "</h1><ul>");
		for (String uid : new String[] { PLAYER, SECOND_PLAYER })
			html.append("<li><a href=\"").append(call.url("sns/oauth/grant?state=" + state + "&uid=" + uid))
					.append("\">").append(accounts(request[0]).get(uid).name).append("</a></li>");
		html.append("</ul><a href=\"drateno://cb?success=false&sns_id=").append(request[0])
				.append("\">Cancel</a></body></html>");
		return html.toString();
	}

	private static String[] request(String state) throws ApiError {
		String request = STATES.get(state);
		if (request == null)
			throw new ApiError(ApiServer.MISSING_PARAMETER, "unknown state");
		return request.split(" ");
	}

	/** Signs in as uid: issues an SNS token and redirects to the app's callback. */
	private static Object grant(Call call) throws ApiError {
		String[] request = request(call.require("state"));
		STATES.remove(call.require("state"));
		Account account = accounts(request[0]).get(call.require("uid"));
		if (account == null)
			throw new ApiError(UNKNOWN_USER, "unknown uid");
		account.apps.add(request[1]);
		String token = UUID.randomUUID().toString().replace("-", "");
		SNS_TOKENS.put(token, new String[] { account.snsId, account.uid,
				String.valueOf(System.currentTimeMillis() + SNS_TOKEN_LIFETIME) });
		String target = "drateno://cb?success=true&access_token=" + token + "&uid=" + account.uid + "&sns_id="
				+ account.snsId;
		return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head><body>"
				+ "<script>location.href='" + target + "';</script></body></html>";
	}

	/** The account that owns sns_access_token (for sns_id). */
	private static Account owner(Call call) throws ApiError {
		call.requireToken();
		String snsId = call.require("sns_id");
		String[] owner = SNS_TOKENS.get(call.require("sns_access_token"));
		if (owner == null || !owner[0].equals(snsId))
			throw new ApiError(SNS_TOKEN_INVALID, "invalid sns_access_token");
		if (System.currentTimeMillis() > Long.parseLong(owner[2]))
			throw new ApiError(SNS_TOKEN_EXPIRED, "sns_access_token expired");
		return accounts(snsId).get(owner[1]);
	}

	/** The account named by the uid or screen name parameter, else the token's owner. */
	private static Account target(Call call, String uidParam, String nameParam) throws ApiError {
		Account owner = owner(call);
		String uid = call.param(uidParam), name = call.param(nameParam);
		if (uid == null && name == null)
			return owner;
		for (Account account : ACCOUNTS.get(owner.snsId).values())
			if (account.uid.equals(uid) || account.name.equals(name))
				return account;
		throw new ApiError(UNKNOWN_USER, "unknown user");
	}

	private static JSONObject user(Account a) {
		int followers = 0;
		for (Account other : ACCOUNTS.get(a.snsId).values())
			if (other.follows.contains(a.uid))
				followers++;
		return ApiServer.json("sns_id", a.snsId, "uid", a.uid, "name", a.name, "screen_name", a.name,
				"screen_name_spell", a.spell, "description", "", "gender", 0, "profile_image_url",
				CoreApi.image(a.snsId + "_" + a.uid, 50, 50), "friends_count", a.follows.size(),
				"followers_count", followers);
	}

	/** A page (count, cursor) of the target's friends, followers, mutual friends or mutual friends playing app_key. */
	private static Object page(Call call, String list, boolean idsOnly) throws ApiError {
		Account target = target(call, "uid", "screen_name");
		List<Account> all = new ArrayList<>();
		for (Account other : ACCOUNTS.get(target.snsId).values()) {
			boolean friend = target.follows.contains(other.uid), follower = other.follows.contains(target.uid);
			if (list.equals("friends") ? friend : list.equals("followers") ? follower
					: friend && follower && (!list.equals("app") || other.apps.contains(call.require("app_key"))))
				all.add(other);
		}
		int count = call.intParam("count", 20), cursor = Math.max(0, call.intParam("cursor", 0));
		JSONArray users = new JSONArray(), ids = new JSONArray();
		for (int i = cursor; i < Math.min(all.size(), cursor + count); i++) {
			ids.put(all.get(i).uid);
			users.put(user(all.get(i)));
		}
		int next = cursor + count < all.size() ? cursor + count : 0;
		return ApiServer.json("sns_id", target.snsId, "total_number", all.size(), "previous_cursor",
				Math.max(0, cursor - count), "next_cursor", next, idsOnly ? "ids" : "users", idsOnly ? ids : users);
	}

	private static Object follow(Call call, Account target) throws ApiError {
		owner(call).follows.add(target.uid);
		return user(target);
	}

	private static Object show(Call call) throws ApiError {
		Account source = target(call, "source_id", "source_screen_name");
		Account target = target(call, "target_id", "target_screen_name");
		return ApiServer.json("source", relation(source, target), "target", relation(target, source));
	}

	private static JSONObject relation(Account a, Account b) {
		return ApiServer.json("uid", a.uid, "screen_name", a.name, "following", a.follows.contains(b.uid),
				"followed_by", b.follows.contains(a.uid));
	}

	/** Multipart status with a picture (part pic, text in status) or a video (part video, text in content). */
	private static Object upload(Call call) throws ApiError {
		String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		Map<String, String> fields = new LinkedHashMap<>(call.params);
		byte[] file = null;
		String body = new String(call.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find())
				continue;
			boolean isFile = part.substring(0, head).contains("filename=");
			String value = part.substring(head + 4);
			// each part ends in the CRLF of the next delimiter
			if (value.endsWith("\r\n"))
				value = value.substring(0, value.length() - 2);
			if (isFile)
				file = value.getBytes(StandardCharsets.ISO_8859_1);
			else
				fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		if (fields.containsKey("status"))
			fields.put("status", URLDecoder.decode(fields.get("status"), StandardCharsets.UTF_8));
		else
			fields.put("status", fields.get("content"));
		call.params.putAll(fields);
		if (file == null)
			throw new ApiError(ApiServer.MISSING_PARAMETER, "missing file part");
		return post(call, fields, file);
	}

	/** Creates a status of the token's owner; the same text twice in a row is ALREADY_POSTED. */
	private static synchronized Object post(Call call, Map<String, String> fields, byte[] picture) throws ApiError {
		Account owner = owner(call);
		String text = call.require("status");
		if (!owner.statuses.isEmpty() && owner.statuses.get(0).optString("text").equals(text))
			throw new ApiError(ALREADY_POSTED, "already posted");
		String id = String.valueOf(++lastStatus);
		JSONObject status = ApiServer.json("id", id, "text", text, "source", call.requireToken().appKey,
				"created_at", System.currentTimeMillis(), "reposts_count", 0, "comments_count", 0, "user", user(owner));
		try {
			if (fields.get("lat") != null)
				status.put("lat", Double.parseDouble(fields.get("lat")));
			if (fields.get("long") != null)
				status.put("long", Double.parseDouble(fields.get("long")));
			if (picture != null && call.path.equals("statuses/upload.json")) {
				PICTURES.put(id, picture);
				status.put("images", new JSONArray().put(call.url("sns/pic?id=" + id)));
			}
		} catch (Exception e) {
			throw new ApiError(ApiServer.MISSING_PARAMETER, "bad lat/long");
		}
		owner.statuses.add(0, status);
		return status;
	}

	/** A page (count, cursor) of the target's statuses, newest first. */
	private static Object timeline(Call call) throws ApiError {
		Account target = target(call, "uid", "screen_name");
		int count = call.intParam("count", 20), cursor = Math.max(0, call.intParam("cursor", 0));
		JSONArray statuses = new JSONArray();
		for (int i = cursor; i < Math.min(target.statuses.size(), cursor + count); i++)
			statuses.put(target.statuses.get(i));
		int next = cursor + count < target.statuses.size() ? cursor + count : 0;
		return ApiServer.json("sns_id", target.snsId, "total_number", target.statuses.size(), "previous_cursor",
				Math.max(0, cursor - count), "next_cursor", next, "statuses", statuses);
	}
}
