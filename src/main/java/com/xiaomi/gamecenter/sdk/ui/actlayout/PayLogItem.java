package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.graphics.drawable.Drawable;

/**
 * One row of the payment log: the product's icon and name, the time and the amount.
 */
final class PayLogItem {

	/**
	 * Every field stays null until its setter runs; the adapter shows them as they are.
	 */
	private Drawable icon;
	private String name;
	private String time;
	private String amount;

	Drawable getIcon() {
		return icon;
	}

	void setIcon(Drawable icon) {
		this.icon = icon;
	}

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	String getTime() {
		return time;
	}

	void setTime(String time) {
		this.time = time;
	}

	String getAmount() {
		return amount;
	}

	void setAmount(String amount) {
		this.amount = amount;
	}
}
