package com.drateno.sdk.auth;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.core.ActivityChecker;
import com.drateno.core.Codec;
import com.drateno.core.Crypto;
import com.drateno.core.Prefs;
import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Tokens are stored under the Codec-encoded app key.
	 */
	private final String prefKey = Codec.encode(Build.APP_KEY.getBytes());

	@Test
	public void tokenIsFetchedStoredEncryptedAndReused() throws Exception {
		ApiTestSupport.startSdk();
		awaitRequests();
		String token = AuthManager.getInstance().getAccessToken();
		assertNotNull(token);
		// The token is kept encrypted with the ActivityChecker key in the "yodo1auth" prefs.
		JSONObject stored = new JSONObject(Crypto.decrypt(ActivityChecker.getKey(),
				Prefs.getString(context, "yodo1auth", prefKey, null)));
		assertEquals(token, stored.getString("access_token"));
		assertTrue(stored.getLong("expiration") > System.currentTimeMillis());

		// The next start loads the saved token, so requestToken answers at once, as type 9101,
		// with no request sent.
		ApiTestSupport.startSdk();
		Yodo1SDKResponse[] result = new Yodo1SDKResponse[1];
		AuthManager.getInstance().requestToken(r -> result[0] = r);
		assertEquals(0, ApiTestSupport.requests());
		assertTrue(result[0].isSuccess());
		assertEquals(9101, result[0].getRequestType());
		assertEquals(token, AuthManager.getInstance().getAccessToken());
	}

	@Test
	public void anExpiredTokenIsDroppedAndFetchedAgain() throws Exception {
		ApiTestSupport.startSdk();
		awaitRequests();
		AuthManager auth = AuthManager.getInstance();
		String old = auth.getAccessToken();
		// An expiration 1 ms in the past forces a new fetch.
		auth.parseToken("{\"access_token\":\"" + old + "\",\"expiration\":" + (System.currentTimeMillis() - 1) + "}");
		auth.requestToken(null);
		awaitRequests();
		assertNotNull(auth.getAccessToken());
		assertNotEquals(old, auth.getAccessToken());
	}

	@Test
	public void aSavedExpiredTokenIsClearedOnLoad() throws Exception {
		Prefs.putString(context, "yodo1auth", prefKey, Crypto.encrypt(ActivityChecker.getKey(),
				"{\"access_token\":\"abc\",\"expiration\":" + (System.currentTimeMillis() - 1) + "}"));
		ApiTestSupport.startServer();
		// a wrong secret keeps a new token from being stored
		Yodo1SDK.init(context, Build.APP_KEY, "not the secret");

		// Checked before awaitRequests: loading removed the expired entry rather than replacing
		// it.
		assertFalse(context.getSharedPreferences("yodo1auth", 0).contains(prefKey));
		awaitRequests();
		// With the wrong secret no new token arrives, so none is held.
		assertNull(AuthManager.getInstance().getAccessToken());
	}
}
