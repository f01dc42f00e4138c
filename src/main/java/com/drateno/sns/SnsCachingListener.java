/*
 * Wraps a request listener so that the body of a successful response is first stored through
 * Yodo1SnsHelper.saveSnsInfos. The response, successful or not, is then passed to the wrapped
 * listener through ResponseNotifier.
 */
package com.drateno.sns;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.ResponseNotifier;

final class SnsCachingListener implements Yodo1RequestListener {
	final Yodo1SnsHelper snsHelper;
	private final Yodo1RequestListener listener;

	SnsCachingListener(Yodo1SnsHelper snsHelper, Yodo1RequestListener requestListener) {
		this.snsHelper = snsHelper;
		this.listener = requestListener;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse res) {
		if (res.isSuccess()) {
			Yodo1SnsHelper.saveSnsInfos(res.getResponse());
		}
		ResponseNotifier.notifyComplete(res, listener);
	}
}
