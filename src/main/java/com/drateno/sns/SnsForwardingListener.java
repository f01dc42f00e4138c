/*
 * Wraps a request listener and passes every response straight on to it through ResponseNotifier.
 * Unlike SnsCachingListener it stores nothing, and the helper reference is kept but not read here.
 */
package com.drateno.sns;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.ResponseNotifier;

final class SnsForwardingListener implements Yodo1RequestListener {
	final Yodo1SnsHelper snsHelper;
	private final Yodo1RequestListener listener;

	SnsForwardingListener(Yodo1SnsHelper snsHelper, Yodo1RequestListener listener) {
		this.snsHelper = snsHelper;
		this.listener = listener;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse res) {
		ResponseNotifier.notifyComplete(res, listener);
	}
}
