package com.drateno.sns;

import com.drateno.sdk.DataParser;
import com.drateno.android.net.Yodo1SDKResponse;

/**
 * Parses an SNS answer into its model by request type: user pages (10301-10307), a user (10201),
 * a statuses page (10401); other types keep only the JSON.
 */
final class SnsResponseParse implements DataParser {
	@Override
	public Object parse(Yodo1SDKResponse response) {
		int type = response.getRequestType();
		if (type >= 10301 && type <= 10307)
			return Yodo1SnsUsersPagination.createFromJSON(response.getResponse());
		if (type == 10201)
			return Yodo1SnsUser.createFromJSON(response.getResponse());
		if (type == 10401)
			return Yodo1SnsStatusesPagination.createFromJSON(response.getResponse());
		return null;
	}
}
