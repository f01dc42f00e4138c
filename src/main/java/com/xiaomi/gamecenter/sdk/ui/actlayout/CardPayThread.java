package com.xiaomi.gamecenter.sdk.ui.actlayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * Hands an order's card payment to the SDK, with the arguments in the order that
 * ViewPayForCard.startCardPay passes them.
 */
final class CardPayThread extends Thread {

	private final String orderNum;
	private final String cardPass;
	private final String cardNum;
	private final String amount;

	/**
	 * Takes the password before the number, while payByCard gets the number first, so callers must
	 * keep this order.
	 */
	CardPayThread(String orderNum, String cardPass, String cardNum, String amount) {
		this.orderNum = orderNum;
		this.cardPass = cardPass;
		this.cardNum = cardNum;
		this.amount = amount;
	}

	@Override
	public void run() {
		MiCommplatform.getInstance().payByCard(orderNum, cardNum, cardPass, amount);
	}
}
