/*
 * Shows one video ad inside a VideoAdView with a countdown, a delayed close button and an optional
 * volume button, and records what the viewer did in a ClickLog. The constructor builds the views
 * and wires a VideoPlayListener, and installComponents attaches them. setVideoAd sets PREPARING
 * and loads the path; the listener's onPrepared then calls startPlay, which sizes the overlays and
 * calls toggle(true) to start the timers. Touch, close, completion and error callbacks each move
 * playState and write to playLog, then hide the wrapper or the whole container. sendLog sends the
 * record once and then clears it.
 */
package com.baidu.mobads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Date;
import java.util.Timer;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

class VideoContainer extends RelativeLayout implements View.OnClickListener {
	/* video play state */
	protected VideoAd videoAd;
	/**
	 * The per-ad play and click record. It is null if ClickLog construction failed on first use or
	 * after sendLog, and every write to it checks for null first.
	 */
	protected ClickLog playLog;
	/**
	 * In milliseconds; it stays -1 until startPlay reads it from the view, and clickVideo divides
	 * it by 1000 to get whole seconds.
	 */
	protected int duration = -1;
	/**
	 * Created on the thread that constructs the container, so ProgressUpdater and CloseButtonTask
	 * run on that thread rather than on the Timer thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Only the first click records clickDuration; later clicks only raise clickCount.
	 */
	private boolean firstClick = true;
	private VideoPlayListener playListener;

	/**
	 * Static settings shared by every container: toggle(true) reads autoClose and
	 * closeDelaySeconds each time it runs, and addTopLayerView reads showVolumeButton.
	 */
	public static boolean showVolumeButton = false;
	public static boolean autoClose = true;
	public static int closeDelaySeconds = 5;
	public static boolean backKeyAllowed = false;
	public static boolean searchKeyAllowed = false;
	public static boolean mutedByDefault = false;
	public static boolean menuKeyAllowed = false;

	/* video widget */
	protected VideoAdView container;
	protected RelativeLayout videoWrapper;
	protected ImageView closeIcon;
	protected RelativeLayout closeButton;
	protected ImageView volumeIcon;
	protected RelativeLayout volumeButton;
	protected VideoView videoView;
	protected TextView timeCountView;
	protected LinearLayout topLayer;
	protected int textSize = 14;
	/**
	 * An HTML format with a single %s for the countdown; startPlay replaces it according to
	 * scaledWidth.
	 */
	String countdownFormat = " %s ";
	/**
	 * toggle cancels any existing timer before it creates a new one, so only one ProgressTask
	 * schedule runs at a time.
	 */
	protected Timer countdownTimer;
	/**
	 * onPrepared starts playback only from PREPARING, and that state is set by setVideoAd.
	 */
	private PlayState playState = PlayState.UNPLAY;
	/**
	 * The width used to scale the overlays: the laid-out view width, capped at the intrinsic video
	 * width.
	 */
	protected int scaledWidth = 0;
	protected boolean volumeOn = true;
	/**
	 * The intrinsic video size, which stays 0 until readVideoSize finds it; ScalingVideoView
	 * measures with these values.
	 */
	int videoWidth = 0;
	int videoHeight = 0;

	/**
	 * The video view must exist before setVideoPlayListener registers on it; installComponents
	 * attaches the views later.
	 */
	public VideoContainer(VideoAdView container) {
		super(container.getContext());

		this.container = container;
		Context context = container.getContext();
		this.videoWrapper = new RelativeLayout(context);
		this.videoView = new ScalingVideoView(this, context);
		// A fixed id that the overlay layout rules in addTopLayerView and addCloseButton align to.
		// RelativeLayout rules can only refer to siblings, and the overlays share videoWrapper as
		// parent with the video.
		videoView.setId(64455);
		this.timeCountView = new TextView(context);
		this.timeCountView.setText("    ");
		setVideoPlayListener();
	}

	/**
	 * Looks the name up under /res/ on this class's classpath; Class.getResource returns null when
	 * nothing matches.
	 */
	public static URL getResource(String name) {
		return VideoContainer.class.getResource("/res/" + name);
	}

