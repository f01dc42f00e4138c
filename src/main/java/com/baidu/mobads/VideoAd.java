/*
 * Parses an ad response JSON string into an immutable video ad record. Every key is required: a
 * missing one makes the constructor throw JSONException. The video URL is trimmed and passed
 * through AdUtils.resolveUrl. The picture URL is kept only as a flag telling whether it ends in
 * .gif.
 */
package com.baidu.mobads;

import android.content.Context;

import com.baidu.mobads.util.AdUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class VideoAd {
	private final String id;
	private final String videoUrl;
	private final String clickLogUrl;
	private final String clickUrl;
	private final String phone;
	private final String type;
	private final boolean picIsGif;

	VideoAd(Context context, String adResponse) throws JSONException {
		this(context, new JSONObject(adResponse));
	}

	private VideoAd(Context context, JSONObject jsonObject) throws JSONException {
		super();
		this.id = jsonObject.getString("id");
		this.clickUrl = jsonObject.getString("curl");
		this.clickLogUrl = jsonObject.getString("clklogurl");
		String videoUrl = jsonObject.getString("vurl").trim();
		this.videoUrl = AdUtils.resolveUrl(context, videoUrl);
		this.phone = jsonObject.getString("phone");
		this.type = jsonObject.getString("type");
		// Lowercased and trimmed before the check, so "BANNER.GIF " also counts as a gif.
		String picUrl = jsonObject.getString("w_picurl").toLowerCase().trim();
		this.picIsGif = picUrl.endsWith(".gif");
	}

	final String getType() {
		return type;
	}

	public final String getVideoUrl() {
		return videoUrl;
	}

	public final String getClickUrl() {
		return clickUrl;
	}

	final String getClickLogUrl() {
		return clickLogUrl;
	}

	final String getPhone() {
		return phone;
	}

	@Override
	public final String toString() {
		// Shows the id and the already-resolved video URL.
		return String.format("[VideoAd@%s] %s", id, videoUrl);
	}
}
