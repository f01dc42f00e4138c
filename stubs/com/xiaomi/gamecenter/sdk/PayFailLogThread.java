// Stand-in for the Xiaomi SDK's failed-payment log uploader (a billing service, not rebuilt):
// there is no log to send.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

public class PayFailLogThread extends Thread {

	public PayFailLogThread(Context context) {
	}
}
