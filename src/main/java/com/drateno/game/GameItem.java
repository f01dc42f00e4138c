/*
 * Turns one game entry of a JSON response into a list item and keeps the source object next to the
 * extracted fields.
 */
package com.drateno.game;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.drateno.itemlist.AbstractItem;

public class GameItem extends AbstractItem {

	public JSONObject rawJson;

	public String title;

	public String description;

	public String thumbnailUrl;

	public ArrayList<String> images;

	public String link;

	public static final GameItem fromJSON(JSONObject json) {
		GameItem gameItem = new GameItem();
		gameItem.rawJson = json;
		// optString gives an empty string rather than null for a missing key.
		gameItem.title = json.optString("title");
		gameItem.description = json.optString("description");
		gameItem.thumbnailUrl = json.optString("thumbnail");
		JSONArray imgJSONArray = json.optJSONArray("images");
		// images stays null when the key is absent or not an array, so callers must check it; an
		// empty array gives an empty list.
		if (imgJSONArray != null) {
			gameItem.images = new ArrayList<String>();

			for (int i = 0; i < imgJSONArray.length(); i++) {
				String url = imgJSONArray.optString(i);
				gameItem.images.add(url);
			}
		}

		gameItem.link = json.optString("link");

		return gameItem;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

}
