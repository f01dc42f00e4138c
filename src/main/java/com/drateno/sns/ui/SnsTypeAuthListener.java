/*
 * Handles the response that comes before authorization for one SNS type. When the response
 * succeeds and the owner's helper knows that type, it calls requestAuthorize with the platform's
 * name and the stored autoCheck flag.
 */
package com.drateno.sns.ui;

import android.app.Activity;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.core.Logger;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sns.SnsPlatform;
import com.drateno.sns.Yodo1SnsAuthListener;

final class SnsTypeAuthListener implements Yodo1RequestListener {
    SnsTypeAuthListener(Yodo1SnsUI thiz, String snsType,
                        Activity activity, boolean autoCheck, Yodo1SnsAuthListener listener) {
        super();
        owner = thiz;
        this.snsType = snsType;
        this.activity = activity;
        this.autoCheck = autoCheck;
        this.listener = listener;
    }

    public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
        UIUtils.hideLoadingDialog();
        // flag records whether authorization was handed off; any path without that hand-off,
        // either a failed response or an unknown type, reports result 2.
        boolean flag = false;
        if (response.isSuccess()) {
            SnsPlatform snsInfo = owner.snsHelper.getSNSInfo(snsType);
            if (snsInfo != null) {
                owner.requestAuthorize(activity, snsType, snsInfo.getName(), autoCheck, listener);
                flag = true;
            }
        }
        if (!flag && listener != null) {
            listener.onYodo1SnsAuthResult(2);
            Logger.info("Invalid SnsType is " + snsType);
        }
    }

    private final boolean autoCheck;
    private final Activity activity;
    private final Yodo1SnsAuthListener listener;
    final Yodo1SnsUI owner;
    private final String snsType;
}
