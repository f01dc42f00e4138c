package com.baidu.mobads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdViewTest {

	private final List<String> heard = new ArrayList<String>();
	private Activity activity;

	@Before
	public void setUp() {
		// setup() takes the activity to resumed, so the ad can add its view to the window.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The listener is set before any ad starts, so both start and finish are heard.
		AdView.getAdView(activity).setListener(new AdViewListener() {
			public void onVideoStart() {
				heard.add("start");
			}

			public void onVideoFinish() {
				heard.add("finish");
			}
		});
	}

	/** Starts the ad as the SDK does, and lets its player get ready. */
	private VideoContainer show(String curl) throws Exception {
		// The vurl has spaces around it; the player must get it trimmed, as asserted below.
		new AdRequestStarter(activity, new VideoAd(activity, "{id:7, curl:'" + curl + "', clklogurl:'http://127.0.0.1/log',"
				+ " vurl:' http://127.0.0.1/ad.mp4 ', phone:'', type:'video', w_picurl:'a.png'}"));
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The ad view is taken as the last child added to the decor view.
		VideoAdView view = (VideoAdView) decor.getChildAt(decor.getChildCount() - 1);
		VideoContainer container = (VideoContainer) view.getChildAt(0);
		assertEquals("http://127.0.0.1/ad.mp4", shadowOf(container.videoView).getVideoPath());
		// Prepared by hand, since the shadow player never prepares by itself.
		shadowOf(container.videoView).getOnPreparedListener().onPrepared(null);
		// Waits out the close delay so the close button is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(VideoContainer.closeDelaySeconds));
		return container;
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void videoAdPlaysWithProgressAndCloseAndGoesAwayOnClose() throws Exception {
		VideoContainer container = show("http://127.0.0.1/landing");
		VideoAdView view = container.container;
		assertEquals(List.of("start"), heard);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(PlayState.PLAYING, container.getPlayState());
		assertFalse(container.timeCountView.getText().toString().trim().isEmpty());
		// the countdown's size is set in pixels, not scaled by the density once more
		assertEquals(container.textSize, container.timeCountView.getTextSize(), 0f);
		assertNotNull(container.closeButton.getParent());

		container.closeButton.performClick();
		assertNull(view.getParent());
		assertEquals(List.of("start", "finish"), heard);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The first AdService log line must report the close.
		assertTrue(ShadowLog.getLogsForTag("AdService").get(0).msg.contains("\"close\":1"));
	}

	@Test
	public void clickOnTheVideoGoesToTheAdsLink() throws Exception {
		VideoContainer container = show("http://127.0.0.1/landing");
		// A single ACTION_DOWN is enough to count as a click on the video.
		container.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://127.0.0.1/landing", started.getStringExtra("curl"));
		assertEquals(PlayState.PAUSE, container.getPlayState());
	}
}
