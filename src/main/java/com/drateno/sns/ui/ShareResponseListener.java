/*
 * Handles a share-setup response. Success shows the SNS selector built from the owner's current
 * platform list. Failure shows the error and reports a mapped share result.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Intent;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.common.ui.CommonErrorHelper;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;

final class ShareResponseListener implements Yodo1RequestListener {
    ShareResponseListener(Yodo1SnsUI thiz, Activity activity, Intent intent, Yodo1ShareListener listener) {
        super();
        owner = thiz;
        this.activity = activity;
        this.intent = intent;
        this.listener = listener;
    }

    public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
        UIUtils.hideLoadingDialog();

        if (response.isSuccess()) {
            owner.showSnsSelector(activity, intent, owner.snsHelper.getSNSInfos(), listener);
        } else {
            CommonErrorHelper.showError(activity, response);
            if (listener != null) {
                // ShareResultMapper turns the server error code into the share result number the
                // listener receives; the listener is optional, but the error display always runs.
                int shareResult = ShareResultMapper.toShareResult(response.getErrorCode());
                listener.onYodo1ShareResult(shareResult);
            }
        }
    }

    private final Activity activity;
    private final Intent intent;
    final Yodo1SnsUI owner;
    private final Yodo1ShareListener listener;
}
