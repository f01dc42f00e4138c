/*
 * Holds one key entry read from JSON; a null object leaves fields unchanged, and missing keys
 * become empty strings.
 */
package com.drateno.sdk.appkey;

import org.json.JSONObject;

/**
 * key
 */
public class AppKey
{

	private String os;
	private String type;
	private String appKey;
	private String appSecret;

	public void parse(JSONObject object)
	{
		if (null != object)
		{
			type = object.optString("type");
			os = object.optString("os");
			appKey = object.optString("app_key");
			appSecret = object.optString("app_secret");
		}
	}
}
