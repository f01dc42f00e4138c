package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that defers ad preparation to the shared AdManager, so it can be posted to another
 * thread.
 */
final class PrepareAdTask implements Runnable {
	private final int adType;
	private final int placement;
	private final String placementName;

	PrepareAdTask(int adType, int placement, String placementName) {
		this.adType = adType;
		this.placement = placement;
		this.placementName = placementName;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().prepareAdInstance(adType, placement, placementName);
	}
}
