// Stand-in for the Xiaomi game-center SDK core (a sign-in and billing service, not rebuilt):
// it keeps the app info that the application hands it at start, signs in the account that it is
// given and answers every payment unpaid.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.protocol.LoginUser;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoginResult;

public class MiCommplatform {

	public static final int PAID = 0;
	public static final int UNPAID = -1;
	public static final int PENDING = 1;

	private static MiCommplatform instance;
	private MiAppInfo appInfo;
	private final Map<String, Integer> cardOrders = new HashMap<String, Integer>();

	public static void Init(Context context) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void initial(int mode, MiAppInfo appInfo, Context context) {
		this.appInfo = appInfo;
	}

	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	/** Signs in any account with a name and a password; null when either is empty. */
	public LoginResult login(String account, String password) {
		if (account == null || account.length() == 0 || password == null || password.length() == 0) {
			return null;
		}
		LoginUser.setCurrent(new LoginUser(account));
		String userId = Integer.toString(account.hashCode() & 0x7fffffff);
		return new LoginResult(userId, userId + "-" + Long.toHexString(System.currentTimeMillis()));
	}

	/** A payment from the account balance: answered unpaid. */
	public int pay(Bundle order, String password) {
		return UNPAID;
	}

	public synchronized String createCardOrder(CardBuyInfo info) {
		String orderNum = "card-" + (cardOrders.size() + 1);
		cardOrders.put(orderNum, PENDING);
		return orderNum;
	}

	/** A prepaid-card payment: answered unpaid. */
	public synchronized void payByCard(String orderNum, String cardNum, String cardPass, String amount) {
		cardOrders.put(orderNum, UNPAID);
	}

	public synchronized int getOrderStatus(String orderNum) {
		Integer status = cardOrders.get(orderNum);
		return status == null ? UNPAID : status;
	}
}
