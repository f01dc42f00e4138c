/*
 * Forwards every AdViewListener callback, arguments unchanged, to the listener given at
 * construction, and keeps an AdService reference beside it.
 */
package com.baidu.mobads;

/** 广告事件侦听器包装 */
final class AdListenerWrapper implements AdViewListener {
	/**
	 * All seven callbacks delegate here, so a null listener fails on the first event.
	 */
	final AdViewListener listener;
	final AdService service;

	AdListenerWrapper(AdService adService, AdViewListener adViewListener) {
		this.service = adService;
		this.listener = adViewListener;
	}

	@Override
	public final void onAdClick() {
		listener.onAdClick();
	}

	@Override
	public final void onAdFailed(String reason) {
		listener.onAdFailed(reason);
	}

	@Override
	public final void onAdReady(AdView adView) {
		listener.onAdReady(adView);
	}

	@Override
	public final void onAdShow() {
		listener.onAdShow();
	}

	@Override
	public final void onAdSwitch() {
		listener.onAdSwitch();
	}

	@Override
	public final void onVideoFinish() {
		listener.onVideoFinish();
	}

	@Override
	public final void onVideoStart() {
		listener.onVideoStart();
	}
}
