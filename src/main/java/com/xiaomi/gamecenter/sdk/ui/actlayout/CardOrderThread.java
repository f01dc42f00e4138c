package com.xiaomi.gamecenter.sdk.ui.actlayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;

/**
 * Pays the order with the card, waits while the SDK has the order pending and posts its answer to
 * the page's handler.
 */
final class CardOrderThread extends Thread {

	private final ViewPayForCard page;
	private final String orderNum;

	CardOrderThread(ViewPayForCard page, String orderNum) {
		this.page = page;
		this.orderNum = orderNum;
	}

	@Override
	public void run() {
		CardBuyInfo info = page.cardBuyInfo;
		// The payment is started first; its status is then polled, not awaited.
		ViewPayForCard.startCardPay(orderNum, info.getCardNumber(), info.getCardPassword(),
				String.valueOf(info.getAmount()));
		int status;
		// Polls every 100 ms until the status leaves PENDING, with no upper limit.
		while ((status = MiCommplatform.getInstance().getOrderStatus(orderNum)) == MiCommplatform.PENDING) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt ends the thread without posting, so the page gets no answer.
				return;
			}
		}
		page.handler.obtainMessage(CardPayHandler.MSG_ANSWER, status, 0).sendToTarget();
	}
}
