package com.xiaomi.gamecenter.sdk.ui.actlayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;

/**
 * Checks the card's number and password lengths for its type, then asks the SDK for an order for
 * it; posts the order number, or CARD_INVALID, to the page's handler.
 */
final class CardInfoThread extends Thread {

	private final ViewPayForCard page;

	CardInfoThread(ViewPayForCard page) {
		this.page = page;
	}

	@Override
	public void run() {
		CardBuyInfo info = page.cardBuyInfo;
		// A missing card counts as invalid, so no order is requested for it.
		if (info == null || !ViewPayForCard.access$600(page, info.getCardType(), info.getCardNumber(),
				info.getCardPassword())) {
			page.handler.obtainMessage(CardPayHandler.MSG_ANSWER, CardPayHandler.CARD_INVALID, 0).sendToTarget();
			return;
		}
		// Blocking SDK call; it runs on this thread, and the handler carries the result back.
		String orderNum = MiCommplatform.getInstance().createCardOrder(info);
		page.handler.obtainMessage(CardPayHandler.MSG_ORDER, orderNum).sendToTarget();
	}
}
