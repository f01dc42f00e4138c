package com.drateno.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drateno.ApiTestSupport;
import com.drateno.game.ui.Yodo1AppUpdateActivity;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgext.Main;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The program's start under Robolectric as its Android host: launches Main as the launcher, lets
 * the start flow run, prints each screen that it reaches and writes a PNG of it to target/screens/.
 * Run: mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class Start {

	/**
	 * Counts screens across every show call in the run. The count prefixes file names so the
	 * pictures sort in order.
	 */
	private static int screens;

	@Test
	public void start() throws Exception {
		ApiTestSupport.startServer();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

		// the first launch has no cached intro page: the intro goes on at once (and caches the page),
		// Main shows the splash
		ActivityController<Main> first = Robolectric.buildActivity(Main.class, launch).setup();
		System.out.println("first launch: no cached intro page yet, straight on");
		toTheGame(first);
		File cache = new File(first.get().getCacheDir(), "moregames");
		// The md5 file marks the cache as written; the later launch needs it.
		ApiTestSupport.until(() -> new File(cache, "md5").exists());

		// a later launch shows the cached intro page; its button goes on to the splash. The update
		// check drops a second check within 1 s (on a device each launch is a new process): wait that out
		Thread.sleep(1000);
		ActivityController<Main> later = Robolectric.buildActivity(Main.class, launch).setup();
		System.out.println("later launch:");
		show(later.get());
		String page = new String(Files.readAllBytes(new File(cache, "index.html").toPath()), StandardCharsets.UTF_8);
		System.out.println("  page: " + page.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
		later.get().getLocalActivityManager().getCurrentActivity().findViewById(R.id.moregames_button).performClick();
		toTheGame(later);
	}

	/** From the splash (Main's child) through the update check and the video to the game screen. */
	private void toTheGame(ActivityController<Main> controller) throws Exception {
		Main main = controller.get();
		show(main);
		Activity splash = main.getLocalActivityManager().getCurrentActivity();

		// the splash checks for an update after 2 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ApiTestSupport.awaitRequests();
		// Taken from the application; null when no update screen was started.
		Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (update != null) {
			// the update screen opens over Main; its cancel button returns
			controller.pause();
			ActivityController<Yodo1AppUpdateActivity> screen = Robolectric.buildActivity(Yodo1AppUpdateActivity.class, update).setup();
			show(screen.get(), screen.get().getWindow().getDecorView());
			screen.get().findViewById(R.id.drateno_appupdate_cancel).performClick();
			// The update activity is fully torn down so it stays out of later screens.
			screen.pause().stop().destroy();
			controller.resume();
			shadowOf(Looper.getMainLooper()).idle();
		}

		// the splash video plays to its end, then the game starts
		show(main);
		System.out.println("  video: " + VideoHost.playToEnd(splash.getWindow().getDecorView()));
		shadowOf(Looper.getMainLooper()).idle();
		show(main);
	}

	void show(Main main) throws IOException {
		show(main.getLocalActivityManager().getCurrentActivity(), main.getWindow().getDecorView());
	}

	/** Prints the screen's activity and visible texts, and writes its picture. */
	public static void show(Activity screen, View root) throws IOException {
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("SCREEN " + (++screens) + ": " + screen.getClass().getName() + " texts=[" + texts + "]");
		// Sizes are kept at least 1 because createBitmap throws on a zero width or height, as for
		// a view not yet laid out.
		int width = Math.max(root.getWidth(), 1);
		int height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory.
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, screens + "-" + screen.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + file.getPath());
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// Hidden or gone views are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(texts.length() > 0 ? ", " : "").append('"').append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
