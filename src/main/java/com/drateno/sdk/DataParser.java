package com.drateno.sdk;

import com.drateno.android.net.Yodo1SDKResponse;

/**
 * Turns a response into the object that Yodo1SDKResponse.getParseObj returns.
 */
public interface DataParser {
	Object parse(Yodo1SDKResponse response);
}
