/*
 * Runnable that sets the host's inited flag to the given value and, only when it is true, reports
 * onAdReady with the view held by the bridge's adViewRef.
 */
package com.baidu.mobads;

final class AdReadyNotifier implements Runnable {

	AdReadyNotifier(JsBridge2 jsBridge2, boolean isReady) {
		this.bridge = jsBridge2;
		this.ready = isReady;
	}

	final JsBridge2 bridge;
	final boolean ready;
	
	@Override
	public final void run() {
		bridge.host.setInited(ready);
		if (ready) {
			bridge.host.getListener().onAdReady(bridge.adViewRef.get());
		}
	}
}
