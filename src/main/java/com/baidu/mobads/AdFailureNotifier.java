/*
 * Runnable that turns a failure code into a message and passes it to onAdFailed on the host's
 * listener.
 */
package com.baidu.mobads;

final class AdFailureNotifier implements Runnable {

	final JsBridge2 bridge;
	final int code;

	AdFailureNotifier(JsBridge2 jsBridge2, int code) {
		this.bridge = jsBridge2;
		this.code = code;
	}

	@Override
	public final void run() {
		String errorStr = "";
		// 0 means the ad resource could not be fetched, 1 means the ad failed to display; any
		// other code sends an empty string.
		switch (code) {
		case 0:
			errorStr = "广告资源获取失败";
			break;
		case 1:
			errorStr = "广告展示异常";
			break;
		}
		bridge.host.getListener().onAdFailed(errorStr);
	}
}
