package com.hg.android.cocos2dx.moregames;

import android.webkit.WebView;

/**
 * Hook of the more-games page: told when its WebView is made and when its button is pressed.
 */
public interface MoreGamesActivityListener {

	/**
	 * Called with the page's WebView once it is made.
	 */
	boolean onCreate(WebView webview);

	boolean onWebviewButton(MoreGamesWebActivity activity);

	void dispose();
}
