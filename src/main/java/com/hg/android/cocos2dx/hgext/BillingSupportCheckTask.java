package com.hg.android.cocos2dx.hgext;

import android.os.RemoteException;

/**
 * Runnable that asks the billing service whether in-app billing is supported; the answer reaches
 * the observer through ResponseHandler. A failed request counts as unsupported.
 */
final class BillingSupportCheckTask implements Runnable {
	private final InAppPurchase iap;

	BillingSupportCheckTask(InAppPurchase iap) {
		this.iap = iap;
	}

	@Override
	public final void run() {
		try {
			new CheckBillingSupportedRequest(iap.mBillingService).run();
		} catch (RemoteException e) {
			iap.mObserver.onBillingSupported(false);
		}
	}
}
