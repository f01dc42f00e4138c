/*
 * Helpers for social network requests. One checks that a login token exists for a network id and
 * otherwise reports error code 10004 to the listener. The other builds a parameter map with the
 * current access token and, when given a network id, that id and its token.
 */
package com.drateno.sdk.request;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.ResponseNotifier;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.auth.AuthManager;
import com.drateno.sns.SnsAccessToken;
import com.drateno.sns.Yodo1SnsHelper;

import java.util.HashMap;

public abstract class SnsRequest extends BaseRequest
{

	protected static boolean checkSnsToken(int requestCode, String snsId, Yodo1RequestListener listener)
	{
		boolean result = Yodo1SnsHelper.getInstance().getAccessToken(snsId) != null;
		if (!result)
		{
			ResponseNotifier.notifyComplete(
					new Yodo1SDKResponse(requestCode, false, 10004), listener);
		}
		return result;
	}

	protected static HashMap buildParams()
	{
		return buildParams(null);
	}

	protected static HashMap buildParams(String snsId)
	{
		HashMap params = new HashMap();

		// Goes through getAccessToken, so an expired token is cleared and left out rather than
		// sent.
		String accessToken = AuthManager.getInstance().getAccessToken();
		if (accessToken != null)
		{
			params.put("access_token", accessToken);
		}

		if (snsId != null)
		{
			params.put("sns_id", snsId);
			// 判断sns token是否存在
			SnsAccessToken snsAccessToken = Yodo1SnsHelper.getInstance().getAccessToken(snsId);
			if (snsAccessToken != null)
			{
				params.put("sns_access_token", snsAccessToken.getAccessToken());
			}
		}
		return params;
	}
}
