/*
 * Keeps per-network access tokens and the list of supported social networks, and turns calls such
 * as posting a status, uploading a picture or video, and reading users, friends and followers into
 * NetRequest objects sent through the inherited send. One shared instance is built on the first
 * getInstance call. It loads tokens from a local SQLite table into an in-memory table, and
 * restores the network list from a preference entry if that entry's stored expiration has not
 * passed. Tokens arrive through parseAuthResultFromUrl, which stores them both in memory and in
 * the database. Each request other than fetching the network list or the authorize URL first
 * passes checkSnsToken with the same request type code later given to configure, so a failed check
 * sends nothing. saveSnsInfos refreshes the network list and writes it back with a new expiration.
 */
package com.drateno.sns;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.drateno.core.Codec;
import com.drateno.core.Logger;
import com.drateno.core.Prefs;
import com.drateno.android.net.HttpUtils;
import com.drateno.android.net.NetRequest;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.ResponseNotifier;
import com.drateno.sdk.SDKKeys;
import com.drateno.sdk.Urls;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.Yodo1SDKFinalBase;
import com.drateno.sdk.auth.AuthManager;
import com.drateno.sdk.auth.Manageable;
import com.drateno.sdk.request.SnsRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Yodo1SnsHelper extends SnsRequest
  implements SDKKeys, Yodo1SDKFinalBase, Manageable, Yodo1RequestTypeSns
{
  public static final String TAG = "Yodo1SNSHelper";
  private static Yodo1SnsHelper sharedInstance;
  /**
   * Maps a network id to its SnsAccessToken; isAuthorized and getAccessToken read only this table,
   * while the SQLite table only refills it at construction. Hashtable rejects null values, which
   * is why setAccessToken removes the entry instead of storing a null token.
   */
  private Hashtable accessTokens = new Hashtable();
  String appKey;
  /**
   * Stays null until network infos are restored from the cached preference or passed to
   * saveSnsInfos; getSNSInfo returns null while it is null.
   */
  private ArrayList snsInfos;
  // pairs of (minimum image side, JPEG quality)
  private static final int[] qualityLevels = { 1400, 70, 1200, 80, 1000, 90, 800, 100 };
  /**
   * Filled by String.format with 1600 for both placeholders, so the message ends in 1600x1600.
   */
  private static String sizeLimitMessage = "Image size out out limit,max enable image size is %1$dx%2$d";

  /**
   * Registers with the SDK's manage list, loads stored tokens, then tries to restore the cached
   * network list; every failure in that restore is only printed, so construction never fails on a
   * bad cache entry.
   */
  private Yodo1SnsHelper()
  {
    Yodo1SDK localYodo1SDK = Yodo1SDK.getInstance();
    localYodo1SDK.addManage(this);
    Context localContext = localYodo1SDK.getContext();
    this.appKey = localYodo1SDK.getAppKey();
    loadTokens(localContext);
    // The preference key is the encoded form of "snsinfo_" plus the app key, so each app key has
    // its own cached entry; saveSnsInfos derives the key the same way, and the two must stay in
    // step or the cache is never found.
    String str1 = "snsinfo_" + this.appKey;
    String str2 = Codec.encode(str1.getBytes());
    if (Build.isLogEnabled())
      Log.v("Yodo1SNSHelper", "key=" + str2);
    String str3 = Prefs.getString(localContext, "yodo1share", str2, null);
    if (str3 != null)
    {
      try
      {
        String str4 = new String(Codec.decode(str3));
        JSONObject localJSONObject = new JSONObject(str4);
        if (Build.isLogEnabled())
          Log.v("Yodo1SNSHelper", "obj=" + localJSONObject);
        // An entry whose expiration has passed is ignored and snsInfos stays null; a missing
        // expiration field throws here and ends in the catch like a decode or parse error.
        long l = localJSONObject.getLong("expiration");
        if (System.currentTimeMillis() < l)
        {
          JSONArray localJSONArray = localJSONObject.getJSONArray("sns");
          loadSnsInfos(localJSONArray);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * Creates the shared instance lazily on the first call; after destroy, the next call builds a
   * new one, reloading tokens and the cached network list.
   */
  public static final Yodo1SnsHelper getInstance()
  {
    if (sharedInstance == null)
      sharedInstance = new Yodo1SnsHelper();
    return sharedInstance;
  }

  /**
   * Copies every row of the tokens table into the in-memory map. persist is false so that loading
   * does not write each row straight back into the same table.
   */
  private void loadTokens(Context context)
  {
    SQLiteDatabase db = new SnsDatabaseHelper(context, "tokens", null, 1).getWritableDatabase();
    Cursor query = db.query("tokens", null, null, null, null, null, null);
    if (query != null)
    {
      // moveToFirst is false on an empty table, so nothing is loaded but the cursor is still
      // closed.
      if (query.moveToFirst())
      {
        while (!query.isAfterLast())
        {
          SnsAccessToken token = SnsAccessToken.fromCursor(query);
          setAccessToken(context, token.getSnsId(), token, false);
          query.moveToNext();
        }
      }
      query.close();
    }
    db.close();
  }

  public final boolean isAuthorizedByDrateno()
  {
    // Depends only on the SDK-wide AuthManager token, not on any per-network token held here.
    return AuthManager.getInstance().getAccessToken() != null;
  }

  public final ArrayList getSNSInfos()
  {
    return this.snsInfos;
  }

  /**
   * Replaces snsInfos with a fresh list before parsing, so earlier entries are dropped. If an
   * element fails to parse, the exception is logged and the list keeps the entries added before
   * it. A null array is logged as "null", then throws at length() into the same catch, which
   * leaves an empty list.
   */
  private void loadSnsInfos(JSONArray snsArray)
  {
    Logger.info("setSNSInfos()" + (snsArray == null ? "null" : String.valueOf(snsArray.length())));
    try
    {
      this.snsInfos = new ArrayList();
      int length = snsArray.length();
      int index = 0;
      while (true)
      {
        if (index >= length)
          return;
        SnsPlatform snsInfo = new SnsPlatform();
        JSONObject json = snsArray.getJSONObject(index);
        snsInfo.parse(json);
        this.snsInfos.add(snsInfo);
        index++;
      }
    }
    catch (Exception e)
    {
      if (Build.isLogEnabled())
        Log.e("Yodo1SNSHelper", "", e);
    }
  }

  /**
   * Positional lookup in load order; an index outside the list throws IndexOutOfBoundsException.
   */
  public final SnsPlatform getSNSInfo(int index)
  {
    if (this.snsInfos != null)
      return (SnsPlatform)this.snsInfos.get(index);
    return null;
  }

  /**
   * Linear scan that returns the first entry whose id equals snsId; returns null when the list is
   * not loaded or nothing matches.
   */
  public final SnsPlatform getSNSInfo(String snsId)
  {
    if (this.snsInfos != null)
    {
      Iterator iterator = this.snsInfos.iterator();
      while (iterator.hasNext())
      {
        SnsPlatform snsInfo = (SnsPlatform)iterator.next();
        if (snsInfo.getId().equals(snsId))
          return snsInfo;
      }
    }
    return null;
  }

  /**
   * Reads the uid from the in-memory token and returns null when this network has no token.
   */
  public final String getUserId(String snsId)
  {
    SnsAccessToken token = getAccessToken(snsId);
    if (token == null)
      return null;
    return token.getUid();
  }

  /**
   * Updates the in-memory map first. When persist is true it mirrors the change into the tokens
   * table keyed by sns_id: a non-null token updates the existing row or inserts a new one, and a
   * null token deletes the row. Each call opens and closes its own database handle.
   */
  public final void setAccessToken(Context context, String snsId, SnsAccessToken token, boolean persist)
  {
    if (token == null)
      this.accessTokens.remove(snsId);
    else
      this.accessTokens.put(snsId, token);
    if (persist)
    {
      SQLiteDatabase db = new SnsDatabaseHelper(context, "tokens", null, 1).getWritableDatabase();
      if (token != null)
      {
        ContentValues values = token.toContentValues();
        Cursor query = db.query("tokens", null, "sns_id=?", new String[] { snsId }, null, null, null);
        // Updating when a row already exists means repeated saves for one network replace its row
        // instead of adding another.
        if ((query != null) && (query.moveToFirst()))
          db.update("tokens", values, "sns_id=?", new String[] { snsId });
        else
          db.insert("tokens", null, values);
        query.close();
      }
      else
      {
        db.delete("tokens", "sns_id=?", new String[] { snsId });
      }
      db.close();
    }
  }

  /**
   * Tests only whether a token is present in memory; nothing about the token itself is checked.
   */
  public final boolean isAuthorized(String snsId)
  {
    return this.accessTokens.get(snsId) != null;
  }

  /**
   * A null token with persist true removes the network from memory and deletes its database row.
   */
  public final void clearAuthorization(String snsId)
  {
    setAccessToken(Yodo1SDK.getInstance().getContext(), snsId, null, true);
  }

  public final SnsAccessToken getAccessToken(String snsId)
  {
    if ((this.accessTokens != null) && (this.accessTokens.containsKey(snsId)))
      return (SnsAccessToken)this.accessTokens.get(snsId);
    return null;
  }

  /**
   * A GET with the base parameters in the URL that needs no token; the caller's listener is
   * wrapped in SnsCachingListener rather than receiving the response directly.
   */
  public final void netGetSNSInfos(Yodo1RequestListener listener)
  {
    HashMap params = buildParams();
    String queryString = HttpUtils.buildQuery(params);
    NetRequest request = new NetRequest(Urls.snsInfosUrl + "?" + queryString);
    request.configure(15, new SnsResponseParse(), new SnsCachingListener(this, listener));
    send(request);
  }

  /**
   * Unlike the GET queries, the query string is handed to NetRequest as a separate argument
   * instead of being appended to the URL, and the listener is wrapped in SnsForwardingListener.
   */
  public final void netGetSNSAuthorizeUrl(String snsId, Yodo1RequestListener listener)
  {
    HashMap params = buildParams();
    params.put("sns_id", snsId);
    String queryString = HttpUtils.buildQuery(params);
    NetRequest request = new NetRequest(SnsUrls.authorizeUrl, queryString);
    request.configure(1, new SnsResponseParse(), new SnsForwardingListener(this, listener));
    send(request);
  }

  /**
   * Builds nothing unless checkSnsToken succeeds for this network. Latitude and longitude are sent
   * only when non-zero, so the shorter overload's 0, 0 means no location, and a real coordinate of
   * exactly 0 is left out as well.
   */
  public final void netUpdateStatus(String snsId, String status, float latitude, float longitude, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10101, snsId, listener))
    {
      HashMap params = buildParams();
      params.put("sns_id", snsId);
      String encodedStatus = URLEncoder.encode(status);
      params.put("status", encodedStatus);
      String accessToken = getInstance().getAccessToken(snsId).getAccessToken();
      params.put("sns_access_token", accessToken);
      if (latitude != 0.0F)
        params.put("lat", String.valueOf(latitude));
      if (longitude != 0.0F)
        params.put("long", String.valueOf(longitude));
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.updateStatusUrl, queryString);
      request.configure(10101, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netUpdateStatus(String snsId, String status, Yodo1RequestListener listener)
  {
    netUpdateStatus(snsId, status, 0.0F, 0.0F, listener);
  }

  /**
   * Checks the size, compresses, checks the token, and only then builds a multipart POST. An image
   * whose longer side exceeds 1600 pixels is rejected before any network work. If a listener is
   * present it gets a failed response for 10102 with code 10003 and the formatted limit message;
   * with a null listener the call just returns.
   */
  public final void netUpdateStatusWithPic(String snsId, String status, float latitude, float longitude, Bitmap bitmap, Yodo1RequestListener listener)
  {
    try
    {
      int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
      if (longerSide > 1600)
      {
        if (listener != null)
        {
          Yodo1SDKResponse response = new Yodo1SDKResponse(10102, false, 10003);
          Object[] formatArgs = new Object[2];
          formatArgs[0] = Integer.valueOf(1600);
          formatArgs[1] = Integer.valueOf(1600);
          String message = String.format(sizeLimitMessage, formatArgs);
          response.setMessage(message);
          listener.onYodo1RequestComplete(response);
        }
        return;
      }
      ByteArrayOutputStream imageOut = new ByteArrayOutputStream();
      // Images with alpha go out as PNG, which is lossless and ignores the quality value, so
      // transparency is kept. Opaque images use JPEG at the quality from getJpegQuality. The same
      // hasAlpha test later picks the MIME type, so the declared type matches the bytes.
      if (bitmap.hasAlpha())
      {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
      }
      else
      {
        bitmap.compress(Bitmap.CompressFormat.JPEG, getJpegQuality(bitmap), imageOut);
      }
      imageOut.close();
      byte[] imgData = imageOut.toByteArray();
      // The token check follows compression, so a missing token still costs the encoding work but
      // sends nothing.
      if (!checkSnsToken(10102, snsId, listener))
        return;
      if (imgData == null)
      {
        netUpdateStatus(snsId, status, latitude, longitude, listener);
        return;
      }
      try
      {
        HashMap params = buildParams();
        params.put("sns_id", snsId);
        // A null status becomes an empty string first, because URLEncoder.encode throws on null.
        String statusText = (status == null) ? "" : status;
        String encodedStatus = URLEncoder.encode(statusText);
        params.put("status", encodedStatus);
        String accessToken = getInstance().getAccessToken(snsId).getAccessToken();
        params.put("sns_access_token", accessToken);
        if (latitude != 0.0F)
          params.put("lat", String.valueOf(latitude));
        if (longitude != 0.0F)
          params.put("long", String.valueOf(longitude));
        ByteArrayOutputStream bodyOut = new ByteArrayOutputStream();
        if (Build.isLogEnabled())
          Logger.info("imgData.length=" + imgData.length);
        // The compressed bytes go into a part named pic next to the form parameters.
        HttpUtils.writeMultipart(bodyOut, params, imgData, "pic", bitmap.hasAlpha() ? "image/png" : "image/jpeg");
        bodyOut.close();
        byte[] body = bodyOut.toByteArray();
        NetRequest request = new NetRequest(SnsUrls.updateStatusWithPicUrl, body);
        // The boundary here is a fixed literal; under the multipart format it has to match the
        // delimiter inside the body written above, or the receiver cannot split the parts.
        request.addHeader("Content-Type", "multipart/form-data; boundary=7cd4a6d158c");
        request.setMethod("POST");
        request.configure(10102, new SnsResponseParse(), listener);
        send(request);
      }
      catch (IOException e)
      {
        e.printStackTrace();
        ResponseNotifier.notifyFailure(10102, listener);
      }
    }
    catch (IOException e)
    {
      // Both catch blocks report a failure for 10102: the outer one covers closing the compression
      // stream, the inner one building the multipart body.
      e.printStackTrace();
      ResponseNotifier.notifyFailure(10102, listener);
    }
  }

  public final void netUpdateStatusWithPic(String snsId, String status, Bitmap bitmap, Yodo1RequestListener listener)
  {
    netUpdateStatusWithPic(snsId, status, 0.0F, 0.0F, bitmap, listener);
  }

  /**
   * Unlike the picture upload, this checks the token first, puts the status unencoded under
   * content, and applies no size limit; the raw bytes are sent as a video part typed
   * application/octet-stream. Any exception while building or sending ends in a failure notice for
   * 10103.
   */
  public final void netUpdateStatusWithVideo(String snsId, String status, float latitude, float longitude, byte[] videoData, Yodo1RequestListener listener)
  {
    try
    {
      if (!checkSnsToken(10103, snsId, listener))
        return;
      HashMap params = buildParams();
      params.put("sns_id", snsId);
      String accessToken = getInstance().getAccessToken(snsId).getAccessToken();
      params.put("sns_access_token", accessToken);
      params.put("content", status);
      params.put("mime", "application/octet-stream");
      if (latitude != 0.0F)
        params.put("lat", String.valueOf(latitude));
      if (longitude != 0.0F)
        params.put("long", String.valueOf(longitude));
      ByteArrayOutputStream bodyOut = new ByteArrayOutputStream();
      HttpUtils.writeMultipart(bodyOut, params, videoData, "video", "application/octet-stream");
      bodyOut.close();
      byte[] body = bodyOut.toByteArray();
      NetRequest request = new NetRequest(SnsUrls.updateStatusWithVideoUrl, body);
      request.addHeader("Content-Type", "multipart/form-data; boundary=7cd4a6d158c");
      request.setMethod("POST");
      request.configure(10103, new SnsResponseParse(), listener);
      send(request);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ResponseNotifier.notifyFailure(10103, listener);
    }
  }

  public final void netUpdateStatusWithVideo(String snsId, String status, byte[] videoData, Yodo1RequestListener listener)
  {
    netUpdateStatusWithVideo(snsId, status, 0.0F, 0.0F, videoData, listener);
  }

  public final void netGetUserInfo(String snsId, Yodo1RequestListener listener)
  {
    netGetUserInfo(snsId, null, null, listener);
  }

  /**
   * When neither uid nor screenName is given, the query targets the authorized user by taking uid
   * from the stored token; otherwise only the supplied values are sent. The friend, follower,
   * mutual-friend, create-friendship and user-status queries use the same defaulting.
   */
  public final void netGetUserInfo(String snsId, String uid, String screenName, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10201, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.userInfoUrl + "?" + queryString);
      request.configure(10201, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetFriends(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetFriends(snsId, null, null, count, cursor, listener);
  }

  /**
   * Adds sns_id and sns_access_token by hand on top of buildParams(), where the sibling queries
   * call buildParams(snsId). count and cursor are stored as boxed integers and sent as given, with
   * no range check.
   */
  public final void netGetFriends(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10301, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams();
      params.put("sns_id", snsId);
      String accessToken = getInstance().getAccessToken(snsId).getAccessToken();
      params.put("sns_access_token", accessToken);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.friendsUrl + "?" + queryString);
      request.configure(10301, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetFriendsIds(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetFriendsIds(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same defaulting and paging as netGetFriends, but the base parameters come from
   * buildParams(snsId).
   */
  public final void netGetFriendsIds(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10302, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.friendsIdsUrl + "?" + queryString);
      request.configure(10302, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetFollowers(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetFollowers(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same pattern as netGetFriendsIds, with the followers endpoint and request type 10303.
   */
  public final void netGetFollowers(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10303, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.followersUrl + "?" + queryString);
      request.configure(10303, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetFollowersIds(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetFollowersIds(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same pattern, with the follower-ids endpoint and request type 10304.
   */
  public final void netGetFollowersIds(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10304, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.followersIdsUrl + "?" + queryString);
      request.configure(10304, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetMutualFriends(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetMutualFriends(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same pattern, with the mutual-friends endpoint and request type 10305.
   */
  public final void netGetMutualFriends(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10305, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.mutualFriendsUrl + "?" + queryString);
      request.configure(10305, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetMutualFriendsIds(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetMutualFriendsIds(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same pattern, with the mutual-friend-ids endpoint and request type 10306.
   */
  public final void netGetMutualFriendsIds(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10306, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      params.put("count", count);
      params.put("cursor", cursor);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.mutualFriendsIdsUrl + "?" + queryString);
      request.configure(10306, new SnsResponseParse(), listener);
      send(request);
    }
  }

  /**
   * Always queries for the authorized user: uid comes from the stored token, and the current app
   * key is sent as app_key.
   */
  public final void netGetMutualFriendsByApp(String snsId, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10307, snsId, listener))
    {
      SnsAccessToken token = getAccessToken(snsId);
      String uid = token.getUid();
      HashMap params = buildParams(snsId);
      if (uid != null)
        params.put("uid", uid);
      params.put("app_key", Yodo1SDK.getInstance().getAppKey());
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.mutualFriendsByAppUrl + "?" + queryString);
      request.configure(10307, new SnsResponseParse(), listener);
      send(request);
    }
  }

  /**
   * The query string goes to NetRequest as a separate argument, as in the authorize-URL request,
   * instead of being appended to the URL.
   */
  public final void netCreateFriendships(String snsId, String uid, String screenName, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10308, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.createFriendshipsUrl, queryString);
      request.configure(10308, new SnsResponseParse(), listener);
      send(request);
    }
  }

  /**
   * Sends only the per-network base parameters, with no target, under request type 29.
   */
  public final void netFollowYodo1Accounts(String snsId, Yodo1RequestListener listener)
  {
    if (checkSnsToken(29, snsId, listener))
    {
      HashMap params = buildParams(snsId);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.followYodo1AccountsUrl, queryString);
      request.configure(29, new SnsResponseParse(), listener);
      send(request);
    }
  }

  /**
   * The source is always the authorized user's uid from the token. The target can be named by id,
   * by screen name, by both or by neither, and only non-null values are sent.
   */
  public final void netShowFriendships(String snsId, String targetId, String targetScreenName, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10309, snsId, listener))
    {
      SnsAccessToken token = getAccessToken(snsId);
      String uid = token.getUid();
      HashMap params = buildParams(snsId);
      if (uid != null)
        params.put("source_id", uid);
      if (targetId != null)
        params.put("target_id", targetId);
      if (targetScreenName != null)
        params.put("target_screen_name", targetScreenName);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.showFriendshipsUrl + "?" + queryString);
      request.configure(10309, new SnsResponseParse(), listener);
      send(request);
    }
  }

  public final void netGetUserStatuses(String snsId, int count, int cursor, Yodo1RequestListener listener)
  {
    netGetUserStatuses(snsId, null, null, count, cursor, listener);
  }

  /**
   * Same defaulting as netGetUserInfo, plus paging through count and cursor.
   */
  public final void netGetUserStatuses(String snsId, String uid, String screenName, int count, int cursor, Yodo1RequestListener listener)
  {
    if (checkSnsToken(10401, snsId, listener))
    {
      if ((uid == null) && (screenName == null))
      {
        SnsAccessToken token = getAccessToken(snsId);
        uid = token.getUid();
      }
      HashMap params = buildParams(snsId);
      if (uid != null)
        params.put("uid", uid);
      if (screenName != null)
        params.put("screen_name", screenName);
      params.put("count", count);
      params.put("cursor", cursor);
      String queryString = HttpUtils.buildQuery(params);
      NetRequest request = new NetRequest(SnsUrls.userStatusesUrl + "?" + queryString);
      request.configure(10401, new SnsResponseParse(), listener);
      send(request);
    }
  }

  /**
   * Loads the sns array into the shared instance, then stamps the given object with a new
   * expiration and stores its encoded JSON under the key the constructor reads. The caller's
   * JSONObject is changed in place. A missing sns array throws before anything is loaded or
   * stored, so both the list and the cached entry stay as they were.
   */
  static void saveSnsInfos(JSONObject paramJSONObject)
  {
    try
    {
      JSONArray localJSONArray = paramJSONObject.getJSONArray("sns");
      getInstance().loadSnsInfos(localJSONArray);
      String str1 = Codec.encode(("snsinfo_" + getInstance().appKey).getBytes());
      if (Build.isLogEnabled())
        Log.v("Yodo1SNSHelper", "save.key=" + str1);
      // the cached infos stay valid for two hours
      paramJSONObject.put("expiration", System.currentTimeMillis() + 7200000L);
      try
      {
        // On the next construction this text is decoded and its expiration compared with the
        // current time; saved at time t, it is restored until t + 7200000 ms.
        String str2 = Codec.encode(paramJSONObject.toString().getBytes("utf-8"));
        Prefs.putString(Yodo1SDK.getInstance().getContext(), "yodo1share", str1, str2);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        localUnsupportedEncodingException.printStackTrace();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }

  /**
   * Walks the pairs from the largest threshold down and returns the quality of the first threshold
   * the longer side reaches. A 1300-pixel side fails 1400 and matches 1200, giving 80. A
   * 1500-pixel side gives 70, and anything under 800 falls through to 100. Since the caller
   * rejects sides over 1600, 70 is the lowest quality actually used.
   */
  private static int getJpegQuality(Bitmap bitmap)
  {
    int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
    for (int j = 0; j < qualityLevels.length; j += 2)
    {
      if (longerSide >= qualityLevels[j])
        return qualityLevels[(j + 1)];
    }
    return 100;
  }

  /**
   * Returns true exactly when the URL starts with the app's custom scheme, whether or not
   * authorization succeeded; any other URL returns false without calling the listener. For a
   * matching URL, the listener receives 0 when a token was stored and 2 otherwise.
   */
  public static final boolean parseAuthResultFromUrl(String url, Yodo1SnsAuthListener authListener)
  {
    int result = 0;
    if (url.startsWith("drateno://"))
    {
      Uri uri = Uri.parse(url);
      String accessToken = uri.getQueryParameter("access_token");
      String success = uri.getQueryParameter("success");
      int authorized;
      // A token is taken only when success parses as true. An access_token without success still
      // fails, because Boolean.parseBoolean(null) is false: success=true stores the token and
      // reports 0, while access_token=x alone reports 2.
      if ((accessToken == null) && (success == null))
      {
        authorized = 0;
      }
      else if (!Boolean.parseBoolean(success))
      {
        authorized = 0;
      }
      else
      {
        SnsAccessToken token = SnsAccessToken.fromUri(uri);
        String snsId = token.getSnsId();
        if (Build.isLogEnabled())
          Log.v("Yodo1SNSHelper", "aquired token: sns_id->" + snsId);
        Context context = Yodo1SDK.getInstance().getContext();
        // Persist is true, so the token is written to the tokens table and reloaded when a new
        // instance is built.
        getInstance().setAccessToken(context, snsId, token, true);
        authorized = 1;
      }
      if (authListener != null)
      {
        if (authorized == 0)
          result = 2;
        authListener.onYodo1SnsAuthResult(result);
      }
      // Reused as the return flag and set after the listener call, so every matching URL yields
      // true.
      result = 1;
    }
    return result != 0;
  }

  /**
   * Clears only the static reference; this object's tokens and list are left as they are, and the
   * next getInstance builds a new instance from the database and preferences.
   */
  @Override
  public void destroy()
  {
    sharedInstance = null;
  }
}
