/*
 * Fetches config with os=android in the query string under request code 9102, sent bound so an
 * access token is obtained first.
 */
package com.drateno.sdk.request;

import com.drateno.android.net.HttpUtils;
import com.drateno.android.net.NetRequest;
import com.drateno.sdk.Urls;
import com.drateno.sdk.Yodo1RequestListener;

import java.util.HashMap;

/**
 * 配置请求
 */
public class ConfigRequest extends BaseRequest
{

	/**
	 * 获取config配置
	 * 
	 * @param listener
	 *            回调监听
	 */
	public void fetchConfig(Yodo1RequestListener listener)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("os", "android");
		// The query is appended to the URL here, whereas AuthRequest passes its query as a
		// separate constructor argument.
		NetRequest request = new NetRequest(Urls.configUrl + "?" + HttpUtils.buildQuery(params));
		request.configure(9102, null, listener);
		send(request);
	}
}
