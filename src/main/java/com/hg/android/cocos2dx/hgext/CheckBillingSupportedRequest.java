/*
 * Asks the billing service whether in-app billing is supported and hands the yes/no answer to
 * ResponseHandler.
 */
package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;
import android.os.RemoteException;

final class CheckBillingSupportedRequest extends BillingRequest {
	final BillingService service;

	public CheckBillingSupportedRequest(BillingService service) {
		super(service, -1);
		this.service = service;
	}

	@Override
	protected final long run() throws RemoteException {
		Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
		// The request goes through the static BillingService.mService, not through the service
		// field stored by the constructor.
		Bundle response = BillingService.mService.sendBillingRequest(request);
		int responseCode = response.getInt("RESPONSE_CODE");
		// Billing counts as supported only when the response code equals the ordinal of RESULT_OK.
		boolean billingSupported = (responseCode == Consts.ResponseCode.RESULT_OK.ordinal());
		ResponseHandler.checkBillingSupportedResponse(billingSupported);
		// Returns the invalid-request-id constant instead of a real request id.
		return Consts.BILLING_RESPONSE_INVALID_REQUEST_ID;
	}
}
