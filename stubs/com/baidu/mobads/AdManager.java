// Stand-in for the Baidu ad SDK's ad manager (an ad service, not rebuilt): the network check.
package com.baidu.mobads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdManager {

	public static boolean networkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
