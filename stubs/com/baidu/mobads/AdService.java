// Stand-in for the Baidu ad SDK's ad service (an ad service, not rebuilt): its log sender writes
// the play logs to the Android log, as there is no ad server.
package com.baidu.mobads;

import android.content.Context;
import android.util.Log;

public class AdService {

	private static final AdService instance = new AdService();

	public static AdService getInstance(Context context) {
		return instance;
	}

	public AdService getLogSender() {
		return this;
	}

	public void send(String log) {
		Log.i("AdService", "send " + log);
	}
}
