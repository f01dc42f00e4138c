package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.protocol.ProtocolKeys;

import unnamed.AccountHelper;
import unnamed.LoginResult;

/**
 * The login page's messages: 90002 fills in the saved account, 20000 starts a login with its
 * 90000 timeout, 20001/20002 bring the login thread's answer.
 */
final class LoginHandler extends Handler {

	static final int MSG_LOGIN_OK = 20001;
	static final int MSG_LOGIN_FAILED = 20002;
	/**
	 * Milliseconds: the 90000 message comes 30 s after a login starts.
	 */
	static final long TIMEOUT = 30000;

	private final ViewPayLoginDialog page;

	LoginHandler(ViewPayLoginDialog page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 90002:
			String account = AccountHelper.getInstance().get(ProtocolKeys.ACCOUNT);
			// With no saved account the form is left as it is.
			if (account != null) {
				page.loginView.setAccount(account);
				page.loginView.updateInputs();
			}
			break;
		case 20000:
			page.startLogin();
			sendEmptyMessageDelayed(90000, TIMEOUT);
			break;
		case MSG_LOGIN_OK:
			page.cancelTimeout();
			// Progress is hidden on success as well as on the failure paths below.
			page.hideProgress();
			ViewPayLoginDialog.onLoginSuccess(page, (LoginResult) msg.obj);
			break;
		case MSG_LOGIN_FAILED:
			page.cancelTimeout();
			// fall through: a refused login and a timeout both leave the form open, with the
			// password shown so that a mistyped one can be seen
		case 90000:
			page.hideProgress();
			ViewPayLoginDialog.setPasswordVisible(page, true);
			break;
		}
	}
}
