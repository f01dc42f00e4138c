/*
 * Web view client for AdContainer: every URL the ad page navigates to is handed to AdUtils.openUrl
 * with the view's context.
 */
package com.baidu.mobads;

import android.webkit.WebView;

import com.baidu.mobads.common.AdLog;
import com.baidu.mobads.common.AdUtils;
import com.baidu.mobads.common.AdWebViewClient;

final class AdContainerWebClient extends AdWebViewClient {
	AdContainerWebClient(AdContainer adContainer) {
		this.container = adContainer;
	}

	final AdContainer container;

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		AdLog.debug(new Object[] {"AdContainer shouldOverrideUrlLoading", url});
		AdUtils.openUrl(webView.getContext(), url);
		// Returning true stops the ad web view from loading the URL itself.
		return true;
	}
}
