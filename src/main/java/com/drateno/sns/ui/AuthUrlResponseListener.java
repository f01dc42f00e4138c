/*
 * Handles the server reply to a request for an SNS authorization URL. On success it passes the
 * URL, with the stored activity, SNS type, name and auth listener, to the owner's processSnsAuth.
 * On failure it shows the error and reports result 2 to the listener.
 */
package com.drateno.sns.ui;

import android.app.Activity;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.common.ui.CommonErrorHelper;
import com.drateno.core.Logger;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sns.Yodo1SnsAuthListener;

import org.json.JSONObject;

final class AuthUrlResponseListener implements Yodo1RequestListener {

    AuthUrlResponseListener(Yodo1SnsUI thiz, Activity activity, String snsType, String snsName, Yodo1SnsAuthListener listener) {
        super();
        owner = thiz;
        this.activity = activity;
        this.snsType = snsType;
        this.snsName = snsName;
        this.listener = listener;
    }

    public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
        // The loading dialog is hidden on both success and failure.
        UIUtils.hideLoadingDialog();
        if (response.isSuccess()) {
            JSONObject result = response.getResponse();
            // optString returns an empty string when "url" is absent, so processSnsAuth can receive
            // an empty url.
            String authUrl = result.optString("url");
            owner.processSnsAuth(activity, snsType, snsName, authUrl, listener);
        } else {
            Logger.info("netGetSNSAuthorizeUrl false");
            CommonErrorHelper.showError(activity, response);
            if (listener != null) {
                // Result 2 is the same failure code that SnsTypeAuthListener reports and for which
                // ShareAuthListener shows an auth-failed toast.
                listener.onYodo1SnsAuthResult(2);
            }
            return;
        }
    }

    private final Activity activity;
    private final String snsName;
    final Yodo1SnsUI owner;
    private final Yodo1SnsAuthListener listener;
    private final String snsType;
}
