package com.baidu.mobads;

/**
 * Marks the activity as loading before its web view starts the given URL.
 */
final class ActivityLoadUrlTask implements Runnable {
    final AppActivity activity;
    final String url;
    
    ActivityLoadUrlTask(AppActivity appActivity, String url) {
        this.activity = appActivity;
        this.url = url;
    }
    
    @Override
    public final void run() {
        AppActivity.setLoading(activity, true);
        activity.webView.loadUrl(url);
    }
}
