/*
 * Handles the config response: on success the keys are loaded and saved and observers notified; a
 * failure leaves the old keys in place.
 */
package com.drateno.sdk.appkey;

import com.drateno.core.Logger;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Yodo1RequestListener;

final class KeysUpdateListener implements Yodo1RequestListener
{

	final AppKeyManager appKeyManager;

	KeysUpdateListener(AppKeyManager appKeyManager)
	{
		this.appKeyManager = appKeyManager;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response)
	{
		if (response.isSuccess())
		{
			Logger.info("requestUpdateKeys success");
			appKeyManager.loadKeys(response.getResponse(), true);
			// Observable only notifies after setChanged, so this order is required.
			appKeyManager.setChanged();
			appKeyManager.notifyObservers();
		}
	}
}
