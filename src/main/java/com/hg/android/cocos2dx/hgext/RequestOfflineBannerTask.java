package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that requests an offline banner for the given spot.
 */
final class RequestOfflineBannerTask implements Runnable {
	private final int spot;

	RequestOfflineBannerTask(int spot) {
		this.spot = spot;
	}

	@Override
	public final void run() {
		// The second argument is always false from this task.
		AdManager.sharedInstance().requestOfflineBannerInstance(spot, false);
	}
}