	/* reads the intrinsic video size from VideoView's private fields */
	public void readVideoSize() {
		// Reflection is skipped once both sizes are non-zero. A failed lookup is printed and
		// leaves the fields unchanged, so they can stay 0, and measuring then falls back to the
		// spec size.
		if (videoWidth == 0 || videoHeight == 0) {
			try {
				Class<?> c = VideoView.class;

				Field f = c.getDeclaredField("mVideoWidth");
				f.setAccessible(true);
				// Field.get boxes the int field as an Integer, hence the cast below.
				Object o = f.get(videoView);
				if (o != null) {
					videoWidth = ((Integer) o).intValue();
				}

				f = c.getDeclaredField("mVideoHeight");
				f.setAccessible(true);
				o = f.get(videoView);
				if (o != null) {
					videoHeight = ((Integer) o).intValue();
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	public void setVideoAd(VideoAd ad) {

		AdLog.debug("VideoContainer.setVideoAd");

		// PREPARING is set before setVideoPath, so the listener's onPrepared will call startPlay.
		this.playState = PlayState.PREPARING;
		this.videoAd = ad;
		// If ClickLog construction fails, playLog keeps its old value, which is null on first use.
		try {
			this.playLog = new ClickLog(this.videoAd);
		} catch (Exception e) {
		}

		AdLog.debug(new Object[] { "video file path is:", this.videoAd.getVideoUrl() });
		this.videoView.setVideoPath(this.videoAd.getVideoUrl());
	}

	/**
	 * true restarts the progress updates: it cancels any running timer, runs ProgressTask at once
	 * and then every 500 ms, and, when autoClose is set, posts CloseButtonTask after
	 * closeDelaySeconds * 1000 ms (5 gives 5000). false stops playback: a PLAYING video is logged
	 * as closed at its current second, PLAYING or PREPARING becomes PAUSE, the timer is cancelled,
	 * and the view is stopped and detached from videoWrapper.
	 */
	public void toggle(boolean start) {
		AdLog.debug("VideoContainer.toggle(" + start + ")");
		// After releaseContainer the view is null, so only the timer is cleaned up.
		if (videoView == null) {
			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
				this.countdownTimer = null;
			}
			return;
		}
		if (start) {
			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
				this.countdownTimer = null;
			}
			this.countdownTimer = new Timer();
			this.countdownTimer.schedule(new ProgressTask(this), 0L, 500L);
			if (autoClose) {
				this.handler.postDelayed(new CloseButtonTask(this),
						closeDelaySeconds * 1000);
			}
		} else {

			if (this.playState.equals(PlayState.PLAYING)
					|| this.playState.equals(PlayState.PREPARING)) {

				if (this.playLog != null
						&& this.playState.equals(PlayState.PLAYING)) {
					AdLog.debug("VideoContainer--->force close");
					this.playLog.closed = true;
					// Whole seconds: a position of 7300 ms logs 7.
					this.playLog.closeDuration = (this.videoView
							.getCurrentPosition() / 1000);
				}
				this.playState = PlayState.PAUSE;
			}

			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
				this.countdownTimer = null;
			}
			this.videoView.stopPlayback();
			this.videoWrapper.removeView(this.videoView);
		}
	}

	/**
	 * Nests the views: the video is centred in videoWrapper, videoWrapper fills this container,
	 * and this container fills the VideoAdView. The overlay methods add their views to
	 * videoWrapper.
	 */
	public void installComponents() {
		AdLog.debug("VideoContainer.installComponents");
		LayoutParams mainRlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainRlp.addRule(CENTER_IN_PARENT);

		this.videoWrapper.addView(this.videoView, mainRlp);
		LayoutParams pRlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pRlp.addRule(CENTER_IN_PARENT);

		addView(this.videoWrapper, pRlp);

		LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.container.addView(this, rlp);

		this.videoWrapper.setBackgroundColor(2130706432);
	}

	/**
	 * playedToEnd is false when changeToVisible calls onCompletion(null); in that case COMPLETE is
	 * set but the log is not marked completed. Either way, the whole VideoAdView is hidden.
	 */
	public void playComplete(boolean playedToEnd) {
		AdLog.debug("VideoContainer.playComplete");
		this.playState = PlayState.COMPLETE;
		if ((this.playLog != null) && (playedToEnd)) {
			this.playLog.completed = true;
		}
		this.container.setVisibility(View.GONE);
	}

	public boolean addTopLayerView() {
		AdLog.debug("VideoContainer.addTopLayerView");
		// Returns false when the top layer already exists, so a second startPlay does not add the
		// overlays twice.
		if (this.topLayer != null) {
			return false;
		}

		this.topLayer = new LinearLayout(getContext());
		this.topLayer.addView(this.timeCountView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		this.timeCountView.setTextColor(-1073741825);
		this.timeCountView.setBackgroundColor(2130706432);

		this.timeCountView.setGravity(Gravity.CENTER);

		LayoutParams timeRp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Anchors the countdown to the top-left corner of the video view through its id.
		timeRp.addRule(ALIGN_TOP, 64455);
		timeRp.addRule(ALIGN_LEFT, 64455);

		this.videoWrapper.addView(this.topLayer, timeRp);

		if (showVolumeButton) {
			this.volumeIcon = new ImageView(getContext());
			this.volumeButton = new RelativeLayout(getContext());
			this.volumeButton.setOnClickListener(this);

			Bitmap volumeBitmap = AdUtils.loadBitmap(getResource("__videosdk_volumeon_btn"), false);
			BitmapDrawable volumeDrawable = new BitmapDrawable(volumeBitmap);
			volumeDrawable.setAlpha(175);
			this.volumeIcon.setBackgroundDrawable(volumeDrawable);

			// The icon side scales with the video: scaledWidth 480 and a 60-pixel bitmap give
			// 480*60/800 = 36, and any result under 16 is raised to 16.
			int scaledVolumeIconWidth = this.scaledWidth * volumeBitmap.getWidth() / 800;
			scaledVolumeIconWidth = scaledVolumeIconWidth >= 16 ? scaledVolumeIconWidth : 16;

			LayoutParams volumeIconRlp = new LayoutParams(
					scaledVolumeIconWidth, scaledVolumeIconWidth);
			volumeIconRlp.setMargins(10, 10, 10, 10);
			volumeIconRlp.addRule(CENTER_IN_PARENT);

			this.volumeButton.addView(this.volumeIcon, volumeIconRlp);

			// The button is 20 pixels larger than the icon, to hold the icon's 10-pixel margins on
			// each side.
			LayoutParams volumeRlp = new LayoutParams(
					scaledVolumeIconWidth + 20, scaledVolumeIconWidth + 20);
			// Places the button at the bottom-right corner of the video.
			volumeRlp.addRule(ALIGN_BOTTOM, 64455);
			volumeRlp.addRule(ALIGN_RIGHT, 64455);

			this.videoWrapper.addView(this.volumeButton, volumeRlp);
		}
		return true;
	}

	/**
	 * Handles a click on the ad: it counts the click, records the time of the first click, and
	 * sets PAUSE. It then opens the click URL if there is one, or else dials the phone number if
	 * there is one. It returns false on every path.
	 */
	public boolean clickVideo(boolean closeLP) {
		AdLog.debug("VideoContainer.clickVideo");
		if (this.playLog != null) {
			this.playLog.clickCount += 1;
			if (firstClick) {
				firstClick = false;
				// When closeLP is true, the time comes from the log: completed gives the full
				// duration in seconds, closed gives closeDuration, and otherwise 0. When it is
				// false, the time comes from the current playState.
				if (closeLP) {
					if (this.playLog.completed)
						this.playLog.clickDuration = (this.duration / 1000);
					else if (this.playLog.closed)
						this.playLog.clickDuration = this.playLog.closeDuration;
					else {
						this.playLog.clickDuration = 0;
					}
				} else if (this.playState.equals(PlayState.PLAYING))
					this.playLog.clickDuration = (this.videoView
							.getCurrentPosition() / 1000);
				else if (this.playState.equals(PlayState.COMPLETE))
					this.playLog.clickDuration = (this.duration / 1000);
				else {
					this.playLog.clickDuration = 0;
				}
			}
		}

		// PAUSE is set before hideVideoWrapper runs, so its toggle(false) sees PAUSE and does not
		// mark the log as closed.
		this.playState = PlayState.PAUSE;

		if (!this.videoAd.getClickUrl().equals("")) {
			// Without a network the click is only counted and the state changed; the video view is
			// not hidden.
			if (AdManager.networkAvailable(getContext())) {
				hideVideoWrapper();
				AdLog.debug("VideoContainer.gotoLp");
                try {
                    Intent intent = new Intent();
                    // Opens AppActivity with the click URL in the "curl" extra; a failure to start
                    // it is only logged.
                    intent.setClass(getContext(), AppActivity.class);
                    intent.putExtra("curl", this.videoAd.getClickUrl());
                    getContext().startActivity(intent);

                } catch (Exception e) {
                    AdLog.error(e.getMessage());
                }

			}
		} else if (!this.videoAd.getPhone().equals("")) {
			if (this.playLog != null) {
				this.playLog.phoneClicked = true;
			}
			hideVideoWrapper();
			AdUtils.callPhone(this
					.getContext(), this.videoAd.getPhone());
		}

		return false;
	}

	/**
	 * One listener object handles the touch, completion, error and prepared callbacks; setOwner
	 * runs before registration so those callbacks reach this container.
	 */
	public void setVideoPlayListener() {
		this.playListener = new VideoPlayListener();
		AdLog.debug("VideoContainer.setVideoPlayListener");
		this.playListener.setOwner(this);
		this.videoView.setOnTouchListener(this.playListener);
		this.videoView.setOnCompletionListener(this.playListener);
		this.videoView.setOnErrorListener(this.playListener);
		this.videoView.setOnPreparedListener(this.playListener);
	}

	public void startPlay() {
		AdLog.debug("VideoContainer.startPlay");
		this.playState = PlayState.PLAYING;
		// startTime is set only once, so a later replay keeps the first start time.
		if ((this.playLog != null) && (this.playLog.startTime == 0L)) {
			this.playLog.startTime = new Date().getTime();
		}
		this.videoView.start();
		// Read after start(); the value is kept in duration for the countdown and for click
		// timing.
		this.duration = this.videoView.getDuration();
		AdLog.debug(new Object[] { "test",
				"videoView[getDuration:" + this.videoView.getDuration()
						+ " getHeight:" + this.videoView.getHeight()
						+ " getWidth:" + this.videoView.getWidth() + "]" });
		readVideoSize();
		AdLog.debug(new Object[] { "test", "videoView[mVideoWidth" + videoWidth
				+ " mVideoHeight:" + videoHeight });
		// Example: a view 720 wide showing a 640-pixel video gives 640. Before layout the width is
		// 0, which leads to the minimum 10-pixel text and 16-pixel icons.
		this.scaledWidth = this.videoView.getWidth();
		if ((videoWidth > 0) && (this.scaledWidth > videoWidth)) {
			this.scaledWidth = videoWidth;
		}

		// Widths of at least 320 get the longer format with the number in red; narrower widths
		// show just the number.
		if (this.scaledWidth >= 320) {
			this.countdownFormat = "&nbsp;广告剩余 <font color=\"red\">%s</font> 秒 ";
		} else {
			this.countdownFormat = "&nbsp;%s ";
		}
		AdLog.debug(new Object[] { "The default text Size is:",
				Float.valueOf(this.timeCountView.getTextSize()) });

		// Text scales against a 480-wide reference: 640 * 21 / 480 = 28 pixels, and anything below
		// 10 is raised to 10.
		this.textSize = (int) (this.scaledWidth * this.timeCountView
				.getTextSize() / 480.0F);
		this.textSize = ((this.textSize >= 10) ? this.textSize : 10);
		AdLog.debug(new Object[] { "The set text Size is:",
				Integer.valueOf(this.textSize) });
		// Uses pixel units because textSize was computed in pixels.
		this.timeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);

		// The overlays are added after scaledWidth and textSize are set, because their sizes
		// depend on them; toggle(true) then starts the countdown and the close-button delay.
		addTopLayerView();
		toggle(true);
	}

	/**
	 * Runs from CloseButtonTask after the delay. It does nothing if the wrapper is missing or no
	 * longer visible, for example after a click or close has already hidden it.
	 */
	public void addCloseButton() {
		AdLog.debug("VideoContainer.addCloseBtn");
		if ((this.videoWrapper == null)
				|| (this.videoWrapper.getVisibility() != View.VISIBLE)) {
			return;
		}

		this.closeIcon = new ImageView(getContext());
		this.closeButton = new RelativeLayout(getContext());
		this.closeButton.setOnClickListener(this);

		Bitmap closeBitmap = AdUtils.loadBitmap(getResource("__videosdk_close_btn"), false);
		BitmapDrawable closeDrawable = new BitmapDrawable(closeBitmap);
		closeDrawable.setAlpha(175);
		this.closeIcon.setBackgroundDrawable(closeDrawable);
		// Uses the same sizing as the volume icon: scaledWidth * bitmap width / 800, with a
		// minimum of 16.
		int scaledCloseSize = this.scaledWidth * closeBitmap.getWidth() / 800;
		scaledCloseSize = scaledCloseSize >= 16 ? scaledCloseSize : 16;
		AdLog.debug(new Object[] { "closeWidth is:", Integer.valueOf(scaledCloseSize) });
		LayoutParams closeIconRlp = new LayoutParams(scaledCloseSize,scaledCloseSize);
		closeIconRlp.setMargins(10, 10, 10, 10);
		closeIconRlp.addRule(CENTER_IN_PARENT);

		LayoutParams rbtnRlp = new LayoutParams(scaledCloseSize + 20, scaledCloseSize + 20);

		this.closeButton.addView(this.closeIcon, closeIconRlp);
		// Places the close button at the top-right corner of the video.
		rbtnRlp.addRule(ALIGN_TOP, 64455);
		rbtnRlp.addRule(ALIGN_RIGHT, 64455);

		this.videoWrapper.addView(this.closeButton, rbtnRlp);
	}

	/**
	 * Marks the log as errored and hides the whole container; VideoPlayListener ignores this
	 * return value and returns its own true to the player.
	 */
	public boolean onPlayError() {
		this.playState = PlayState.ERROR;

		if (this.playLog != null) {
			this.playLog.error = true;
		}
		this.container.setVisibility(View.GONE);
		return false;
	}

	public void hideVideoWrapper() {
		AdLog.debug("VideoContainer.hideVideoWrapper");
		// toggle(false) runs first, so playback and the countdown timer stop before the views are
		// hidden.
		toggle(false);
		AdLog.debug("VideoContainer.setTimeCountViewVisi(false)");
		this.timeCountView.setVisibility(View.GONE);
		this.videoWrapper.setVisibility(View.GONE);
	}

	public void closeButtonClicked() {
		AdLog.debug("VideoContainer.closeBtnClicked");
		// Only a close while PLAYING records the close second. Setting CLOSE before
		// hideVideoWrapper keeps its toggle(false) from changing the state or the log again.
		if ((this.playLog != null) && (this.playState == PlayState.PLAYING)) {
			this.playLog.closed = true;
			this.playLog.closeDuration = (this.videoView.getCurrentPosition() / 1000);
		}
		this.playState = PlayState.CLOSE;

		hideVideoWrapper();
		this.container.setVisibility(View.GONE);
	}

	public void sendLog() {
		if (this.playLog != null) {
			AdLog.debug("VideoContainer.sendLog");
			String logStr = this.playLog.toJson();
			// Cleared after it is serialised, so a second call sends nothing and later log writes
			// are skipped by their null checks.
			this.playLog = null;
			AdLog.debug("Click Log Str is:" + logStr);

			AdView.getAdService(getContext()).getLogSender().send(logStr);
		} else {
			AdLog.debug("Come into sendLog again, but Log has sended!");
		}
	}

	protected final PlayState getPlayState() {
		return this.playState;
	}

	/**
	 * Drops the view reference and stops the timer; afterwards toggle and ProgressUpdater find the
	 * view null and only clean up the timer.
	 */
	public void releaseContainer() {
		AdLog.debug("VideoContainer.releaseContainer");

		if (this.videoView != null) {
			this.videoView = null;
		}
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
			this.countdownTimer = null;
		}
	}

