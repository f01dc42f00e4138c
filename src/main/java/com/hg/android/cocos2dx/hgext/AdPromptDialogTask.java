package com.hg.android.cocos2dx.hgext;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Runnable that shows the "force ads" prompt: a two-button alert dialog. With launchOnYes the
 * prompt offers the no-ads purchase, otherwise it asks to enable the ads; the button pressed is the
 * answer (affirm = true) reported to native code.
 */
final class AdPromptDialogTask implements Runnable, DialogInterface.OnClickListener {
	private final String title;
	private final String message;
	private final String affirmText;
	private final String negativeText;
	private final boolean launchOnYes;

	AdPromptDialogTask(String title, String message, String affirmText, String negativeText, boolean launchOnYes) {
		this.title = title;
		this.message = message;
		this.affirmText = affirmText;
		this.negativeText = negativeText;
		this.launchOnYes = launchOnYes;
	}

	@Override
	public final void run() {
		// Must run on the UI thread, since the dialog is built and shown here.
		new AlertDialog.Builder(Cocos2dxActivity.getContext())
			.setTitle(this.title)
			.setMessage(this.message)
			.setPositiveButton(this.affirmText, this)
			.setNegativeButton(this.negativeText, this)
			.show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button counts as yes; the negative button and any other value of which
		// give false.
		boolean yes = (which == DialogInterface.BUTTON_POSITIVE);
		// launchOnYes picks which callback hears the answer; exactly one is called per click.
		if (this.launchOnYes) {
			AdManager.sharedInstance().jniOnRequestPurchaseNoAds(yes);
		} else {
			AdManager.sharedInstance().jniOnRequestEnableAds(yes);
		}
	}
}
