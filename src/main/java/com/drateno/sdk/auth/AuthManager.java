/*
 * Owns the access token used to sign requests. On creation it registers with the SDK, decrypts any
 * token cached by AuthCallback, and drops it if it has already expired. getAccessToken clears an
 * expired token before returning, so callers see null once the expiration time has passed.
 * requestToken uses that null to choose between a network auth request and an immediate successful
 * response.
 */
package com.drateno.sdk.auth;

import android.content.Context;
import android.util.Log;

import com.drateno.core.ActivityChecker;
import com.drateno.core.Codec;
import com.drateno.core.Crypto;
import com.drateno.core.Logger;
import com.drateno.core.Prefs;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.request.AuthRequest;

import org.json.JSONObject;

public class AuthManager implements Manageable
{

	private static String         deviceId;
	private static AuthManager    instance;
	// auth请求
	private static final String[] authPaths = { "api.auth" };

	private long                  expiration;
	String                        accessToken;
	/**
	 * Read once when the instance is created; later context changes are not picked up.
	 */
	Context                       context   = Yodo1SDK.getInstance().getContext();

	public static AuthManager getInstance()
	{
		if (null == instance)
		{
			instance = new AuthManager();
		}
		return instance;
	}

	private AuthManager()
	{
		Yodo1SDK.getInstance().addManage(this);
		// The preference key is the encoded app key, so each app key has its own cached token.
		String name = Codec.encode(Yodo1SDK.getInstance().getAppKey().getBytes());
		String fileName = "yodo1auth";
		String encryptedData = Prefs.getString(context, fileName, name, null);
		if (encryptedData != null)
		{
			try
			{
				// Decrypt or parse failures are caught below and leave the manager without a
				// cached token.
				String json = Crypto.decrypt(ActivityChecker.getKey(), encryptedData);
				if (Build.isLogEnabled())
				{
					Log.v("AuthManager", "saved token loaded");
				}
				parseToken(json);
				long now = System.currentTimeMillis();
				if (now > (expiration - 0))
				{
					if (Build.isLogEnabled())
					{
						Log.v("AuthManager", "clear expired token");
					}
					clearExpiredToken();
				}
			}
			catch (Exception e)
			{
				if (Build.isLogEnabled())
				{
					Log.e("AuthManager", "", e);
				}
			}
		}
	}

	/** 从json中解析必要信息 */
	void parseToken(String json)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			// Both reads throw if a field is missing, which is caught below. If only expiration is
			// missing, the new token is kept with the previous expiration.
			accessToken = jsonObject.getString("access_token");
			expiration = jsonObject.getLong("expiration");
		}
		catch (Exception e)
		{
			if (Build.isLogEnabled())
			{
				Log.e("AuthManager", "", e);
			}
		}
	}

	/** 获取设备ID */
	public static final String getDeviceId()
	{
		// Built once and cached in a static. After the fixed prefix, each of the 13 build fields
		// adds one digit, its length mod 10; e.g. a 12-character MODEL adds 2, giving 15
		// characters in all.
		if (deviceId == null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("35");
			sb.append(android.os.Build.BOARD.length() % 10);
			sb.append(android.os.Build.BRAND.length() % 10);
			sb.append(android.os.Build.CPU_ABI.length() % 10);
			sb.append(android.os.Build.DEVICE.length() % 10);
			sb.append(android.os.Build.DISPLAY.length() % 10);
			sb.append(android.os.Build.HOST.length() % 10);
			sb.append(android.os.Build.ID.length() % 10);
			sb.append(android.os.Build.MANUFACTURER.length() % 10);
			sb.append(android.os.Build.MODEL.length() % 10);
			sb.append(android.os.Build.PRODUCT.length() % 10);
			sb.append(android.os.Build.TAGS.length() % 10);
			sb.append(android.os.Build.TYPE.length() % 10);
			sb.append(android.os.Build.USER.length() % 10);
			deviceId = sb.toString();
		}
		return deviceId;
	}

	public String getAccessToken()
	{
		clearExpiredToken();
		return accessToken;
	}

	public void requestToken(Yodo1RequestListener listener)
	{
		// No token, or an expired one (cleared on reading), triggers the network.
		boolean needRequestNet = (getAccessToken() == null);
		if (needRequestNet)
		{
			AuthRequest request = new AuthRequest();
			request.requestAuth(new AuthCallback(this, listener));
		}
		else
		{
			if (listener != null)
			{
				// A live token is answered at once with a successful response carrying the auth
				// request code, so bound requests continue without a network call.
				listener.onYodo1RequestComplete(new Yodo1SDKResponse(9101, true));
			}
		}
	}

	@Override
	public void destroy()
	{
		instance = null;
	}

	/** 清除失效的token */
	private void clearExpiredToken()
	{
		// A token counts as expired once the current time passes expiration; the stored copy is
		// removed too, so the next start does not reload it.
		if (null != accessToken && System.currentTimeMillis() > (expiration - 0))
		{
			String keyName = Codec.encode(Yodo1SDK.getInstance().getAppKey().getBytes());
			String fileName = "yodo1auth";
			Prefs.remove(context, fileName, keyName);
			Logger.info("Clear xpiration yodo1AccessToken");
			accessToken = null;
			expiration = 0;
		}
	}
}
