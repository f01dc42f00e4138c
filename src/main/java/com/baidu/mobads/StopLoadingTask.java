package com.baidu.mobads;

/**
 * Stops any load in progress in the activity's web view.
 */
final class StopLoadingTask implements Runnable {
    final AppWebViewClient owner;

    StopLoadingTask(AppWebViewClient appWebViewClient) {
        this.owner = appWebViewClient;
    }

    @Override
    public final void run() {
        owner.activity.webView.stopLoading();
    }
}
