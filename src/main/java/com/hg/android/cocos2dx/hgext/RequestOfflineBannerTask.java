package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that requests an offline banner of the given type.
 */
final class RequestOfflineBannerTask implements Runnable {
	private final int type;

	RequestOfflineBannerTask(int type) {
		this.type = type;
	}

	@Override
	public final void run() {
		// The second argument is always false from this task.
		AdManager.sharedInstance().requestOfflineBannerInstance(type, false);
	}
}
