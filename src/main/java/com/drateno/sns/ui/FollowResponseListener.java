/*
 * Completion callback for a follow request that only logs whether it succeeded; nothing is shown
 * to the user and the response body is not read.
 */
package com.drateno.sns.ui;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.core.Logger;
import com.drateno.sdk.Yodo1RequestListener;

final class FollowResponseListener implements Yodo1RequestListener {

    FollowResponseListener(Yodo1ShareActivity thiz) {
        super();
        activity = thiz;
    }

    public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
        Logger.info("follow " + response.isSuccess());
    }

    final Yodo1ShareActivity activity;
}
