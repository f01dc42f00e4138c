package com.drateno.android.net;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.drateno.ApiTestSupport;
import com.drateno.sdk.Build;
import com.drateno.sdk.Urls;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.auth.AuthManager;
import com.drateno.sdk.request.ConfigRequest;
import com.drateno.webapi.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Yodo1SDKResponse response;
	private Thread thread;
	private final Yodo1RequestListener listener = r -> {
		response = r;
		thread = Thread.currentThread();
	};

	@Test
	public void aTokenBoundRequestFetchesTheTokenFirstAndAnswersOnTheMainThread() throws Exception {
		ApiTestSupport.startServer();
		Yodo1SDK.init(context, Build.APP_KEY, Build.APP_SECRET);
		awaitRequests();
		// The token is dropped from memory and from its saved preferences, so the next request
		// must fetch a new one.
		AuthManager.getInstance().destroy();
		context.getSharedPreferences("yodo1auth", 0).edit().clear().commit();
		int before = ApiTestSupport.requests();

		new ConfigRequest().fetchConfig(listener);
		awaitRequests();

		// Two requests: the token first, then the config.
		assertEquals(before + 2, ApiTestSupport.requests());
		assertTrue(response.isSuccess());
		assertEquals(9102, response.getRequestType());
		assertEquals(2, response.getResponse().getJSONArray("keys").length());
		// The listener ran on the main thread, though the request ran in the pool.
		assertSame(Looper.getMainLooper().getThread(), thread);
		assertNotNull(AuthManager.getInstance().getAccessToken());

		// the synchronous loader hands the body to the parser, and reports an error status as a failure
		SyncHttpLoader loader = new SyncHttpLoader();
		// The synchronous loader reports through the manager's own listener, so the same response
		// paths are tested.
		loader.callback = RequestManager.getInstance().getListener();
		NetRequest request = new NetRequest(Build.API_SERVER_URL + "like/counts.json?access_token="
				+ AuthManager.getInstance().getAccessToken());
		request.configure(1, null, listener);
		loader.start(request);
		assertEquals(0, response.getResponse().getInt("likes"));
		response = null;
		loader = new SyncHttpLoader();
		loader.callback = RequestManager.getInstance().getListener();
		request = new NetRequest(Build.API_SERVER_URL + "no/such.json");
		request.configure(1, null, listener);
		loader.start(request);
		// An error status becomes 10104, the same code as a transport failure.
		assertEquals(10104, response.getErrorCode());
	}

	@Test
	public void failuresCarryTheServersCodeOrATransportCode() throws Exception {
		ApiTestSupport.startServer();
		// A wrong secret makes the server refuse the token, and the server's own code comes back.
		Yodo1SDK.init(context, Build.APP_KEY, "not the secret");
		awaitRequests();

		AuthManager.getInstance().requestToken(listener);
		awaitRequests();
		assertFalse(response.isSuccess());
		assertEquals(ApiServer.BAD_APP, response.getErrorCode());

		assertEquals(10104, send(Build.API_SERVER_URL + "no/such.json").getErrorCode());
		// Port 1 refuses the connection, which also gives 10104.
		assertEquals(10104, send("http://127.0.0.1:1/").getErrorCode());
		// Port 0 picks a free port; nothing ever answers on it.
		try (ServerSocket silent = new ServerSocket(0)) {
			// a server that never answers: the request's 15 s timeout ends it
			response = null;
			NetRequest request = new NetRequest("http://127.0.0.1:" + silent.getLocalPort() + "/");
			request.configure(1, null, listener);
			RequestManager.getInstance().sendRequest(request);
			// Sleeps the 15 s first, because awaitRequests gives up after 10 s.
			Thread.sleep(request.getTimeout());
			awaitRequests();
			assertEquals(10104, response.getErrorCode());
		}

		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		response = null;
		NetRequest request = new NetRequest(Build.API_SERVER_URL);
		request.configure(1, null, listener);
		RequestManager.getInstance().sendRequest(request);
		// With no active network the failure comes at once, without a request, so no wait is
		// needed.
		assertEquals(10101, response.getErrorCode());
	}

	/**
	 * Sends url, waits for it and checks that it failed.
	 */
	private Yodo1SDKResponse send(String url) {
		response = null;
		NetRequest request = new NetRequest(url);
		request.configure(1, null, listener);
		RequestManager.getInstance().sendRequest(request);
		awaitRequests();
		assertFalse(response.isSuccess());
		return response;
	}
}
