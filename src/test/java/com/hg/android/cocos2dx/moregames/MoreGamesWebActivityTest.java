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

import com.hg.android.cocos2dx.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class MoreGamesWebActivityTest {

	final List<String> requests = new CopyOnWriteArrayList<String>();
	String md5 = "00000000000000000000000000000000";

	/** Starts the page and waits for its cache download to end. */
	MoreGamesWebActivity open() throws InterruptedException {
		MoreGamesWebActivity page = Robolectric.buildActivity(MoreGamesWebActivity.class).setup().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof CacheDownloadThread) {
				thread.join(10000);
			}
		}
		return page;
	}

	@Test
	public void pageCachesTheVerifiedZipAndShowsIt() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("index.html"));
			zip.write("<html>more games</html>".getBytes());
		}
		byte[] zip = bytes.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/moregames/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			byte[] body = path.endsWith(".md5") ? md5.getBytes() : zip;
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// no cache yet: the page goes on at once; a zip that fails its MD5 is not stored
			MoreGamesWebActivity page = open();
			assertEquals(List.of("/moregames/com.drateno.townsmen7free.md5", "/moregames/com.drateno.townsmen7free.zip"), requests);
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
			Intent next = shadowOf(page).getNextStartedActivity();
			assertEquals(page.getString(R.string.moregames_webview_game_activity_class), next.getComponent().getClassName());
			File cache = new File(page.getCacheDir(), "moregames");
			assertFalse(new File(cache, "index.html").exists());

			md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
			open();
			assertEquals("<html>more games</html>", new String(Files.readAllBytes(new File(cache, "index.html").toPath())));

			// cached: the page shows it and, the hash being current, fetches no zip
			requests.clear();
			page = open();
			assertEquals(List.of("/moregames/com.drateno.townsmen7free.md5"), requests);
			WebView web = (WebView) ((RelativeLayout) page.findViewById(R.id.moregames_button).getParent()).getChildAt(1);
			assertEquals("file://" + cache + "/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);

			View button = page.findViewById(R.id.moregames_button);
			assertEquals(480, button.getLayoutParams().height);
			assertEquals(72, button.getLayoutParams().width);
			page.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			button.performClick();
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());

			// a link leaves the page for its viewer; local files stay
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/game"));
			assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
			assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file://" + cache + "/next.html"));
		} finally {
			server.stop(0);
		}
	}
}
