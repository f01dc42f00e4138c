/*
 * Runs off the UI thread and stores the decoded thumbnail in shareParams before posting message 1,
 * so the handler reads the bitmap only after it is set.
 */
package com.drateno.sns.ui;

import com.drateno.sdk.SDKUtils;

/**
 * Loads the share thumbnail bitmap from its uri.
 */
final class BitmapLoadThread extends Thread {

    BitmapLoadThread(Yodo1ShareActivity thiz) {
        super();
        activity = thiz;
    }

    public final void run() {
        activity.shareParams.picBitmap = SDKUtils.loadBitmapFromUri(activity.hostActivity, activity.shareParams.picUri, 1600, 1600);
        activity.handler.sendEmptyMessage(1);
    }

    final Yodo1ShareActivity activity;

}
