/*
 * Builds a status from one JSON record using the lenient opt getters, so missing keys yield
 * defaults ("" for strings, 0 for counts and time) instead of exceptions; a null record yields
 * null.
 */
package com.drateno.sns;

import com.drateno.sdk.Yodo1SDKBase;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yodo1SnsStatus
  implements Yodo1SDKBase
{
  public Yodo1SnsUser author;
  public int commentsCount;
  public long createTime;
  public String id;
  public String[] images;
  public double latitude;
  public double longitude;
  public int repostsCount;
  public String snsType;
  public String source;
  public String text;

  public static Yodo1SnsStatus createFromJSON(JSONObject json)
  {
    Yodo1SnsStatus status = null;
    if (json != null)
    {
      status = new Yodo1SnsStatus();
      status.id = json.optString("id");
      status.text = json.optString("text");
      status.source = json.optString("source");
      status.createTime = json.optLong("created_at");
      status.repostsCount = json.optInt("reposts_count");
      status.commentsCount = json.optInt("comments_count");
      // optDouble yields NaN rather than 0 when "lat" or "long" is missing, so a status without a
      // location carries NaN coordinates.
      status.latitude = json.optDouble("lat");
      status.longitude = json.optDouble("long");
      // images stays null when the array is absent; an empty array gives an empty String array.
      JSONArray jsonImages = json.optJSONArray("images");
      if (jsonImages != null)
      {
        int i = jsonImages.length();
        status.images = new String[i];
        for (int j = 0; j < i; j++)
          status.images[j] = jsonImages.optString(j);
      }
      // The author is built from the nested "user" object, which may be absent; the author then
      // stays null.
      JSONObject jsonUser = json.optJSONObject("user");
      if (jsonUser != null)
        status.author = Yodo1SnsUser.createFromJSON(jsonUser);
    }
    return status;
  }
}
