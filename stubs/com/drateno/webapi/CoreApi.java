// Stand-in for the publisher's web API: the SDK core's endpoints (API token, config keys, images).
package com.drateno.webapi;

import com.drateno.sdk.Build;
import com.drateno.webapi.ApiServer.ApiError;
import com.drateno.webapi.ApiServer.Call;
import com.drateno.webapi.ApiServer.Token;

import org.json.JSONArray;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import javax.imageio.ImageIO;

final class CoreApi {
	/** The apps registered with the publisher: app key to secret. */
	private static final Map<String, String> APPS = Map.of(Build.APP_KEY, Build.APP_SECRET);

	/** The services that an app has keys for. */
	private static final String[] KEY_TYPES = { "sns", "analytics" };

	static void register() {
		ApiServer.register(Build.AUTH_PATH, CoreApi::auth);
		ApiServer.register(Build.CONFIG_PATH, CoreApi::config);
		ApiServer.register("images/", CoreApi::image);
	}

	/**
	 * GET images/NAME.png?w=W&h=H: a PNG of W x H (64 x 64 unless given) in a colour made from
	 * NAME. Image URLs of other answers (thumbnails) point here, see image(name, w, h).
	 */
	private static Object image(Call call) throws ApiError {
		int w = call.intParam("w", 64);
		int h = call.intParam("h", 64);
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x404040 | call.path.hashCode() & 0xBFBFBF));
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return png.toByteArray();
	}

	/** URL of a w x h image named name on this server. */
	static String image(String name, int w, int h) {
		return Build.API_SERVER_URL + "images/" + name + ".png?w=" + w + "&h=" + h;
	}

	/** POST app_key, app_secret, client_id: {access_token, expiration (epoch ms)}. */
	private static Object auth(Call call) throws ApiError {
		String appKey = call.require("app_key");
		String secret = call.require("app_secret");
		String clientId = call.require("client_id");
		if (!secret.equals(APPS.get(appKey)))
			throw new ApiError(ApiServer.BAD_APP, "unknown app_key or wrong app_secret");
		Token token = ApiServer.issueToken(appKey, clientId);
		return ApiServer.json("access_token", token.accessToken, "expiration", token.expiration);
	}

	/** GET os, access_token: {keys:[{type, os, app_key, app_secret}]} of the token's app. */
	private static Object config(Call call) throws ApiError {
		Token token = call.requireToken();
		String os = call.require("os");
		JSONArray keys = new JSONArray();
		for (String type : KEY_TYPES) {
			String appKey = token.appKey + "." + type + "." + os;
			keys.put(ApiServer.json("type", type, "os", os, "app_key", appKey, "app_secret",
					sha1(appKey + APPS.get(token.appKey))));
		}
		return ApiServer.json("keys", keys);
	}

	static String sha1(String text) {
		return digest("SHA-1", text.getBytes(StandardCharsets.UTF_8));
	}

	/** The digest of data by algorithm, in lower-case hex. */
	static String digest(String algorithm, byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(data))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
