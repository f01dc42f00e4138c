package com.drateno.sdk;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.RequestManager;
import com.drateno.sdk.appkey.AppKeyManager;
import com.drateno.sdk.auth.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Yodo1SDKTest {

	@Test
	public void initAgainDestroysTheManagersOfTheFirst() throws Exception {
		ApiTestSupport.startSdk();
		AppKeyManager keys = AppKeyManager.getInstance();
		AuthManager auth = AuthManager.getInstance();
		RequestManager requests = RequestManager.getInstance();
		awaitRequests();
		// The instance stays the same while the SDK is not started again.
		assertSame(keys, AppKeyManager.getInstance());

		// A second start replaces every manager with a new instance.
		ApiTestSupport.startSdk();
		assertNotSame(keys, AppKeyManager.getInstance());
		assertNotSame(auth, AuthManager.getInstance());
		assertNotSame(requests, RequestManager.getInstance());
		awaitRequests();
	}

	@Test
	public void callbacksRunOnTheMainThreadAfterTheirDelay() throws Exception {
		ApiTestSupport.startSdk();
		awaitRequests();
		Yodo1SDK sdk = Yodo1SDK.getInstance();
		List<String> ran = new ArrayList<String>();
		Message late = Message.obtain();
		late.what = 7;
		sdk.sendHandlerMessage(late, 1000, m -> ran.add("late " + m.what));
		Thread worker = new Thread(() -> sdk.runOnMainThread(m -> ran.add("now on " + Thread.currentThread().getName())));
		worker.start();
		worker.join();
		// Both callbacks are posted to the main looper, which runs nothing until it is idled.
		assertEquals(0, ran.size());

		// Idling runs the immediate callback on the main thread, not on the worker that posted it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("now on " + Looper.getMainLooper().getThread().getName()), ran);
		// Only after the clock advances one second does the delayed message run, with its what of
		// 7.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("late 7", ran.get(1));
	}
}
