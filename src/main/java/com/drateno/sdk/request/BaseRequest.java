/*
 * Sends network requests, by default only after an access token is ensured; TokenRefreshListener
 * then attaches the token and sends the request.
 */
package com.drateno.sdk.request;

import com.drateno.android.net.NetRequest;
import com.drateno.android.net.RequestManager;
import com.drateno.sdk.auth.AuthManager;

public class BaseRequest
{

	protected final void send(NetRequest request)
	{
		send(request, true);
	}

	protected final void send(NetRequest request, boolean bind)
	{
		if (bind)
		{
			AuthManager.getInstance().requestToken(new TokenRefreshListener(this, request));
		}
		else
		{
			RequestManager.getInstance().sendRequest(request);
		}
	}
}
