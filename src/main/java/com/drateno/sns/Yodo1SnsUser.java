/*
 * Models one social-network user profile and converts it between JSON and public fields. parse
 * reads every key with opt calls, so missing keys become empty strings or 0 instead of errors.
 * toJSON writes the same keys back, so createFromJSON(toJSON()) restores the parsed fields. The
 * string overload of createFromJSON wraps the JSONObject one and gives null on malformed text.
 */
package com.drateno.sns;

import com.drateno.sdk.Yodo1SDKBase;

import org.json.JSONObject;

public class Yodo1SnsUser implements Yodo1SDKBase {
	public final static String TAG = "SNSUser";
	
	public String snsType;
	
	public String uid;
	
	public String name;
	
	public String screenName;
	
	public String screenNameSpell;
	
	public String description;
	
	/**
	 * Holds one of the GENDER_ constants; a missing gender key parses to GENDER_UNSET (0).
	 */
	public int gender;
	
	public String profileImageUrl;
	
	public int friendsCount;
	
	public int followersCount;
	
	public static final String SCREENNAME = "screen_name";
	public static final String SCREENNAME_SPELL = "screen_name_spell";
	public static final String DESCRIPTION = "description";
	public static final String GENDER = "gender";
	public static final String PROFILE_IMAGE_URL = "profile_image_url";
	public static final String FRIENDS_COUNT = "friends_count";
	public static final String FOLLOWERS_COUNT = "followers_count";
	public static final String FAVOURITES_COUNT = "favourites_count";
	public static final String UID = "uid";
	public static final String NAME = "name";
	
	public static final int GENDER_UNSET = 0;
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;

	public void parse(JSONObject json) {
		// The platform id is read from the sns_id key into snsType, and toJSON writes it back
		// under that same key.
		snsType = json.optString("sns_id");
		uid = json.optString(UID);
		name = json.optString(NAME);
		screenName = json.optString(SCREENNAME);
		screenNameSpell = json.optString(SCREENNAME_SPELL);
		description = json.optString(DESCRIPTION);
		gender = json.optInt(GENDER);
		profileImageUrl = json.optString(PROFILE_IMAGE_URL);
		friendsCount = json.optInt(FRIENDS_COUNT);
		followersCount = json.optInt(FOLLOWERS_COUNT);
	}
	
	public static Yodo1SnsUser createFromJSON(JSONObject json){
		Yodo1SnsUser user = new Yodo1SnsUser();
		user.parse(json);
		return user;
	}
	
	/**
	 * Returns null when the string is not valid JSON, because the parse exception is swallowed.
	 */
	public static Yodo1SnsUser createFromJSON(String json){
		Yodo1SnsUser user = null;
		try {
			user = createFromJSON(new JSONObject(json));
		} catch (Exception e) {
		}
		return user;
	}
	
	/**
	 * A null string field is left out of the result, since JSONObject.put with a null value
	 * removes the key; fields filled by parse are never null because optString returns an empty
	 * string.
	 */
	public JSONObject toJSON(){
		JSONObject json = new JSONObject();
		try {
			json.put("sns_id", snsType);
			json.put(UID, uid);
			json.put(NAME, name);
			json.put(SCREENNAME, screenName);
			json.put(SCREENNAME_SPELL, screenNameSpell);
			json.put(DESCRIPTION, description);
			json.put(GENDER, gender);
			json.put(PROFILE_IMAGE_URL, profileImageUrl);
			json.put(FRIENDS_COUNT, friendsCount);
			json.put(FOLLOWERS_COUNT, followersCount);
		} catch (Exception e) {
		}
		return json;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\n");
		sb.append("sns_id:").append(snsType).append("\n");
		sb.append(UID).append(":").append(uid).append("\n");
		sb.append(NAME).append(":").append(name).append("\n");
		sb.append(SCREENNAME).append(":").append(screenName).append("\n");
		sb.append(SCREENNAME_SPELL).append(":").append(screenNameSpell).append("\n");
		sb.append(DESCRIPTION).append(":").append(description).append("\n");
		sb.append(GENDER).append(":").append(gender).append("\n");
		sb.append(PROFILE_IMAGE_URL).append(":").append(profileImageUrl).append("\n");
		sb.append(FRIENDS_COUNT).append(":").append(friendsCount).append("\n");
		sb.append(FOLLOWERS_COUNT).append(":").append(followersCount).append("\n");
		sb.append("}");
		return sb.toString();
	}

}
