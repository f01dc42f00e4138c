/*
 * Shows a toast with the result of the forced re-authorization started from the share screen's
 * change-account button.
 */
package com.drateno.sns.ui;

import android.widget.Toast;

import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsAuthListener;

final class ChangeAccountAuthListener implements Yodo1SnsAuthListener {

	ChangeAccountAuthListener(ChangeAccountClickListener changeaccountclicklistener) {
		parent = changeaccountclicklistener;
	}

	@Override
	public final void onYodo1SnsAuthResult(int result) {
		int i;
		// Result 0 is a successful change and drops the cached friend list; result 2 is a failure;
		// any other result returns without a toast.
		if (result == 0) {
			parent.activity.onAccountChanged();
			parent.activity.friendsList = null;
			i = UIUtils.getResStringId(parent.activity.context,"drateno_sns_change_account_sucess");
		} else if (result == 2) {
			i = UIUtils.getResStringId(parent.activity.context,"drateno_sns_change_account_failed");
		} else {
			return;
		}
		Toast.makeText(parent.activity.context, i, Toast.LENGTH_SHORT).show();
	}

	final ChangeAccountClickListener parent;
}
