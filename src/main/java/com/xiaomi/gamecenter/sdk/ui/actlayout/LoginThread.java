package com.xiaomi.gamecenter.sdk.ui.actlayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import unnamed.LoginResult;

/**
 * Signs in the entered account through the SDK and posts the answer to the login page's handler.
 */
final class LoginThread extends Thread {

	private final ViewPayLoginDialog page;
	private final String account;
	private final String password;

	LoginThread(ViewPayLoginDialog page) {
		this.page = page;
		// Read when the thread is made, so edits after the login starts do not change it.
		account = page.loginView.getAccount();
		password = page.loginView.getPassword();
	}

	@Override
	public void run() {
		LoginResult result = MiCommplatform.getInstance().login(account, password);
		// A null result is the only failure signal, and it carries no reason.
		if (result != null) {
			page.handler.obtainMessage(LoginHandler.MSG_LOGIN_OK, result).sendToTarget();
		} else {
			page.handler.sendEmptyMessage(LoginHandler.MSG_LOGIN_FAILED);
		}
	}
}
