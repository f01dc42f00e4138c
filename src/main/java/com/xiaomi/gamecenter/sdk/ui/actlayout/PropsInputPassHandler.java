package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The props payment password page's messages: 10000 shows the order, 20000 pays, 30000 brings the
 * payment's answer (arg1, the SDK's code), which ends the page.
 */
final class PropsInputPassHandler extends Handler {

	/**
	 * Same code as the plain page, so one meaning is shared by both pages' threads and
	 * InputPassHandler.finishWithAnswer.
	 */
	static final int MSG_PAY_ANSWER = InputPassHandler.MSG_PAY_ANSWER;

	private final ViewPayInputPassProps page;

	PropsInputPassHandler(ViewPayInputPassProps page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			page.loadPropsInfo();
			break;
		case 20000:
			page.startPropsPayRequest();
			break;
		case MSG_PAY_ANSWER:
			InputPassHandler.finishWithAnswer(page, msg.arg1);
			break;
		}
	}
}
