// Stand-in for the Google Play billing client's observer base (a billing service, not rebuilt):
// ResponseHandler calls it with the service's answers.
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	protected final Activity mActivity;
	protected final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	/** The service answered a purchase request; anything but RESULT_OK means no purchase. */
	public abstract void onRequestPurchaseResponse(String itemId, Consts.ResponseCode responseCode);

	/** The item is purchased: bought now or restored from an earlier purchase. */
	public abstract void onPurchased(String itemId, String developerPayload);
}
