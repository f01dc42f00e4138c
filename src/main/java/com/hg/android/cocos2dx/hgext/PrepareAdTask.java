/*
 * Captures an ad spot, size and puzzle text so that AdManager's prepareAdInstance runs later on
 * whichever thread executes this Runnable.
 */
package com.hg.android.cocos2dx.hgext;

final class PrepareAdTask implements Runnable {
	private final int spot;
	private final int size;
	private final String puzzleText;

	PrepareAdTask(int spot, int size, String puzzleText) {
		this.spot = spot;
		this.size = size;
		this.puzzleText = puzzleText;
	}

	@Override
	public final void run() {
		AdManager.sharedInstance().prepareAdInstance(spot, size, puzzleText);
	}
}
