/*
 * Runnable that reports an ad click to the listener of the bridge's host.
 */
package com.baidu.mobads;

final class AdClickNotifier implements Runnable {
	
	AdClickNotifier(JsBridge2 jsBridge2) {
		this.bridge = jsBridge2;
	}

	final JsBridge2 bridge;

	@Override
	public final void run() {
		bridge.host.getListener().onAdClick();
	}
}
