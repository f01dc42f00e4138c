package com.hg.android.cocos2dx.moregames;

import android.view.View;

/**
 * Listener for the "more games" button which is shown next to the webview.
 */
final class ButtonClickListener implements View.OnClickListener {
	final MoreGamesWebActivity activity;

	ButtonClickListener(MoreGamesWebActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
		// Passes the clicked view on; the activity's handler does not use it.
		activity.onWebviewButton(v);
    }
}
