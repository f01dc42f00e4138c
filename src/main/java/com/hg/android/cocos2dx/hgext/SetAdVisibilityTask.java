package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that shows or hides the ad at the given spot via AdManager.
 */
final class SetAdVisibilityTask implements Runnable {
	private final int spot;
	private final boolean visible;

	SetAdVisibilityTask(int spot, boolean visible) {
		this.spot = spot;
		this.visible = visible;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().setAdVisibilityInstance(spot, visible);
	}
}
