/*
 * Resumes a bound request once the token step finishes. It adds the current access token and sends
 * the request on success. On failure it passes the error to the request's own listener, so the
 * caller still gets a response.
 */
package com.drateno.sdk.request;

import com.drateno.android.net.NetRequest;
import com.drateno.android.net.RequestManager;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.auth.AuthManager;

/**
 * token刷新监听
 *
 */
final class TokenRefreshListener implements Yodo1RequestListener
{

	private final NetRequest netRequest;
	final BaseRequest        baseRequest;

	TokenRefreshListener(BaseRequest baseRequest, NetRequest netRequest)
	{
		this.baseRequest = baseRequest;
		this.netRequest = netRequest;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response)
	{
		netRequest.addParam("access_token", AuthManager.getInstance().getAccessToken());
		if (response.isSuccess())
		{
			// An auth request, code 9101, is not resent here.
			if (netRequest.getRequestCode() != 9101)
			{
				RequestManager.getInstance().sendRequest(netRequest);
			}
		}
		else
		{
			Yodo1RequestListener listener = netRequest.getListener();
			if (listener != null)
			{
				listener.onYodo1RequestComplete(response);
			}
		}
	}
}
