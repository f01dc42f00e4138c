package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$ActionResult;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;

/**
 * The payment password page's messages: 10000 shows the order, 20000 pays, 30000 brings the
 * payment's answer (arg1, the SDK's code), which ends the page.
 */
final class InputPassHandler extends Handler {

	static final int MSG_PAY_ANSWER = 30000;

	private final ViewPayInputPass page;

	InputPassHandler(ViewPayInputPass page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			page.loadUserInfo();
			break;
		case 20000:
			page.startPayRequest();
			break;
		case MSG_PAY_ANSWER:
			finishWithAnswer(page, msg.arg1);
			break;
		}
	}

	/**
	 * Shared with the props page. Only PAID counts as OK; any other code ends the page as
	 * cancelled, and the result is set before finish.
	 */
	static void finishWithAnswer(BaseLayout page, int code) {
		page.setResult(code == MiCommplatform.PAID ? ActionTransfor$ActionResult.ACTION_OK
				: ActionTransfor$ActionResult.ACTION_CANCEL, code);
		page.finish(page.getContext());
	}
}
