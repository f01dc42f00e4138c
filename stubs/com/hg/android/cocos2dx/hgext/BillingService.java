// Stand-in for the Google Play billing client's service (a billing service, not rebuilt): there is
// no store here, so billing is unavailable and every purchase is refused and nothing restored,
// unless a test marks an item paid.
package com.hg.android.cocos2dx.hgext;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class BillingService {

	/** The store's side: answers each request bundle with a RESPONSE_CODE. */
	static final class MarketBillingService {
		Bundle sendBillingRequest(Bundle request) {
			boolean paid = "REQUEST_PURCHASE".equals(request.getString("BILLING_REQUEST"))
					&& paidItems.contains(request.getString("ITEM_ID"));
			Bundle response = new Bundle();
			response.putInt("RESPONSE_CODE", (paid ? Consts.ResponseCode.RESULT_OK
					: Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE).ordinal());
			return response;
		}
	}

	static final MarketBillingService mService = new MarketBillingService();
	private static final Set<String> paidItems = new HashSet<String>();

	private Context mContext;

	/** A test's own call: the store holds the item as paid by this user. */
	public static void setPaid(String itemId) {
		paidItems.add(itemId);
	}

	/** A test's own call: the store forgets what was set paid. */
	static void clearPaid() {
		paidItems.clear();
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public void unbind() {
		mContext = null;
	}

	/**
	 * Answers before returning, and false on refusal; the billing client only reports whether the
	 * request was sent, with results arriving later.
	 */
	public boolean requestPurchase(String itemId, String developerPayload) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", "REQUEST_PURCHASE");
		request.putString("ITEM_ID", itemId);
		Consts.ResponseCode code = Consts.ResponseCode.values()[mService.sendBillingRequest(request).getInt("RESPONSE_CODE")];
		ResponseHandler.responseCodeReceived(itemId, code);
		if (code != Consts.ResponseCode.RESULT_OK) {
			return false;
		}
		ResponseHandler.purchaseResponse(itemId, developerPayload);
		return true;
	}

	public void restoreTransactions() {
		for (String itemId : paidItems) {
			ResponseHandler.purchaseResponse(itemId, null);
		}
	}
}
