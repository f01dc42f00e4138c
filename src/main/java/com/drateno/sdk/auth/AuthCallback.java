/*
 * Completes a token request. On success it parses the response into the auth manager. If that
 * yields a token, it encrypts the whole JSON and stores it in the auth preferences file under the
 * encoded app key, where AuthManager's constructor reads it back. The wrapped listener is called
 * afterwards whether or not the request succeeded.
 */
package com.drateno.sdk.auth;

import android.util.Log;

import com.drateno.core.ActivityChecker;
import com.drateno.core.Codec;
import com.drateno.core.Crypto;
import com.drateno.core.Prefs;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;

import org.json.JSONObject;

final class AuthCallback implements Yodo1RequestListener
{

	final AuthManager        authManager;
	private final Yodo1RequestListener listener;

	AuthCallback(AuthManager authManager, Yodo1RequestListener listener)
	{
		this.authManager = authManager;
		this.listener = listener;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response)
	{
		if (response.isSuccess())
		{
			JSONObject jsonObject = response.getResponse();
			String json = jsonObject.toString();
			authManager.parseToken(json);
			if (authManager.accessToken != null)
			{
				String name = Codec.encode(Yodo1SDK.getInstance().getAppKey().getBytes());
				try
				{
					String encrypted = Crypto.encrypt(ActivityChecker.getKey(), json);
					if (Build.isLogEnabled())
					{
						Log.v("AuthManager", "encryptedData = " + encrypted);
					}
					String fileName = "yodo1auth";
					Prefs.putString(authManager.context, fileName, name, encrypted);
				}
				catch (Exception e)
				{
					// A storage or encryption failure only loses the cached copy; the parsed token
					// is still held in memory.
					e.printStackTrace();
				}
			}
		}
		if (listener != null)
		{
			listener.onYodo1RequestComplete(response);
		}
	}
}
