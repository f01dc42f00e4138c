// Stand-in for the Google Play billing client's response handler (a billing service, not rebuilt):
// hands the service's answers to the registered observer.
package com.hg.android.cocos2dx.hgext;

public class ResponseHandler {

	private static PurchaseObserver sObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (sObserver == observer) {
			sObserver = null;
		}
	}

	public static synchronized void checkBillingSupportedResponse(boolean supported) {
		if (sObserver != null) {
			sObserver.onBillingSupported(supported);
		}
	}

	static synchronized void responseCodeReceived(String itemId, Consts.ResponseCode responseCode) {
		if (sObserver != null) {
			sObserver.onRequestPurchaseResponse(itemId, responseCode);
		}
	}

	static synchronized void purchaseResponse(String itemId, String developerPayload) {
		if (sObserver != null) {
			sObserver.onPurchased(itemId, developerPayload);
		}
	}
}
