/*
 * Builds the auth request from the SDK's app key and secret plus the derived device id, under
 * request code 9101.
 */
package com.drateno.sdk.request;

import com.drateno.android.net.HttpUtils;
import com.drateno.android.net.NetRequest;
import com.drateno.sdk.Urls;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.auth.AuthManager;

import java.util.HashMap;

/**
 * 授权请求
 */
public class AuthRequest extends BaseRequest
{

	public void requestAuth(Yodo1RequestListener listener)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		Yodo1SDK sdk = Yodo1SDK.getInstance();
		params.put("app_key", sdk.getAppKey());
		params.put("app_secret", sdk.getAppSecret());
		params.put("client_id", AuthManager.getDeviceId());
		NetRequest request = new NetRequest(Urls.authUrl, HttpUtils.buildQuery(params));
		request.configure(9101, null, listener);
		// Sent unbound, because binding would call requestToken and start another auth request.
		send(request, false);
	}
}
