/*
 * Parses one page of users from a JSON response. User objects become Yodo1SnsUser instances tagged
 * with the page's sns_id, ids become strings, and the raw text is kept for toString.
 */
package com.drateno.sns;

import com.drateno.sdk.Yodo1SDKBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yodo1SnsUsersPagination implements Yodo1SDKBase {
	
	public final static String TAG = "SNSUsersFragment";
	
	public String snsType;
	
	public int totalNumber;
	
	/**
	 * The -1 default lasts only until createFromJSON, which overwrites it with optInt, giving 0
	 * when next_cursor is absent.
	 */
	public int nextCursor = -1;
	
	public int previousCursor;
	
	public ArrayList users;
	
	public ArrayList ids;
	private String rawJson;
	
	public static final Yodo1SnsUsersPagination createFromJSON(JSONObject json) {
		Yodo1SnsUsersPagination u = new Yodo1SnsUsersPagination();
		u.rawJson = json.toString();

		u.snsType = json.optString("sns_id");
		u.totalNumber = json.optInt("total_number");
		
		u.previousCursor = json.optInt("previous_cursor");
		u.nextCursor = json.optInt("next_cursor");
		
		JSONArray jsonUsers = json.optJSONArray("users");
		JSONArray jsonIds = json.optJSONArray("ids");

		// Unlike the statuses page, a missing users or ids array leaves that list null rather than
		// empty, so readers must check for null.
		if (jsonUsers != null) {
			u.users = new ArrayList();

			for (int i = 0, size = jsonUsers.length(); i < size; i++) {
				Yodo1SnsUser user = new Yodo1SnsUser();
				user.parse(jsonUsers.optJSONObject(i));
				// Replaces whatever sns_id the user entry carried with the page's value.
				user.snsType = u.snsType;

				u.users.add(user);
			}
		}

		if (jsonIds != null) {
			u.ids = new ArrayList();

			for (int i = 0, size = jsonIds.length(); i < size; i++) {
				u.ids.add(jsonIds.optString(i));
			}
		}
		return u;
	}
	
	@Override
	public String toString() {
		return rawJson;
	}
	
	public boolean hasMoreItems(){
		return nextCursor > 0 && nextCursor < totalNumber;
	}
}
