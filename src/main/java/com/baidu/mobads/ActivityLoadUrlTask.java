package com.baidu.mobads;

final class ActivityLoadUrlTask implements Runnable {
    final AppActivity ac;
    final String url;
    
    ActivityLoadUrlTask(AppActivity appActivity, String string) {
        this.ac = appActivity;
        this.url = string;
    }
    
    @Override
    public final void run() {
        AppActivity.setLoading(ac, true);
        ac.webView.loadUrl(url);
    }
}
