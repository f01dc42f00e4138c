/*
 * Parses one page of statuses from a JSON response and keeps the raw text for toString. Each
 * parsed status is tagged with the page's sns_id, and the cursors show whether another page
 * exists.
 */
package com.drateno.sns;

import com.drateno.sdk.Yodo1SDKBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yodo1SnsStatusesPagination implements Yodo1SDKBase {
	
	public final static String TAG = "Yodo1SnsStatusesPagination";

	public String snsId;

	public int totalNumber;

	public int previousCursor;

	public int nextCursor;

	public ArrayList statuses;
	private String rawJson;

	public static final Yodo1SnsStatusesPagination createFromJSON(JSONObject json) {
		Yodo1SnsStatusesPagination s = new Yodo1SnsStatusesPagination();
		s.rawJson = json.toString();

		s.snsId = json.optString("sns_id");
		s.totalNumber = json.optInt("total_number");
		s.previousCursor = json.optInt("previous_cursor");
		s.nextCursor = json.optInt("next_cursor");

		JSONArray jsonStatus = json.optJSONArray("statuses");

		s.statuses = new ArrayList();
		// A missing "statuses" array leaves the list empty.
		for (int i = 0, size = jsonStatus == null ? 0 : jsonStatus.length(); i < size; i++) {
			Yodo1SnsStatus status = Yodo1SnsStatus.createFromJSON(jsonStatus.optJSONObject(i));
			status.snsType = s.snsId;
			s.statuses.add(status);
		}

		return s;
	}

	@Override
	public String toString() {
		return rawJson;
	}
	
	public boolean hasMoreItems(){
		// More pages exist only when next_cursor is positive and below total_number; for example,
		// next 20 of total 50 gives true, while 0 (also the result of a missing key) or 50 gives
		// false.
		return nextCursor > 0 && nextCursor < totalNumber;
	}
}
