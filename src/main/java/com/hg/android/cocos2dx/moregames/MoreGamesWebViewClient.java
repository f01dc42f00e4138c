package com.hg.android.cocos2dx.moregames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Custom webviewClient implementation to display errors.
 */
final class MoreGamesWebViewClient extends WebViewClient {
	final MoreGamesWebActivity activity;

	MoreGamesWebViewClient(MoreGamesWebActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
		Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// local files are loaded by the webview itself, everything else is handed to an external app
		if ((url != null) && (url.startsWith("file://"))) {
			return false;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Opens the target app in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			if ((url != null) && (url.startsWith("market://"))) {
				String marketUri = url.replace("market://", "http://play.google.com/store/apps/");
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					activity.startActivity(marketIntent);
					return true;
				} catch (ActivityNotFoundException e2) {
					return false;
				}
			}

			// False lets the web view try to load the link itself.
			return false;
		}
    }
}
