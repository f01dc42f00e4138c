/*
 * Back-key handler for the AppActivity dialog: a back press while the dialog is showing cleans up
 * the activity and finishes it.
 */
package com.baidu.mobads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.mobads.common.AdLog;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
	DialogKeyListener(AppActivity appActivity){
		this.activity = appActivity;
	}
	final AppActivity activity;
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		try {
			AdLog.debug(AppActivity.tag, "ProcessDialog",
					activity.dialog.isShowing(),
					event.getAction(),
					activity.webView.canGoBack(),
					keyCode, "/", KeyEvent.KEYCODE_BACK);
			if (KeyEvent.KEYCODE_BACK == keyCode) {
					// Matching only ACTION_DOWN acts once per press, since the key also sends
					// ACTION_UP. Other keys, and any exception, return false, so the dialog
					// handles them normally.
					if (activity.dialog.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN) {
						AdLog.debug(new Object[] {AppActivity.tag, "ProcessDialog BACK"});
						AppActivity.cleanUp(activity);
						activity.finish();
						return true;
					}
			}
		} catch (Exception e) {
			AdLog.debug(AppActivity.tag, e);
		}
		return false;
	}
}
