/*
 * Default AdViewListener that AdContainer installs on construction. Each callback only writes a
 * debug log entry, so events have no effect until setListener replaces it.
 */
package com.baidu.mobads;

import com.baidu.mobads.common.AdLog;

final class AdContainerListener implements AdViewListener {
	AdContainerListener(AdContainer adContainer) {
		this.container = adContainer;
	}

	final AdContainer container;

	@Override
	public final void onAdClick() {
		AdLog.debug("AdViewListener.onAdClick");
	}

	@Override
	public final void onAdFailed(String reason) {
		AdLog.debug("AdViewListener.onAdFailed");
	}

	@Override
	public final void onAdReady(AdView adView) {
		AdLog.debug("AdViewListener.onAdReady");
	}

	@Override
	public final void onAdShow() {
		AdLog.debug("AdViewListener.onAdShow");
	}

	@Override
	public final void onAdSwitch() {
		AdLog.debug("AdViewListener.onAdSwitch");
	}

	@Override
	public final void onVideoFinish() {
		AdLog.debug("AdViewListener.onVideoFinish");
	}

	@Override
	public final void onVideoStart() {
		AdLog.debug("AdViewListener.onVideoStart");
	}

}
