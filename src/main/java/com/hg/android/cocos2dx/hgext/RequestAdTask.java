package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that defers an ad request to the shared AdManager with the captured type and placement.
 */
final class RequestAdTask implements Runnable {
	private final int adType;
	private final int placement;
	private final String placementName;

	RequestAdTask(int adType, int placement, String placementName) {
		this.adType = adType;
		this.placement = placement;
		this.placementName = placementName;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().requestAdInstance(adType, placement, placementName);
    }
}
