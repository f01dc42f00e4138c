/*
 * Keeps the list of app keys, cached as JSON in preferences and fetched again when stale. The
 * constructor restores the cached JSON and registers with the SDK. refreshKeys checks the saved
 * expiry and version code against the current time and app version. If either is out of date, it
 * sends a config request whose listener calls loadKeys with saving enabled and then notifies
 * observers. One shared instance is built lazily, and destroy drops it so the next getInstance
 * builds a new manager that rereads preferences.
 */
package com.drateno.sdk.appkey;

import android.content.Context;

import com.drateno.core.ActivityChecker;
import com.drateno.core.Logger;
import com.drateno.core.Prefs;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.auth.Manageable;
import com.drateno.sdk.request.ConfigRequest;

import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppKeyManager extends Observable implements Manageable
{

	private static AppKeyManager instance;
	private ArrayList<AppKey>    keys;
	private int                  versionCode;
	/**
	 * Epoch millis after which refreshKeys fetches again; it stays zero when nothing is cached, so
	 * the first refresh sends a request.
	 */
	private long                 expirationTime;

	public static AppKeyManager getInstance()
	{
		if (null == instance) instance = new AppKeyManager();
		return instance;
	}

	public AppKeyManager()
	{
		Context context = Yodo1SDK.getInstance().getContext();
		String keyNames = "RMS_APPKEYS";
		String name = "RMS_APPKEYS_JSON";
		String json = Prefs.getString(context, keyNames, name, null);
		if (json != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				JSONArray array = jsonObject.optJSONArray("keys");
				// Only a non-empty keys array is loaded; otherwise keys stays null and the expiry
				// stays zero, which forces a fetch on the next refresh.
				if (array != null && array.length() > 0) loadKeys(jsonObject, false);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		Yodo1SDK.getInstance().addManage(this);
	}

	public void refreshKeys()
	{
		System.out.println("expirationData1==" + System.currentTimeMillis());
		System.out.println("expirationData2==" + expirationTime);
		// Refresh when past expiry or when the app's version code is above the one saved with the
		// keys, e.g. saved 3, current 4.
		boolean needRequestNet = (System.currentTimeMillis() > expirationTime || versionCode < ActivityChecker
				.getVersionCode());
		if (needRequestNet)
		{
			Logger.info("requestUpdateKeys");
			ConfigRequest request = new ConfigRequest();
			request.fetchConfig(new KeysUpdateListener(this));
		}
	}

	void loadKeys(JSONObject jsonObject, boolean needSave)
	{
		keys = new ArrayList<AppKey>();
		if (null != jsonObject)
		{
			JSONArray array = jsonObject.optJSONArray("keys");
			if (array != null)
			{
				int count = array.length();
				for (int i = 0; i < count; i++)
				{
					JSONObject object = array.optJSONObject(i);
					AppKey key = new AppKey();
					key.parse(object);
					keys.add(key);
				}
			}
			// False means the JSON came from preferences, so its stored version and expiry are
			// kept. True means fresh network data, which is stamped with the current version and
			// an expiry 7,200,000 ms (two hours) ahead, then saved.
			if (!needSave)
			{
				versionCode = jsonObject.optInt("versionCode");
				expirationTime = jsonObject.optLong("expirationData");
			}
			else
			{
				try
				{
					jsonObject.put("versionCode", ActivityChecker.getVersionCode());
					jsonObject.put("expirationData", System.currentTimeMillis() + 2 * 3600 * 1000);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				Prefs.putString(Yodo1SDK.getInstance().getContext(), "RMS_APPKEYS", "RMS_APPKEYS_JSON",
						jsonObject.toString());
			}
		}
	}

	// Overridden so the update listener in this package can mark a change
	@Override
	protected synchronized void setChanged()
	{
		super.setChanged();
	}

	@Override
	public void destroy()
	{
		instance = null;
	}
}
