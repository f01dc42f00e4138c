package com.drateno.game.ui;


import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.common.ui.CommonErrorHelper;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;

/**
 * Answer of the version request: the version info opens the update screen, which reports the
 * result; a failure is reported here, so the listener always gets a result code.
 */
final class AppUpdateResponseListener implements Yodo1RequestListener {
	final Yodo1GameUI owner;

	private final Yodo1AppUpdateListener listener;
	private final boolean showLoading;

	AppUpdateResponseListener(Yodo1GameUI owner, boolean promptAllInfo, Yodo1AppUpdateListener listener, boolean showLoading) {
		this.owner = owner;
		this.listener = listener;
		this.showLoading = showLoading;
	}

	@Override
	public void onYodo1RequestComplete(Yodo1SDKResponse response) {
		if (response.isSuccess()) {
			owner.startAppUpdate(response.getResponse());
		} else {
			UIUtils.hideLoadingDialog();
			if (showLoading) {
				CommonErrorHelper.showError(owner.context, response);
			}
			if (listener != null) {
				listener.onAppUpdateResult(response.getErrorCode() == 10101 ? Yodo1AppUpdateListener.RESULT_NETWORK_UNAVALABLE
						: Yodo1AppUpdateListener.RESULT_ERROR);
			}
		}
	}
}
