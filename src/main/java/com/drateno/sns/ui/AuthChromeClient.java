/*
 * Finishes the auth activity when the web page asks to close its window, so a script-driven close
 * ends the whole authorization screen.
 */
package com.drateno.sns.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drateno.core.Logger;

final class AuthChromeClient extends WebChromeClient {
	AuthChromeClient(Yodo1AuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCloseWindow(WebView webview) {
		Logger.infoWithTag("Yodo1AuthActivity", "close window: " + webview);
		super.onCloseWindow(webview);
		activity.finish();
	}

	final Yodo1AuthActivity activity;
}
