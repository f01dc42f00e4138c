package com.baidu.mobads;

/**
 * Marks the activity as loading, then loads the URL in its web view.
 */
final class WebLoadUrlTask implements Runnable {
    final String url;
    final AppWebViewClient owner;
    
    WebLoadUrlTask(AppWebViewClient appWebViewClient, String url) {
    	this.owner = appWebViewClient;
        this.url = url;
    }
    
    @Override
    public final void run() {
        AppActivity.setLoading(owner.activity, true);
        owner.activity.webView.loadUrl(url);
    }
}
