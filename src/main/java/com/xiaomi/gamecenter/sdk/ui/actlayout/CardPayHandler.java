package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$ActionResult;

/**
 * The card payment page's messages: 10000 checks the card on first launch, 10001 brings the order
 * number for the card, 10002 the answer (arg1, the SDK's code or CARD_INVALID), which ends the page.
 */
final class CardPayHandler extends Handler {

	static final int MSG_ORDER = 10001;
	static final int MSG_ANSWER = 10002;
	/** The card's number or password has the wrong length for its type. */
	static final int CARD_INVALID = -2;

	private final ViewPayForCard page;

	CardPayHandler(ViewPayForCard page) {
		// Main looper, so worker threads can post here while the page is touched only on the UI
		// thread.
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			// firstLaunch is cleared first, so a repeated 10000 never starts a second action.
			if (page.firstLaunch) {
				page.firstLaunch = false;
				page.beginAction();
			}
			break;
		case MSG_ORDER:
			ViewPayForCard.startLoad(page, (String) msg.obj);
			break;
		case MSG_ANSWER:
			// Only PAID is OK; CARD_INVALID and every other code end the page as cancelled, with
			// the code kept.
			page.finishWithResult(msg.arg1 == MiCommplatform.PAID ? ActionTransfor$ActionResult.ACTION_OK
					: ActionTransfor$ActionResult.ACTION_CANCEL, msg.arg1);
			break;
		}
	}
}
