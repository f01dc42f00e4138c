package com.xiaomi.gamecenter.sdk.ui.actlayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * Pays the page's order with the entered password through the SDK and posts the answer to the
 * page's handler.
 */
final class InputPassThread extends Thread {

	private final ViewPayInputPass page;
	private final String password;

	InputPassThread(ViewPayInputPass page) {
		this.page = page;
		// Read when the thread is made, so run does not touch the view from the worker thread.
		password = page.inputView.getPassword();
	}

	@Override
	public void run() {
		int code = MiCommplatform.getInstance().pay(page.bundle, password);
		page.handler.obtainMessage(InputPassHandler.MSG_PAY_ANSWER, code, 0).sendToTarget();
	}
}
