/*
 * Describes one social platform parsed from JSON: id, name, icon URL and character limit.
 */
package com.drateno.sns;

import org.json.JSONObject;

public class SnsPlatform {
	private String id;
	private String name;
	private String iconUrl;
	private int charsLimit;
	/**
	 * Keys are read in order, and the first missing or mistyped key silently stops parsing, so
	 * later fields keep their previous values.
	 */
	public void parse(JSONObject json){
		try{
			id=json.getString("id");		
			name=json.getString("name");
			iconUrl=json.getString("icon_url");
			charsLimit=json.getInt("chars_limit");			
		}catch(Exception e){}
	}
	public String getId() {
		return id;
	}
	public String getName(){
		return name;
	}
	public int getCharsLimit(){
		return charsLimit;
	}
}
