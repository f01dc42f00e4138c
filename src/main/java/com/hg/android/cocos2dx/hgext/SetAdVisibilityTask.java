package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that shows or hides the ad of the given type via AdManager.
 */
final class SetAdVisibilityTask implements Runnable {
	private final int adType;
	private final boolean visible;

	SetAdVisibilityTask(int adType, boolean visible) {
		this.adType = adType;
		this.visible = visible;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().setAdVisibilityInstance(adType, visible);
	}
}
