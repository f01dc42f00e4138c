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

  /**
   * Returns null for null input. Missing fields keep the org.json defaults: empty strings, 0 for
   * counts and the create time, and NaN for latitude and longitude.
   */
  public static Yodo1SnsStatus createFromJSON(JSONObject paramJSONObject)
  {
    Yodo1SnsStatus localYodo1SnsStatus = null;
    if (paramJSONObject != null)
    {
      localYodo1SnsStatus = new Yodo1SnsStatus();
      localYodo1SnsStatus.id = paramJSONObject.optString("id");
      localYodo1SnsStatus.text = paramJSONObject.optString("text");
      localYodo1SnsStatus.source = paramJSONObject.optString("source");
      localYodo1SnsStatus.createTime = paramJSONObject.optLong("created_at");
      localYodo1SnsStatus.repostsCount = paramJSONObject.optInt("reposts_count");
      localYodo1SnsStatus.commentsCount = paramJSONObject.optInt("comments_count");
      localYodo1SnsStatus.latitude = paramJSONObject.optDouble("lat");
      localYodo1SnsStatus.longitude = paramJSONObject.optDouble("long");
      // images stays null when the key is absent, and becomes an empty array when the key holds an
      // empty list.
      JSONArray localJSONArray = paramJSONObject.optJSONArray("images");
      if (localJSONArray != null)
      {
        int i = localJSONArray.length();
        localYodo1SnsStatus.images = new String[i];
        for (int j = 0; j < i; j++)
          localYodo1SnsStatus.images[j] = localJSONArray.optString(j);
      }
      // The author is built from the nested "user" object, which may be absent; the author then
      // stays null.
      JSONObject localJSONObject = paramJSONObject.optJSONObject("user");
      if (localJSONObject != null)
        localYodo1SnsStatus.author = Yodo1SnsUser.createFromJSON(localJSONObject);
    }
    return localYodo1SnsStatus;
  }
}
