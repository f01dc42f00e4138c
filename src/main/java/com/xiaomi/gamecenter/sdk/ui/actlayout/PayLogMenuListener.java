package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.view.View;

/**
 * A choice in the payment log's title menu closes the menu.
 */
final class PayLogMenuListener implements View.OnClickListener {

	private final ViewPayLog page;

	PayLogMenuListener(ViewPayLog page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The popup may not exist yet; then the click does nothing.
		if (page.popup != null) {
			page.popup.dismiss();
		}
	}
}
