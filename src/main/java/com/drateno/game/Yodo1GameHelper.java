/*
 * Lazily created singleton that builds the game API requests (more games, update check, like and
 * like counts) and hands them to the inherited send. Each request pairs a request code with a new
 * ResponseParser and the caller's listener. Codes 20101 and 20201 select a parsed result in
 * ResponseParser; 20301 and 20302 fall outside its switch and yield null. Creating the instance
 * registers it with the SDK, and destroy clears the singleton so the next getInstance builds and
 * registers a new one.
 */
package com.drateno.game;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.drateno.android.net.HttpUtils;
import com.drateno.android.net.NetRequest;
import com.drateno.sdk.SDKKeys;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.Yodo1SDKBase;
import com.drateno.sdk.auth.AuthManager;
import com.drateno.sdk.auth.Manageable;
import com.drateno.sdk.request.BaseRequest;

import java.util.HashMap;

public class Yodo1GameHelper extends BaseRequest implements SDKKeys,
		Yodo1SDKBase, Manageable {
	public static final String TAG = "GameHelper";
	public static final boolean VERBOSE = true;

	private static Yodo1GameHelper instance;

	public static final int MESSAGE_GET_MOREGAMES_SUCCESS = -16514815;
	public static final int MESSAGE_GET_MOREGAMES_FAILED = -16514559;

	public static final int MESSAGE_GET_GAMEVERSION_INFO_SUCCESS = -16514814;
	public static final int MESSAGE_GET_GAMEVERSION_INFO_FAILED = -16514558;

	public static final int MESSAGE_GET_LIKECOUNTS_SUCCESS = -16514812;
	public static final int MESSAGE_GET_LIKECOUNTS_FAILED = -16514556;

	public static final int MESSAGE_LIKE_SUCCESS = -16514813;
	public static final int MESSAGE_LIKE_FAILED = -16514557;

	private Yodo1GameHelper() {
		Yodo1SDK.getInstance().addManage(this);
	}

	public static Yodo1GameHelper getInstance() {
		if (instance == null) {
			instance = new Yodo1GameHelper();
		}
		return instance;
	}

	public void netGetMoreGames(Yodo1RequestListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("platform", "android");

		// The encoded query is appended after a '?' on the endpoint URL.
		NetRequest request = new NetRequest(GameApiUrls.moreGamesUrl + "?"
				+ HttpUtils.buildQuery(params));
		request.configure(20101, new ResponseParser(), listener);
		this.send(request);
	}

	public void netGetAppVersionInfo(String channelId, Yodo1RequestListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("os", "android");
		// channel_id is left out for a null or empty id, so the query then carries only
		// os=android.
		if (!TextUtils.isEmpty(channelId)) {
			params.put("channel_id", channelId);
		}
		NetRequest request = new NetRequest(GameApiUrls.checkUpdatesUrl + "?"
				+ HttpUtils.buildQuery(params));
		request.configure(20201, new ResponseParser(), listener);
		this.send(request);
	}

	public void netLike(Yodo1RequestListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("client_id", AuthManager.getDeviceId());

		// Unlike the other calls, the encoded parameters go in a separate constructor argument
		// instead of being appended to the URL.
		NetRequest request = new NetRequest(GameApiUrls.likeUrl,
				HttpUtils.buildQuery(params));
		request.configure(20301, new ResponseParser(), listener);
		this.send(request);
	}

	public void netGetLikeCounts(Yodo1RequestListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The map is empty, so the URL ends with '?' followed by whatever buildQuery returns for
		// no parameters.
		NetRequest request = new NetRequest(GameApiUrls.likeCountsUrl + "?"
				+ HttpUtils.buildQuery(params));
		request.configure(20302, new ResponseParser(), listener);
		this.send(request);
	}

	/**
	 * Renders through the view's drawing cache, which stays enabled afterwards, and returns a
	 * bitmap created from that cache.
	 */
	public static Bitmap getViewBitmap(View v) {
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();

		return Bitmap.createBitmap(v.getDrawingCache());
	}

	@Override
	public void destroy() {
		// Only the static reference is cleared; the next getInstance creates a new helper, whose
		// constructor registers it with the SDK again.
		instance = null;
	}
}
