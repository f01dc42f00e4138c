package com.drateno.sns.ui;

import com.drateno.sdk.SDKUtils;

final class VideoLoadThread extends Thread {
    VideoLoadThread(Yodo1ShareActivity thiz) {
        activity = thiz;
    }

    public final void run() {
        // Runs off the UI thread. It stores the loaded bytes before posting message 2, so the
        // handler reads videoData only after it is set.
        this.activity.shareParams.videoData = SDKUtils.loadVideoDataFromUri(this.activity.hostActivity, this.activity.shareParams.videoUri);
        this.activity.handler.sendEmptyMessage(2);
    }

    final Yodo1ShareActivity activity;
}
