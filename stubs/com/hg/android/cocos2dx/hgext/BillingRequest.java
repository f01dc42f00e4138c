// Stand-in for the Google Play billing client's request base (a billing service, not rebuilt).
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class BillingRequest {

	protected final BillingService mBillingService;
	protected final int mStartId;

	public BillingRequest(BillingService service, int startId) {
		mBillingService = service;
		mStartId = startId;
	}

	/** Sends the request; answers its request id. */
	protected abstract long run() throws RemoteException;

	protected Bundle makeRequestBundle(String method) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		return request;
	}
}
