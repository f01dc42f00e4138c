package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.drateno.ApiTestSupport;
import com.drateno.game.ui.Yodo1AppUpdateActivity;
import com.drateno.localization.Yodo1SplashVideoActivity;
import com.drateno.sdk.Build;
import com.drateno.start.VideoHost;
import com.drateno.webapi.GamesApi;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.moregames.MoreGamesWebActivity;
import com.hg.townsmen7.Townsmen;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@After
	public void resetServer() {
		// Resets the server's releases so the next test starts from its defaults.
		GamesApi.reset();
	}

	@Test
	public void launcherShowsTheGameScreenAfterTheIntroAndTheSplash() throws Exception {
		ApiTestSupport.startServer();
		// the server's release is the installed version: no update
		GamesApi.RELEASES.put(Build.APP_KEY, new GamesApi.Release(1, "1.0", 1, "1.0"));
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

		// no cached intro page yet: the intro goes on at once (and caches the page); Main shows the splash
		Activity splash = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(splash instanceof Yodo1SplashVideoActivity);
		assertFalse(main.isFinishing());

		// after 2 s the splash checks for an update; the update screen finds none and closes at once
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ApiTestSupport.awaitRequests();
		Intent update = shadowOf(main.getApplication()).getNextStartedActivity();
		assertTrue(Robolectric.buildActivity(Yodo1AppUpdateActivity.class, update).setup().get().isFinishing());
		// Lets the update screen's close run.
		shadowOf(Looper.getMainLooper()).idle();

		// a shown controller is hidden on the main thread
		MediaController controller = (MediaController) field(splash, "mMediaController");
		controller.setMediaPlayer((VideoView) field(splash, "mVideoView"));
		controller.setAnchorView(splash.getWindow().getDecorView());
		controller.show(0);
		// Hiding is not immediate: 100 ms later the controller still shows, and then it is hidden.
		Thread.sleep(100);
		assertTrue(controller.isShowing());
		ApiTestSupport.until(() -> !controller.isShowing());

		// the splash video (the small screen's clip) plays to its end
		assertEquals("android.resource://" + main.getPackageName() + "/" + R.raw.youdaoyi_splashlogo2,
				VideoHost.playToEnd(splash.getWindow().getDecorView()));
		shadowOf(Looper.getMainLooper()).idle();

		Activity child = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(child instanceof Townsmen);
		assertEquals(0, Main.gameOrientation);
		ViewGroup content = main.findViewById(android.R.id.content);
		// The game runs inside Main through the local activity manager: its window is Main's
		// content, not a separately started activity.
		assertSame(child.getWindow().getDecorView(), content.getChildAt(0));
		assertTrue(child.findViewById(R.id.gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(child.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		assertNotNull(child.findViewById(R.id.layout));
		// the splash's loop that hides the controller ends with the splash
		ApiTestSupport.until(() -> Thread.getAllStackTraces().values().stream().noneMatch(s -> s.length > 0
				&& s[s.length - 1].getClassName().startsWith(Yodo1SplashVideoActivity.class.getName())));

		// a later launch shows the cached page, and its button goes on to the splash
		File cache = new File(main.getCacheDir(), "moregames");
		// The md5 file shows that the intro page has been cached; wait for it before the second
		// launch.
		ApiTestSupport.until(() -> new File(cache, "md5").exists());
		Main later = Robolectric.buildActivity(Main.class, launch).setup().get();
		Activity intro = later.getLocalActivityManager().getCurrentActivity();
		// Nothing is started: the intro runs inside Main.
		assertNull(shadowOf(later.getApplication()).getNextStartedActivity());
		WebView page = (WebView) ((ViewGroup) intro.findViewById(R.id.moregames_button).getParent()).getChildAt(1);
		// The base URL is the cache directory, so relative paths in the page resolve inside it.
		assertEquals("file://" + cache + "/", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(intro instanceof MoreGamesWebActivity);
		intro.findViewById(R.id.moregames_button).performClick();
		assertTrue(later.getLocalActivityManager().getCurrentActivity() instanceof Yodo1SplashVideoActivity);
		assertFalse(later.isFinishing());
	}

	/**
	 * getDeclaredField searches only the object's own class, not its superclasses.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
