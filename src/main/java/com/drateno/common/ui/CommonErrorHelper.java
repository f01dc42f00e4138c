package com.drateno.common.ui;

import android.content.Context;
import android.widget.Toast;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.UIUtils;

/**
 * Tells the user why a request failed.
 */
public class CommonErrorHelper {

	/**
	 * Shows the message of a transport failure (no network, bad answer, failed connection) and
	 * returns true; returns false for a server's own error code, which the caller handles.
	 */
	public static boolean handleCommonError(Context context, Yodo1SDKResponse response) {
		String name;
		switch (response.getErrorCode()) {
		case 10101:
			name = "drateno_network_unavailable";
			break;
		case 10102:
			name = "drateno_network_error";
			break;
		case 10103:
		case 10104:
			name = "drateno_connection_failed";
			break;
		default:
			return false;
		}
		Toast.makeText(context, UIUtils.getResString(context, name), Toast.LENGTH_SHORT).show();
		return true;
	}

	/** Shows the failure's message; a server's error code gets the general request error. */
	public static void showError(Context context, Yodo1SDKResponse response) {
		if (!handleCommonError(context, response))
			Toast.makeText(context, UIUtils.getResString(context, "drateno_network_error"), Toast.LENGTH_SHORT).show();
	}
}
