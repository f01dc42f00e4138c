package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.os.Handler;

/**
 * Turns the billing service's answers into the InAppPurchase callbacks. An item bought through
 * requestPurchase is in the success queue until its answer arrives; a purchase reported for an item
 * that is not queued is a restored one.
 */
final class InAppPurchaseObserver extends PurchaseObserver {
	private final InAppPurchase iap;

	InAppPurchaseObserver(InAppPurchase iap, Activity activity, Handler handler) {
		super(activity, handler);
		this.iap = iap;
	}

	@Override
	public void onBillingSupported(boolean supported) {
		iap.mBillingSupported = supported;
		InAppPurchaseWrapper.sharedInstance().onInAppPurchaseSupported(supported);
	}

	@Override
	public void onRequestPurchaseResponse(String itemId, Consts.ResponseCode responseCode) {
		// A failure is reported only for a queued item, and remove makes it happen once; non-OK
		// answers for other items are dropped.
		if (responseCode != Consts.ResponseCode.RESULT_OK && iap.mSuccessQueue.remove(itemId)) {
			iap.triggerBuyFail(itemId, responseCode.name());
		}
	}

	@Override
	public void onPurchased(String itemId, String developerPayload) {
		// Recorded as owned before the queue check, so restored items count as owned too.
		iap.mOwnedItems.add(itemId);
		if (iap.mSuccessQueue.remove(itemId)) {
			// The code passed is the enum's ordinal, not a value from the service.
			iap.triggerBuySuccess(itemId, Consts.ResponseCode.RESULT_OK.ordinal(), developerPayload);
		} else {
			InAppPurchaseWrapper.sharedInstance().onRestoreTransaction(itemId);
		}
	}
}
