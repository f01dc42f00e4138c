package com.drateno.sns.ui;

import com.drateno.sdk.SDKUtils;

final class VideoLoadThread extends Thread {
    VideoLoadThread(Yodo1ShareActivity thiz) {
        activity = thiz;
    }

    public final void run() {
        // Runs off the UI thread. It stores the loaded bytes before posting message 2, so the
        // handler reads thumbData only after it is set.
        this.activity.shareParams.thumbData = SDKUtils.loadVideoDataFromUri(this.activity.hostActivity, this.activity.shareParams.imageUri);
        this.activity.handler.sendEmptyMessage(2);
    }

    final Yodo1ShareActivity activity;
}
