package com.baidu.mobads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdWebViewClient;

/**
 * Keeps the activity's loading flag in step with page start and finish, and sends URLs through
 * AppActivity.handleUrl.
 */
final class AppWebViewClient extends AdWebViewClient {
    final AppActivity activity;

    AppWebViewClient(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            WebView.HitTestResult hitResult = view.getHitTestResult();
            AdLog.log(AppActivity.TAG, "onLoadResource", hitResult, url);
            // Only resources with a hit-test result of a known type go through handleUrl; type 0
            // is the unknown type.
            if (hitResult != null && hitResult.getType() > 0) {
                AppActivity.handleUrl(view, url, 
                        new StopLoadingTask(this), new NoOpTaskC(this));
            }
        } catch (Exception e) {
            AdLog.log(AppActivity.TAG, e);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            AdLog.log(AppActivity.TAG,  "onPageFinished");
            AppActivity.setLoading(activity, false);
        } catch (Exception e) {
            AdLog.log(AppActivity.TAG, e);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            AdLog.log(AppActivity.TAG, "onPageStarted");
            AppActivity.setLoading(activity, true);
        } catch (Exception e) {
            AdLog.log(AppActivity.TAG, e);
        }
    }

    /**
     * Always returns true, so the web view does not load the URL itself; a load happens only if
     * handleUrl runs the WebLoadUrlTask.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            AdLog.log(AppActivity.TAG, "shouldOverrideUrlLoading " + url);
            AppActivity.handleUrl(view, url, null, 
                    new WebLoadUrlTask(this, url));
        } catch (Exception e) {
            AdLog.log(AppActivity.TAG, e);
        }
        return true;
    }
}
