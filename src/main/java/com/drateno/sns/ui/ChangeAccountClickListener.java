/*
 * On click, re-authorizes the sns of the current share with user info requested, and hands the
 * outcome to ChangeAccountAuthListener.
 */
package com.drateno.sns.ui;

import android.view.View;

final class ChangeAccountClickListener implements View.OnClickListener {

	ChangeAccountClickListener(Yodo1ShareActivity shareactivity) {
		activity = shareactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.snsUi.authorizeSns(activity.hostActivity,
				activity.shareParams.snsId, true,
				new ChangeAccountAuthListener(this));
	}

	final Yodo1ShareActivity activity;
}