	public void changeToVisible() {
		AdLog.debug("VideoContainer.changeToVisible");
		// A paused container, for example after a click opened the landing page, is finished here
		// through onCompletion(null), which hides it without marking the log completed.
		if (this.playState.equals(PlayState.PAUSE)) {
			this.playListener.onCompletion(null);
		}
	}

	@Override
	public void onClick(View view) {
		// The volume button exists only when showVolumeButton was set, hence the null check.
		if (view == this.closeButton)
			closeButtonClicked();
		else if ((this.volumeButton != null) && (view == this.volumeButton))
			if (this.volumeOn) {
				this.volumeOn = false;
				Bitmap volumeBitmap = AdUtils.loadBitmap(getResource("__videosdk_volumeoff_btn"), false);
				BitmapDrawable volumeDrawable = new BitmapDrawable(volumeBitmap);
				volumeDrawable.setAlpha(175);
				this.volumeIcon.setBackgroundDrawable(volumeDrawable);

				this.container.setMuted(true);
			} else {
				this.volumeOn = true;
				Bitmap volumeBitmap = AdUtils.loadBitmap(getResource("__videosdk_volumeon_btn"), false);
				BitmapDrawable volumeDrawable = new BitmapDrawable(volumeBitmap);
				volumeDrawable.setAlpha(175);
				this.volumeIcon.setBackgroundDrawable(volumeDrawable);

				this.container.setMuted(false);
			}
	}
}
