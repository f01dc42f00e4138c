/*
 * Full-window overlay that shows a video ad by attaching itself to the activity's decor view and
 * handing the playback UI to a VideoContainer. showVideo installs the container, adds the view
 * once, passes it the ad, turns full screen on if needed and signals start to the AdView listener.
 * Setting GONE goes through setVisibility to releaseView, which detaches, releases the container,
 * restores the window flag and signals finish. The videoAd field gates most callbacks, so they do
 * nothing after release. The context is cast to Activity without a check.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobads.util.AdLog;

final class VideoAdView extends RelativeLayout {

	private VideoAd videoAd = null;
	private boolean fullScreen = false;
	private VideoContainer controller;
	View.OnClickListener clickListener = new VideoViewClickListener(this);

	protected VideoAdView(Context context) {
		super(context);
		AdLog.log("VideoAdView.VideoAdView");
	}

	/**
	 * Clears videoAd and the controller before the finish callback, so later visibility and color
	 * calls become no-ops.
	 */
	private void releaseView() {
		AdLog.log("VideoAdView.releaseView");
		((ViewGroup) ((Activity) getContext()).getWindow().getDecorView())
				.removeView(this);
		videoAd = null;

		if (controller != null) {
			controller.releaseContainer();
			controller = null;
		}

		removeAllViews();
		// false means showVideo turned full screen on, so it is undone here; true means the window
		// already had it.
		if (!fullScreen) {
			((Activity) getContext()).getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// 执行视频完成动作
		AdView.getAdView(getContext()).getController().getListener().onVideoFinish();

	}

	private boolean hasVideoAd() {
		return videoAd != null;
	}

	/**
	 * A null ad goes straight to releaseView and still fires onVideoFinish.
	 */
	protected final void showVideo(VideoAd ad) {
		AdLog.log("VideoAdView.loadPositionAndSize");
		this.videoAd = ad;
		if (videoAd == null) {
			AdLog.log("VideoAdView.loadPositionAndSize: videoAd=null");
			releaseView();
		} else {
			AdLog.log("VideoAdView.initContainer");
			this.controller = new VideoContainer(this);
			this.controller.installComponents();
			AdLog.log("VideoAdView.showVideoAds");
			boolean alreadyShow = false;
			if (hasVideoAd()) {
				ViewGroup totalView = (ViewGroup) ((Activity) getContext())
						.getWindow().getDecorView();
				AdLog
						.logAll(new Object[] {
								"VideoAdView.showVideoAds:totalView.getChildCount() is:",
								totalView.getChildCount() });
				// Scans the decor view's children so a repeated call does not add this view twice.
				// In that case the ad is not passed to the container, but onVideoStart still
				// fires.
				for (int i = 0; i < totalView.getChildCount(); i++) {
					if (totalView.getChildAt(i) == this) {
						alreadyShow = true;

						AdLog
								.logWarning("VideoAdView.showVideoAds: add video view again, not add");
						break;
					}
				}
				if (!alreadyShow) {
					totalView.addView(this, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
					if (videoAd != null) {
						controller.setVideoAd(videoAd);
					}

					// Returns early if the view is already VISIBLE, the default for a new view;
					// otherwise it reaches controller.changeToVisible.
					setVisibility(View.VISIBLE);
					// Compares the whole flags value, not single bits: only a window whose flags
					// equal exactly these three is taken as already full screen. Any other set
					// gets FLAG_FULLSCREEN and fullScreen=false, so releaseView clears it later.
					if (((Activity) getContext()).getWindow().getAttributes().flags != WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							+ WindowManager.LayoutParams.FLAG_FULLSCREEN
							+ WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR) {
						fullScreen = false;
						((Activity) getContext()).getWindow().setFlags(
								WindowManager.LayoutParams.FLAG_FULLSCREEN,
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
					} else {
						fullScreen = true;
					}

					this.requestFocus();
					this.setOnClickListener(this.clickListener);
				}

			}
			// 执行视频开始动作
			AdView.getAdView(getContext()).getController().getListener().onVideoStart();
		}
	}


	/**
	 * Muting saves the music stream's volume to private preferences and sets it to 0. Unmuting
	 * restores the saved value only if the stream is still at 0 and a positive value was saved; -1
	 * means nothing was saved. Example: at volume 7, mute saves 7, and unmute at 0 sets 7. If the
	 * user raised it to 3 in between, it stays 3.
	 */
	public final void setMuted(boolean muted) {
		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences preferences = getContext().getSharedPreferences(
				"__BaiduVideoSdk_VideoAds__", Context.MODE_PRIVATE);
		int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		AdLog.logAll(new Object[] { "test", "Current Volume:" + volume });
		if (muted) {
			preferences.edit().putInt("volumeBeforeMuted", volume).commit();
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			return;
		}
		if (volume == 0) {
			int savedVolume = preferences.getInt("volumeBeforeMuted", -1);
			if (savedVolume > 0) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
			}
		}
	}


	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		AdLog.log("VideoAdView.dispatchKeyEvent");
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int keyCode = event.getKeyCode();
			// && binds tighter than ||, so each key is paired with its own flag. A blocked
			// key-down is consumed by returning true, while key-up events always pass through.
			if (KeyEvent.KEYCODE_MENU == keyCode && !VideoContainer.menuKeyAllowed
					|| KeyEvent.KEYCODE_SEARCH == keyCode
					&& !VideoContainer.searchKeyAllowed
					|| KeyEvent.KEYCODE_BACK == keyCode
					&& !VideoContainer.backKeyAllowed) {
				AdLog
						.log("VideoAdView.dispatchKeyEvent: in(back,search,menu),don't act");
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected final void onDetachedFromWindow() {
		AdLog.log("VideoAdView.onDetachedFromWindow");
		super.onDetachedFromWindow();
	}

	@Override
	protected final void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		AdLog
				.logAll(new Object[] {
						"VideoAdView.onWindowVisibilityChanged",
						String.format("visibility: %s dim(%d, %d)", visibility,
								getWidth(), getHeight()) });
		// Also called directly from setVisibility. INVISIBLE matches neither branch and does
		// nothing; GONE hides the wrapper and then sends the log.
		if (hasVideoAd() && controller != null) {
			if (visibility == View.VISIBLE) {
				controller.changeToVisible();
			} else if (visibility == View.GONE) {
				controller.hideVideoWrapper();
				controller.sendLog();

			}
		}
	}

	@Override
	public final void setBackgroundColor(int color) {
		if (hasVideoAd() && controller != null) {
			controller.setBackgroundColor(color);
		}
	}

	@Override
	public final void setVisibility(int visibility) {
		AdLog.log((new StringBuilder("VideoAdView.setVisibility:")).append(
				visibility).toString());
		// Returning on an unchanged value avoids repeated callbacks.
		if (getVisibility() == visibility) {
			return;
		}
		AdLog.log("VideoAdView.setVisibility--start change visibility");
		super.setVisibility(visibility);
		if (hasVideoAd()) {
			onWindowVisibilityChanged(visibility);
			if (visibility == View.GONE) {
				// GONE tears the view down for good; since releaseView nulls videoAd, this path
				// runs only once per ad.
				releaseView();
			}

		}
	}
}
