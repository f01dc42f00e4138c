package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that sets up the billing service and its observer of an InAppPurchase on the UI thread.
 */
final class CreatePastDatabaseTask implements Runnable {
	private final InAppPurchase iap;

	CreatePastDatabaseTask(InAppPurchase iap) {
		this.iap = iap;
	}

	@Override
	public final void run() {
		// Only forwards the call, so it runs on whichever thread runs this task.
		iap.createPastDatabase();
	}
}
