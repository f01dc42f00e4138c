package com.drateno.sdk.appkey;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drateno.ApiTestSupport;
import com.drateno.core.Prefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppKeyManagerTest {
	private static final long HOUR = 3600 * 1000L;
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void initFetchesTheKeysAndKeepsThemTwoHours() throws Exception {
		ApiTestSupport.startSdk();
		boolean[] notified = new boolean[1];
		// The observer is told once the fetched keys are in.
		AppKeyManager.getInstance().addObserver((o, arg) -> notified[0] = true);
		awaitRequests();

		assertTrue(notified[0]);
		JSONObject saved = new JSONObject(Prefs.getString(context, "RMS_APPKEYS", "RMS_APPKEYS_JSON", null));
		JSONObject key = saved.getJSONArray("keys").getJSONObject(0);
		assertEquals("townsmen7free.sns.android", key.getString("app_key"));
		assertEquals(1, saved.getInt("versionCode"));
		long left = saved.getLong("expirationData") - System.currentTimeMillis();
		// Expiry is 2 hours from saving; the minute allows for the test's run time.
		assertTrue(left > 2 * HOUR - 60000 && left <= 2 * HOUR);
	}

	@Test
	public void savedKeysAreFetchedAgainOnlyWhenExpiredOrFromAnOlderVersion() throws Exception {
		// Fresh keys of the same version code: no request. Expired keys, or version code 0 below
		// 1, are fetched again.
		assertFalse(fetchesOnInitWith(System.currentTimeMillis() + HOUR, 1));
		assertTrue(fetchesOnInitWith(System.currentTimeMillis() - 1, 1));
		assertTrue(fetchesOnInitWith(System.currentTimeMillis() + HOUR, 0));
	}

	/** Saves keys with that expiry and version code, starts the SDK: whether it sends a request. */
	private boolean fetchesOnInitWith(long expiration, int versionCode) throws Exception {
		JSONObject saved = new JSONObject("{\"keys\":[{\"type\":\"sns\",\"app_key\":\"saved\"}]}");
		saved.put("expirationData", expiration).put("versionCode", versionCode);
		Prefs.putString(context, "RMS_APPKEYS", "RMS_APPKEYS_JSON", saved.toString());
		ApiTestSupport.startSdk();
		// Read before awaitRequests, so it counts what the start itself sent.
		boolean sent = ApiTestSupport.requests() > 0;
		awaitRequests();
		return sent;
	}
}
