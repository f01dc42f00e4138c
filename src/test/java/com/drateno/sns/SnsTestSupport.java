package com.drateno.sns;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sns.ui.Yodo1AuthActivity;
import com.drateno.townsmen7free.R;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The SDK on a host activity (as the game's start inits it) and the platforms' sign-in pages. */
public final class SnsTestSupport {
	public static final String SINA = "sina_weibo";

	private SnsTestSupport() {
	}

	/**
	 * Waits for the init's requests so tests start with none pending.
	 */
	public static Activity startSdk() throws Exception {
		ApiTestSupport.startServer();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Yodo1SDK.init(host, Build.APP_KEY, Build.APP_SECRET);
		awaitRequests();
		return host;
	}

	/**
	 * Opens the sign-in screen that host was asked to start and, as its WebView would, loads the
	 * page, follows the link of account uid (null: the page's cancel link) and its redirect.
	 */
	public static Yodo1AuthActivity signIn(Activity host, String uid) throws Exception {
		awaitRequests();
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(Yodo1AuthActivity.class.getName(), intent.getComponent().getClassName());
		Yodo1AuthActivity auth = Robolectric.buildActivity(Yodo1AuthActivity.class, intent).setup().get();
		WebView web = auth.findViewById(R.id.drateno_webview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The cancel link uses the drateno: scheme; an account's link ends in uid=<uid>.
		Matcher link = Pattern.compile("href=\"(" + (uid == null ? "drateno:[^\"]*" : "[^\"]*uid=" + uid) + ")\"")
				.matcher(get(shadowOf(web).getLastLoadedUrl()));
		assertTrue(link.find());
		// If the client lets the WebView load the link, the test fetches that page itself. The
		// client must then take over the url= redirect found in it.
		if (!client.shouldOverrideUrlLoading(web, link.group(1))) {
			Matcher redirect = Pattern.compile("url=([^\"]*)\"").matcher(get(link.group(1)));
			assertTrue(redirect.find());
			assertTrue(client.shouldOverrideUrlLoading(web, redirect.group(1)));
		}
		awaitRequests();
		return auth;
	}

	private static String get(String url) throws Exception {
		// A blocking fetch, read as UTF-8.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Sends a request through call and waits for its answer. */
	public static Yodo1SDKResponse answer(Consumer<Yodo1RequestListener> call) {
		// A one-element array lets the lambda set the answer.
		Yodo1SDKResponse[] answer = new Yodo1SDKResponse[1];
		call.accept(r -> answer[0] = r);
		// The answer may come on another thread, so this polls until the listener has run.
		ApiTestSupport.until(() -> answer[0] != null);
		return answer[0];
	}
}
