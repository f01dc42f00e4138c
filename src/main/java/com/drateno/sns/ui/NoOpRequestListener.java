/*
 * Request listener that ignores the response; it holds the share activity but never reads it.
 */
package com.drateno.sns.ui;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Yodo1RequestListener;

final class NoOpRequestListener implements Yodo1RequestListener {
	NoOpRequestListener(Yodo1ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
	}

	final Yodo1ShareActivity activity;
}
