/*
 * Drives the auth activity's web view. A loading dialog shows from page start until the page
 * finishes or fails, and each navigation URL is checked for an auth result before loading goes on.
 * When a result is found, loading stops and the activity finishes. Certificate errors cancel the
 * load.
 */
package com.drateno.sns.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateno.core.Logger;
import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsHelper;

final class AuthWebViewClient extends WebViewClient {
	AuthWebViewClient(Yodo1AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		Logger.infoWithTag("Yodo1AuthActivity", "onPageStarted webview connect to: " + url);
		UIUtils.showLoadingDialog(activity);
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
        Logger.infoWithTag("Yodo1AuthActivity", "onPageFinished url: " + url);
		UIUtils.hideLoadingDialog();
	}

	@Override
	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		Logger.infoWithTag("Yodo1AuthActivity", "onReceivedError errorCode: " + errorCode + ",description="+ description + ",failingUrl=" + failingUrl);
		UIUtils.hideLoadingDialog();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		Logger.infoWithTag("Yodo1AuthActivity", "shouldOverrideUrlLoading url: " + url);
		super.shouldOverrideUrlLoading(webview, url);
		boolean flag;
		if (Yodo1SnsHelper.parseAuthResultFromUrl(url,
				Yodo1AuthActivity.authListener)) {
			webview.stopLoading();
			UIUtils.hideLoadingDialog();
			activity.finish();
			flag = true;
		} else if (activity == null || activity.isFinishing()) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	@Override
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		Logger.info("onReceivedSslError:" + sslerror);
		// Cancels rather than proceeds, so a page with a certificate error is never shown.
		sslerrorhandler.cancel();
	}

	final Yodo1AuthActivity activity;
}
