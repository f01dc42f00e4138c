package com.drateno.game;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.DataParser;
import com.drateno.sdk.SDKKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is the response parser of Yodo1SDK.
 * When sending one request to server, this class interprets the response data into the required object
 * by the request type.
 */
public class ResponseParser implements SDKKeys, DataParser {

	@Override
	public Object parse(Yodo1SDKResponse response) {
		Object outObj = null;
		final int requestType = response.getRequestType();
		final JSONObject json = response.getResponse();

		// Request types without a case, such as the like requests, return null.
		switch (requestType) {
		// more games
		case 20101:
			try {
				JSONArray list = json.getJSONArray("games");
				int size;
				// An empty games array gives null, not an empty list.
				if ((size = list.length()) > 0) {
					ArrayList<GameItem> arrayList = new ArrayList<GameItem>();
					for (int i = 0; i < size; i++) {
						arrayList.add(GameItem.fromJSON(list
								.getJSONObject(i)));
					}

					outObj = arrayList;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// game version info
		case 20201:
			try {
				// This call never throws for missing keys; it returns a partly filled object
				// instead.
				outObj = GameVersionInfo.createFromJSON(json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		return outObj;
	}

}
