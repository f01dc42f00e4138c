package com.baidu.mobads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;

import com.drateno.ApiTestSupport;
import com.drateno.sdk.Build;
import com.drateno.start.Start;
import com.hg.townsmen7.Townsmen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu video ad, started as the Baidu SDK starts it: AdRequestStarter over the game screen
 * with an ad answer that the SDK would have fetched (a video, a click link). Prints the screen and
 * writes its picture to target/screens/, plays the video to its end as the host's player would and
 * prints what the app's listener heard.
 * Run: mvn -B -ntp test -Dtest=StartVideoAd -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartVideoAd {

	@Test
	public void videoAd() throws Exception {
		List<String> heard = new ArrayList<String>();
		Activity game = Robolectric.buildActivity(Townsmen.class).setup().get();
		AdView.getAdView(game).setListener(new AdViewListener() {
			public void onVideoStart() {
				heard.add("onVideoStart");
			}

			public void onVideoFinish() {
				heard.add("onVideoFinish");
			}
		});
		// Resource URI of a raw clip in the app's own package.
		String video = "android.resource://" + game.getPackageName() + "/raw/youdaoyi_splashlogo";
		// The answer uses unquoted keys and single-quoted values.
		String answer = "{id:'1', curl:'" + Build.API_SERVER_URL + "games/castle_keep/android.html', clklogurl:'"
				+ Build.API_SERVER_URL + "ads/click.json', vurl:'" + video + "', phone:'', type:'video', w_picurl:'ad.png'}";
		// The starter shows the ad by itself; the test keeps no reference to it.
		new AdRequestStarter(game, new VideoAd(game, answer));

		// the player lays out, has the video (the app's 2 s clip) ready and plays it; the countdown runs
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
		// The ad is the first child of the decor's last child, the view added last.
		VideoContainer ad = (VideoContainer) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
		ShadowVideoView player = shadowOf(ad.videoView);
		// The shadow player neither loads nor plays, so the test sets a 2000 ms duration and fires
		// prepared by hand.
		player.setDuration(2000);
		player.getOnPreparedListener().onPrepared(new MediaPlayer());
		// Waits until the countdown shows text, so the picture includes it.
		ApiTestSupport.until(() -> ad.timeCountView.getText().toString().trim().length() > 0);
		Start.show(game, decor);
		System.out.println("  video: " + player.getVideoPath());

		// the video plays to its end
		player.getOnCompletionListener().onCompletion(new MediaPlayer());
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("END: ad view removed: " + (ad.container.getParent() == null) + "; the listener heard " + heard);
	}
}
