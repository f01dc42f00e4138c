package com.hg.android.cocos2dx.moregames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.drateno.sdk.Build;
import com.drateno.webapi.ApiServer;
import com.hg.android.cocos2dx.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class MoreGamesWebActivityTest {

	/** Starts the page and waits for its cache download to end. */
	MoreGamesWebActivity open() throws InterruptedException {
		MoreGamesWebActivity page = Robolectric.buildActivity(MoreGamesWebActivity.class).setup().get();
		// Waits up to 10 s for each download thread alive at this moment. A thread still running
		// after that is left running.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof CacheDownloadThread) {
				thread.join(10000);
			}
		}
		return page;
	}

	@Test
	public void pageCachesTheVerifiedZipAndShowsIt() throws Exception {
		ApiServer.start();
		String md5 = "moregames/com.drateno.townsmen7free.md5";
		// no cache yet: the page goes on at once; a zip that fails its MD5 is not stored
		ApiServer.register(md5, call -> "00000000000000000000000000000000");
		MoreGamesWebActivity page;
		try {
			page = open();
		} finally {
			// The hash handler is cleared even if open throws, so later opens get the server's own
			// hash.
			ApiServer.register(md5, null);
		}
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
		// With no cache the page starts the game activity named in resources at once.
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(page.getString(R.string.moregames_webview_game_activity_class), next.getComponent().getClassName());
		File cache = new File(page.getCacheDir(), "moregames");
		assertFalse(new File(cache, "index.html").exists());

		// the server's page passes its MD5 and is stored
		open();
		assertTrue(new String(Files.readAllBytes(new File(cache, "index.html").toPath())).contains(">Harbour Town</a>"));

		// cached: the page shows it and, the hash being current, fetches no zip (which would clear the cache)
		File kept = new File(cache, "kept");
		// A marker file, which survives only if the cache is not cleared.
		assertTrue(kept.createNewFile());
		page = open();
		assertTrue(kept.exists());
		// Child 1 of the button's parent is taken to be the WebView, so this depends on the
		// layout's child order.
		WebView web = (WebView) ((RelativeLayout) page.findViewById(R.id.moregames_button).getParent()).getChildAt(1);
		assertEquals("file://" + cache + "/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);

		View button = page.findViewById(R.id.moregames_button);
		// Under w800dp-h480dp at the default density, 480 is the full screen height in pixels.
		assertEquals(480, button.getLayoutParams().height);
		assertEquals(72, button.getLayoutParams().width);
		// Orientation is cleared first so the test can see the click request landscape again.
		page.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		button.performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());

		// a link leaves the page for its viewer; local files stay
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Build.API_SERVER_URL + "games/castle_keep/android.html"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file://" + cache + "/next.html"));
	}
}
