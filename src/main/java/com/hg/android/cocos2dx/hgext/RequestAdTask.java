package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that defers an ad request to the shared AdManager with the captured spot and size.
 */
final class RequestAdTask implements Runnable {
	private final int spot;
	private final int size;
	private final String puzzleText;

	RequestAdTask(int spot, int size, String puzzleText) {
		this.spot = spot;
		this.size = size;
		this.puzzleText = puzzleText;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().requestAdInstance(spot, size, puzzleText);
    }
}
