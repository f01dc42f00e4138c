/*
 * Shows the ad page in a web view and drives it through javascript: URLs that call a
 * baidu.mobads.Interface object in the page. On its first layout it loads the ad page. If the page
 * was already ready, it instead reloads the page once the reload interval has passed, and
 * otherwise calls preLoad. A JsBridge2, exposed to the page as MobadsSdk, carries page events
 * back. The inited flag gates the setter, playback and notify script calls, and ready latches on
 * the first setInited(true).
 */
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.baidu.mobads.common.AdLog;
import com.baidu.mobads.common.AdUtils;
import com.baidu.mobads.common.AdWebView;

/** 创建一个广告容器，用于充当webview广告位，通过加载广告代码engine，将实际的广告展现出来 */
final class AdContainer extends AdWebView {
	/**
	 * Created without a Looper argument, so it posts to the looper of the thread that built the
	 * container.
	 */
	private final Handler handler = new Handler();
	private int backgroundColor = 0xff555555;
	private int alpha = 255;
	private int textColor = 0xffffffff;
	private long startTime = System.currentTimeMillis();
	/**
	 * Milliseconds; the default 24*60*60*1000 is 86,400,000, one day.
	 */
	private int reloadInterval = 24 * 60 * 60 * 1000;
	/**
	 * Set true on the first setInited(true) and never cleared here; onLayout uses it to tell a
	 * first load from a revisit.
	 */
	private boolean ready;

	private AdViewListener listener = new AdContainerListener(this);
	
	@Override
	public final void setBackgroundColor(int color) {
		// The color is only stored and passed to the page, e.g. as 0xff555555; super is not
		// called, so the web view's own background stays as it is.
		backgroundColor = color;
		if (isInited()) loadUrl(String.format("javascript:(function(){baidu.mobads.Interface.setBgColor(0x%x);})()", color));
	}

	public final void setTextColor(int color) {
		textColor = color;
		if (isInited()) loadUrl(String.format("javascript:(function(){baidu.mobads.Interface.setTextColor(0x%x);})()", color));
	}

	public final void setListener(AdViewListener adViewListener) {
		listener = adViewListener;
	}

	public final void notifyActionFinish(String url) {
		if (!isInited()) return;
		AdLog.debug("AdContainer.onVideoFinish");
		loadUrl(String.format("javascript:(function(){baidu.mobads.Interface.onActionFinish('%s');})()", AdUtils.encode(url)));
	}

	public final void setInited(boolean inited) {
		AdLog.debug("AdView.setInited in sdk");
		this.inited = inited;
		if (inited && !ready) {
			ready = true;
		}
	}

	public AdContainer(Context context, boolean isVideoMode) {
		super(context);
		this.videoMode = isVideoMode;
		jsBridge = new JsBridge2(this);
		// Page scripts reach the bridge under the name MobadsSdk.
		addJavascriptInterface(jsBridge, "MobadsSdk");
		setFocusable(false);
		requestFocus(View.FOCUS_DOWN);
		setWebViewClient(new AdContainerWebClient(this));
	}
	
	public final boolean isVideoMode() {
		return videoMode;
	}
	
	public final void setOpacity(int opacity) {
		// Clamped to 127..255: 300 becomes 255, 50 becomes 127, 200 stays.
		if (opacity > 255) {
			opacity = 255;
		} else if (opacity < 127) {
			opacity = 127;
		}
		this.alpha = opacity;
		isInited();
	}


	public final boolean isReady() {
		return ready;
	}
	
	public final JsBridge2 getJsBridge() {
		return jsBridge;
	}

	public final void setReloadInterval(int interval) {
		reloadInterval = interval;
	}

	private final boolean videoMode;
	private final JsBridge2 jsBridge;
	private boolean inited;
	private boolean reloaded;
	
	public final int getTextColor() {
		return textColor;
	}

	public final int getOpacity() {
		return alpha;
	}

	public final int getBackgroundColor() {
		return backgroundColor;
	}
	
	final Handler getUiHandler() {
		return handler;
	}

	public final boolean isInited() {
		return inited;
	}
	
	public final void play() {
		// Does nothing unless the page is inited and the container was built in video mode.
		if (!isInited() || !isVideoMode()) return;
		AdLog.debug("AdContainer.play");
		loadUrl("javascript:(function(){baidu.mobads.Interface.play();})()");
	}

	public final void pause() {
		if (!isInited() || !isVideoMode()) return;
		AdLog.debug("AdContainer.pause");
		loadUrl("javascript:(function(){baidu.mobads.Interface.pause();})()");
	}
	
	public final void notifyDetached() {
		if (!isInited()) return;
		AdLog.debug("AdContainer.onDetached");
		// 当广告位被从窗口移除的时候，调用js接口
		loadUrl("javascript:(function(){baidu.mobads.Interface.onDetached();})()");
	}
	
	final AdViewListener getListener() {
		return listener;
	}
	
	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// reloaded is only ever set here, so the rest runs on the first layout pass of each
		// instance only.
		if (reloaded) return;
		AdLog.debug("AdContainer.onLayout", changed, left, top, right, bottom);
		reloaded = true;
		if (isReady()) {
			final long now = System.currentTimeMillis();
			final long duration = now - startTime;
			// Example: with the default 86,400,000 ms, a layout 25 hours after startTime reloads
			// and restarts the clock, while one at 2 hours only calls preLoad.
			if (duration > reloadInterval) {
				AdLog.debug("AdContainer duration", duration, '/', reloadInterval, "http://adserver.example/ads/index.htm");
				startTime = now;
				AdLog.debug("AdContainer reload");
				reload();
			} else {
				AdLog.debug(new Object[] {"AdContainer", "javascript:(function(){baidu.mobads.Interface.preLoad();})()"});
				loadUrl("javascript:(function(){baidu.mobads.Interface.preLoad();})()");
			}
		} else {
			AdLog.debug(new Object[] {"AdContainer Load from", "http://adserver.example/ads/index.htm"});
			loadUrl("http://adserver.example/ads/index.htm");
		}
		// Clears inited, so gated script calls are skipped until setInited(true) arrives again.
		setInited(false);
	}

}
