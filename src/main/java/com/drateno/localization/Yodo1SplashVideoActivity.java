/*
 * Shows a full-screen splash video after an app-update check, then hands control to the game
 * activity. onCreate initialises the tools singleton and posts an update-check message two seconds
 * later. The handler runs the check, and its result callback either posts the play message at once
 * or sets a flag so onResume posts it when the activity returns. Playing builds the video view, a
 * skip label and a background loop that keeps the media controller hidden. Video completion,
 * tapping the label, or a second touch event all switch to Townsmen in the game orientation.
 */
package com.drateno.localization;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.hg.android.cocos2dx.hgext.Main;
import com.hg.townsmen7.Townsmen;
import com.umeng.analytics.MobclickAgent;
import com.drateno.game.ui.Yodo1AppUpdateListener;
import com.drateno.game.ui.Yodo1GameUI;

public class Yodo1SplashVideoActivity extends Activity implements
		Yodo1AppUpdateListener {

	private MediaController mMediaController;
	private VideoView mVideoView;
	private Uri mUri;
	/**
	 * Set only by an update or force-update result and cleared the first time onResume reads it,
	 * so the video is queued once per such result.
	 */
	private boolean isContinueOnResumePlayIfHasUpdate;
	/**
	 * -1 means no saved position; onResume seeks and restarts only when the value is 0 or more,
	 * then resets it to -1.
	 */
	private int mPositionWhenPaused = -1;
	/**
	 * Reset to 0 each time the video is built, so the two-touch skip counts only touches made
	 * during the current playback.
	 */
	private int clickSum;
	public static final int Message_PLAYVEDIO = 1;
	public static final int Message_APPUPDATE = 2;

	static final float skipTextSize=28;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Yodo1Tools.getInstance().drateno_init(this);

		// The 2000 ms delay means the update check runs two seconds after creation, through the
		// handler below.
		mHandler.sendEmptyMessageDelayed(Message_APPUPDATE, 2000);
	}

	/**
	 * Both message codes land here on the thread that built the activity, so playVedio and the
	 * update check touch views from the UI thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Message_PLAYVEDIO:
				playVedio();
				break;
			case Message_APPUPDATE:
				Yodo1GameUI.getInstance().checkAppUpdate(
						Yodo1SplashVideoActivity.this,
						Yodo1Tools.getGameChannel(getApplicationContext()), false,
						false, Yodo1SplashVideoActivity.this);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	private void playVedio() {
		clickSum = 0;
		mVideoView = new Yodo1SplashVideoView(this);
		String uri;

		uri = "android.resource://" + getPackageName() + "/"
				+ getResources().getIdentifier(getPackageName() + ":raw/youdaoyi_splashlogo", null, null);

		// small screens get the low-resolution splash video
		if (getWindowWidth() < 480) {
			uri = "android.resource://"
					+ getPackageName()
					+ "/"
					+ getResources().getIdentifier(
							getPackageName()
									+ ":raw/youdaoyi_splashlogo2", null, null);
		}
		mUri = Uri.parse(uri);
		mMediaController = new MediaController(this, false);
		mVideoView.setMediaController(mMediaController);
		// When playback ends, the game orientation is applied and the game activity is started.
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

					Main.getInstance()
							.setRequestedOrientation(Main.gameOrientation);
					Main.switchActivity(Townsmen.class);
				return;
			}
		});

		RelativeLayout mainLayout = new RelativeLayout(this);

		// WRAP_CONTENT plus the two parent rules pin the skip label to the bottom-right corner,
		// drawn above the video because it is added second.
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		TextView skipText=new TextView(this);
		skipText.setLayoutParams(layoutParams);
		skipText.setText(getApplicationContext().getString(getResources().getIdentifier("YODOONE_SKIPTEXT", "string", getApplicationInfo().packageName)));
		skipText.setTextSize(skipTextSize);
		skipText.setTextColor(Color.BLACK);
		skipText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					Main.getInstance()
							.setRequestedOrientation(Main.gameOrientation);
					Main.switchActivity(Townsmen.class);

			}
		});
		mainLayout.addView(mVideoView);
		mainLayout.addView(skipText);

		setContentView(mainLayout);

		// The URI is set only after the view is in the content layout, and start follows
		// requestFocus.
		mVideoView.setVideoURI(mUri);
		mVideoView.requestFocus();
		mVideoView.start();

		prepareLoad();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Counts every touch event that reaches the activity without being consumed by a view. A
		// down and an up make two, so one tap on an unconsumed area can already reach the
		// threshold of 2.
		clickSum++;
		if (clickSum>=2) {
				Main.getInstance()
						.setRequestedOrientation(Main.gameOrientation);
				Main.switchActivity(Townsmen.class);

				return super.onTouchEvent(event);
			}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key-up is reported as handled, so the default Activity key-up handling never runs
		// here.
		return true;
	}

	private void prepareLoad() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				// keep the media controller hidden until the splash finishes; the main thread hides it
				while (!isFinishing()) {
					// Polls every 20 ms until the activity finishes, posting hide() to the UI
					// thread because views may only be changed there.
					if (mMediaController.isShown()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mMediaController.hide();
							}
						});
					}
					try {
						sleep(20);
					} catch (InterruptedException e) {
						// An interrupt ends the polling loop early.
						return;
					}
				}
			}
		};
		thread.start();
	}

	@Override
	public void onPause() {
		if (mVideoView != null) {
			// The position is read before stopPlayback, because stopping releases the player and
			// would lose it.
			mPositionWhenPaused = mVideoView.getCurrentPosition();
			mVideoView.stopPlayback();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		if (mVideoView != null && mPositionWhenPaused >= 0) {
			mVideoView.seekTo(mPositionWhenPaused);
			mPositionWhenPaused = -1;
			mVideoView.start();
		}
		// The video was deferred by an update result; it is posted now that the activity is back
		// in front.
		if (isContinueOnResumePlayIfHasUpdate) {
			isContinueOnResumePlayIfHasUpdate = false;
			mHandler.sendEmptyMessage(Message_PLAYVEDIO);
		}
		MobclickAgent.onResume(this);// 友盟

		super.onResume();
	}

	/**
	 * Returns the shorter screen side, so orientation does not matter. For example, 800x480 gives
	 * 480 and keeps the normal video, while 480x320 gives 320 and picks the small one.
	 */
	public int getWindowWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthreturn = dm.widthPixels;
		if (dm.heightPixels < dm.widthPixels) {
			widthreturn = dm.heightPixels;
		}
		return widthreturn;
	}

	@Override
	public void onAppUpdateResult(int result) {
		// Result codes not listed here are ignored, which leaves the video unplayed.
		switch (result) {
		case RESULT_HAS_UPDATES:
		case RESULT_FORCEUPDATE:
			// play once the activity comes back from the update flow
			isContinueOnResumePlayIfHasUpdate = true;
			break;
		case RESULT_NO_UPDATES:
		case RESULT_NETWORK_UNAVALABLE:
		case RESULT_ERROR:
			// With no update to handle, or when the check failed, the video is queued straight
			// away.
			mHandler.sendEmptyMessage(Message_PLAYVEDIO);
			break;
		default:
			break;
		}
	}
}
