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

/**
 * Process-wide singleton for the SNS calls. Access tokens live in a Hashtable keyed by sns id and
 * are mirrored in the SQLite table "tokens". The platform list is cached in prefs with an expiry
 * time.
 */
public class Yodo1SnsHelper extends SnsRequest
  implements SDKKeys, Yodo1SDKFinalBase, Manageable, Yodo1RequestTypeSns
{
  public static final String TAG = "Yodo1SNSHelper";
  private static Yodo1SnsHelper sharedInstance;
  private Hashtable accessTokens = new Hashtable();
  String appKey;
  private ArrayList snsInfos;
  // pairs of (minimum image side, JPEG quality)
  private static final int[] qualityLevels = { 1400, 70, 1200, 80, 1000, 90, 800, 100 };
  private static String sizeLimitMessage = "Image size out out limit,max enable image size is %1$dx%2$d";

  /**
   * Restores state as soon as the instance is created. Stored tokens are loaded first, then the
   * cached platform list, but only if that cache has not expired.
   */
  private Yodo1SnsHelper()
  {
    Yodo1SDK localYodo1SDK = Yodo1SDK.getInstance();
    localYodo1SDK.addManage(this);
    Context localContext = localYodo1SDK.getContext();
    this.appKey = localYodo1SDK.getAppKey();
    loadTokens(localContext);
    // This prefs key must be built exactly as saveSnsInfos builds it, from "snsinfo_" plus the app
    // key passed through Codec.encode. If the two differ, the saved cache is never found again.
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
        long l = localJSONObject.getLong("expiration");
        // An expired cache is skipped, so snsInfos stays null until a fresh list arrives through
        // netGetSNSInfos.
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
   * Created lazily on the first call. After destroy() clears the field, the next call builds a new
   * instance and reloads the tokens and the cache.
   */
  public static final Yodo1SnsHelper getInstance()
  {
    if (sharedInstance == null)
      sharedInstance = new Yodo1SnsHelper();
    return sharedInstance;
  }

  /**
   * Reads every row of "tokens" into memory. It passes false so that rows are not written back
   * into the table while it is still iterating over it.
   */
  private void loadTokens(Context paramContext)
  {
    SQLiteDatabase localSQLiteDatabase = new SnsDatabaseHelper(paramContext, "tokens", null, 1).getWritableDatabase();
    Cursor localCursor = localSQLiteDatabase.query("tokens", null, null, null, null, null, null);
    if (localCursor != null)
    {
      if (localCursor.moveToFirst())
      {
        while (!localCursor.isAfterLast())
        {
          SnsAccessToken localSnsAccessToken = SnsAccessToken.fromCursor(localCursor);
          setAccessToken(paramContext, localSnsAccessToken.getSnsId(), localSnsAccessToken, false);
          localCursor.moveToNext();
        }
      }
      localCursor.close();
    }
    localSQLiteDatabase.close();
  }

  public final boolean isAuthorizedByDrateno()
  {
    return AuthManager.getInstance().getAccessToken() != null;
  }

  public final ArrayList getSNSInfos()
  {
    return this.snsInfos;
  }

  /**
   * Replaces the list before parsing. If an entry fails to parse, the list keeps only the entries
   * parsed before it. A null array fails at length() and leaves an empty list.
   */
  private void loadSnsInfos(JSONArray paramJSONArray)
  {
    Logger.info("setSNSInfos()" + (paramJSONArray == null ? "null" : String.valueOf(paramJSONArray.length())));
    try
    {
      this.snsInfos = new ArrayList();
      int i = paramJSONArray.length();
      int j = 0;
      while (true)
      {
        if (j >= i)
          return;
        SnsPlatform localSnsPlatform = new SnsPlatform();
        JSONObject localJSONObject = paramJSONArray.getJSONObject(j);
        localSnsPlatform.parse(localJSONObject);
        this.snsInfos.add(localSnsPlatform);
        j++;
      }
    }
    catch (Exception localException)
    {
      if (Build.isLogEnabled())
        Log.e("Yodo1SNSHelper", "", localException);
    }
  }

  /**
   * Returns null while no list is loaded. An index outside the list throws the usual ArrayList
   * exception.
   */
  public final SnsPlatform getSNSInfo(int paramInt)
  {
    if (this.snsInfos != null)
      return (SnsPlatform)this.snsInfos.get(paramInt);
    return null;
  }

  /**
   * Returns the first platform whose id equals the argument, or null if none matches or no list is
   * loaded.
   */
  public final SnsPlatform getSNSInfo(String paramString)
  {
    if (this.snsInfos != null)
    {
      Iterator localIterator = this.snsInfos.iterator();
      while (localIterator.hasNext())
      {
        SnsPlatform localSnsPlatform = (SnsPlatform)localIterator.next();
        if (localSnsPlatform.getId().equals(paramString))
          return localSnsPlatform;
      }
    }
    return null;
  }

  public final String getUserId(String paramString)
  {
    SnsAccessToken localSnsAccessToken = getAccessToken(paramString);
    if (localSnsAccessToken == null)
      return null;
    return localSnsAccessToken.getUid();
  }

  /**
   * A null token removes the entry. With the last flag true, the change is also written to
   * "tokens": an update if a row for this sns_id already exists, otherwise an insert. A null token
   * deletes the row.
   */
  public final void setAccessToken(Context paramContext, String paramString, SnsAccessToken paramSnsAccessToken, boolean paramBoolean)
  {
    if (paramSnsAccessToken == null)
      this.accessTokens.remove(paramString);
    else
      this.accessTokens.put(paramString, paramSnsAccessToken);
    if (paramBoolean)
    {
      SQLiteDatabase localSQLiteDatabase = new SnsDatabaseHelper(paramContext, "tokens", null, 1).getWritableDatabase();
      if (paramSnsAccessToken != null)
      {
        ContentValues localContentValues = paramSnsAccessToken.toContentValues();
        Cursor localCursor = localSQLiteDatabase.query("tokens", null, "sns_id=?", new String[] { paramString }, null, null, null);
        if ((localCursor != null) && (localCursor.moveToFirst()))
          localSQLiteDatabase.update("tokens", localContentValues, "sns_id=?", new String[] { paramString });
        else
          localSQLiteDatabase.insert("tokens", null, localContentValues);
        localCursor.close();
      }
      else
      {
        localSQLiteDatabase.delete("tokens", "sns_id=?", new String[] { paramString });
      }
      localSQLiteDatabase.close();
    }
  }

  /**
   * Checks only the in-memory table. The token is not checked for expiry here.
   */
  public final boolean isAuthorized(String paramString)
  {
    return this.accessTokens.get(paramString) != null;
  }

  /**
   * Removes the token from memory and deletes it from the database.
   */
  public final void clearAuthorization(String paramString)
  {
    setAccessToken(Yodo1SDK.getInstance().getContext(), paramString, null, true);
  }

  public final SnsAccessToken getAccessToken(String paramString)
  {
    if ((this.accessTokens != null) && (this.accessTokens.containsKey(paramString)))
      return (SnsAccessToken)this.accessTokens.get(paramString);
    return null;
  }

  public final void netGetSNSInfos(Yodo1RequestListener paramYodo1RequestListener)
  {
    HashMap localHashMap = buildParams();
    String str = HttpUtils.buildQuery(localHashMap);
    // The platform list is fetched with request type 15. SnsCachingListener is passed this helper
    // so the response can be stored.
    NetRequest localNetRequest = new NetRequest(Urls.snsInfosUrl + "?" + str);
    localNetRequest.configure(15, new SnsResponseParse(), new SnsCachingListener(this, paramYodo1RequestListener));
    send(localNetRequest);
  }

  public final void netGetSNSAuthorizeUrl(String paramString, Yodo1RequestListener paramYodo1RequestListener)
  {
    HashMap localHashMap = buildParams();
    localHashMap.put("sns_id", paramString);
    String str = HttpUtils.buildQuery(localHashMap);
    NetRequest localNetRequest = new NetRequest(SnsUrls.authorizeUrl, str);
    localNetRequest.configure(1, new SnsResponseParse(), new SnsForwardingListener(this, paramYodo1RequestListener));
    send(localNetRequest);
  }

  /**
   * Sends nothing unless checkSnsToken passes for this sns id. A coordinate of exactly 0.0 counts
   * as "absent" and is left out, so a real zero latitude or longitude is never sent.
   */
  public final void netUpdateStatus(String paramString1, String paramString2, float paramFloat1, float paramFloat2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10101, paramString1, paramYodo1RequestListener))
    {
      HashMap localHashMap = buildParams();
      localHashMap.put("sns_id", paramString1);
      // The status text is URL-encoded before it goes into the query map.
      String str1 = URLEncoder.encode(paramString2);
      localHashMap.put("status", str1);
      String str2 = getInstance().getAccessToken(paramString1).getAccessToken();
      localHashMap.put("sns_access_token", str2);
      if (paramFloat1 != 0.0F)
        localHashMap.put("lat", String.valueOf(paramFloat1));
      if (paramFloat2 != 0.0F)
        localHashMap.put("long", String.valueOf(paramFloat2));
      String str3 = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.updateStatusUrl, str3);
      localNetRequest.configure(10101, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netUpdateStatus(String paramString1, String paramString2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netUpdateStatus(paramString1, paramString2, 0.0F, 0.0F, paramYodo1RequestListener);
  }

  /**
   * Rejects an image whose longer side exceeds 1600 px with error 10003 before any encoding. With
   * a null listener that rejection is silent.
   */
  public final void netUpdateStatusWithPic(String paramString1, String paramString2, float paramFloat1, float paramFloat2, Bitmap paramBitmap, Yodo1RequestListener paramYodo1RequestListener)
  {
    try
    {
      int i = Math.max(paramBitmap.getWidth(), paramBitmap.getHeight());
      if (i > 1600)
      {
        if (paramYodo1RequestListener != null)
        {
          Yodo1SDKResponse localYodo1SDKResponse = new Yodo1SDKResponse(10102, false, 10003);
          Object[] arrayOfObject = new Object[2];
          arrayOfObject[0] = Integer.valueOf(1600);
          arrayOfObject[1] = Integer.valueOf(1600);
          String str2 = String.format(sizeLimitMessage, arrayOfObject);
          localYodo1SDKResponse.setMessage(str2);
          paramYodo1RequestListener.onYodo1RequestComplete(localYodo1SDKResponse);
        }
        return;
      }
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      // Bitmaps with alpha are sent as lossless PNG. The quality value 100 is ignored for PNG. All
      // other bitmaps are sent as JPEG, with quality chosen by size.
      if (paramBitmap.hasAlpha())
      {
        paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
      }
      else
      {
        paramBitmap.compress(Bitmap.CompressFormat.JPEG, getJpegQuality(paramBitmap), localByteArrayOutputStream);
      }
      localByteArrayOutputStream.close();
      byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
      // The token is checked only after compression, so a missing token still costs one encode.
      if (!checkSnsToken(10102, paramString1, paramYodo1RequestListener))
        return;
      if (arrayOfByte == null)
      {
        netUpdateStatus(paramString1, paramString2, paramFloat1, paramFloat2, paramYodo1RequestListener);
        return;
      }
      try
      {
        HashMap localHashMap = buildParams();
        localHashMap.put("sns_id", paramString1);
        // A null status is sent as an empty string rather than left out.
        String localObject = (paramString2 == null) ? "" : paramString2;
        String str1 = URLEncoder.encode(localObject);
        localHashMap.put("status", str1);
        String str3 = getInstance().getAccessToken(paramString1).getAccessToken();
        localHashMap.put("sns_access_token", str3);
        if (paramFloat1 != 0.0F)
          localHashMap.put("lat", String.valueOf(paramFloat1));
        if (paramFloat2 != 0.0F)
          localHashMap.put("long", String.valueOf(paramFloat2));
        ByteArrayOutputStream localByteArrayOutputStream2 = new ByteArrayOutputStream();
        if (Build.isLogEnabled())
          Logger.info("imgData.length=" + arrayOfByte.length);
        HttpUtils.writeMultipart(localByteArrayOutputStream2, localHashMap, arrayOfByte, "pic", paramBitmap.hasAlpha() ? "image/png" : "image/jpeg");
        localByteArrayOutputStream2.close();
        byte[] arrayOfByte1 = localByteArrayOutputStream2.toByteArray();
        NetRequest localNetRequest = new NetRequest(SnsUrls.updateStatusWithPicUrl, arrayOfByte1);
        // The boundary in this header has to match the separator that HttpUtils.writeMultipart
        // writes into the body, or the server cannot split the parts.
        localNetRequest.addHeader("Content-Type", "multipart/form-data; boundary=7cd4a6d158c");
        localNetRequest.setMethod("POST");
        localNetRequest.configure(10102, new SnsResponseParse(), paramYodo1RequestListener);
        send(localNetRequest);
      }
      catch (IOException localIOException1)
      {
        localIOException1.printStackTrace();
        ResponseNotifier.notifyFailure(10102, paramYodo1RequestListener);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      ResponseNotifier.notifyFailure(10102, paramYodo1RequestListener);
    }
  }

  public final void netUpdateStatusWithPic(String paramString1, String paramString2, Bitmap paramBitmap, Yodo1RequestListener paramYodo1RequestListener)
  {
    netUpdateStatusWithPic(paramString1, paramString2, 0.0F, 0.0F, paramBitmap, paramYodo1RequestListener);
  }

  /**
   * Any failure while building the request is reported as a failure for request type 10103. Unlike
   * the picture upload, the text goes into "content" and is not URL-encoded.
   */
  public final void netUpdateStatusWithVideo(String paramString1, String paramString2, float paramFloat1, float paramFloat2, byte[] paramArrayOfByte, Yodo1RequestListener paramYodo1RequestListener)
  {
    try
    {
      if (!checkSnsToken(10103, paramString1, paramYodo1RequestListener))
        return;
      HashMap localHashMap = buildParams();
      localHashMap.put("sns_id", paramString1);
      String str1 = getInstance().getAccessToken(paramString1).getAccessToken();
      localHashMap.put("sns_access_token", str1);
      localHashMap.put("content", paramString2);
      localHashMap.put("mime", "application/octet-stream");
      if (paramFloat1 != 0.0F)
        localHashMap.put("lat", String.valueOf(paramFloat1));
      if (paramFloat2 != 0.0F)
        localHashMap.put("long", String.valueOf(paramFloat2));
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      HttpUtils.writeMultipart(localByteArrayOutputStream, localHashMap, paramArrayOfByte, "video", "application/octet-stream");
      localByteArrayOutputStream.close();
      byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
      NetRequest localNetRequest = new NetRequest(SnsUrls.updateStatusWithVideoUrl, arrayOfByte);
      localNetRequest.addHeader("Content-Type", "multipart/form-data; boundary=7cd4a6d158c");
      localNetRequest.setMethod("POST");
      localNetRequest.configure(10103, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ResponseNotifier.notifyFailure(10103, paramYodo1RequestListener);
    }
  }

  public final void netUpdateStatusWithVideo(String paramString1, String paramString2, byte[] paramArrayOfByte, Yodo1RequestListener paramYodo1RequestListener)
  {
    netUpdateStatusWithVideo(paramString1, paramString2, 0.0F, 0.0F, paramArrayOfByte, paramYodo1RequestListener);
  }

  public final void netGetUserInfo(String paramString, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetUserInfo(paramString, null, null, paramYodo1RequestListener);
  }

  /**
   * When neither a uid nor a screen name is given, the request targets the user who owns the
   * stored token.
   */
  public final void netGetUserInfo(String paramString1, String paramString2, String paramString3, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10201, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.userInfoUrl + "?" + str);
      localNetRequest.configure(10201, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetFriends(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetFriends(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  /**
   * The paging values count and cursor are always sent. The uid defaults to the token owner's uid
   * when no target is named.
   */
  public final void netGetFriends(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10301, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams();
      localHashMap.put("sns_id", paramString1);
      String str1 = getInstance().getAccessToken(paramString1).getAccessToken();
      localHashMap.put("sns_access_token", str1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str2 = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.friendsUrl + "?" + str2);
      localNetRequest.configure(10301, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetFriendsIds(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetFriendsIds(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetFriendsIds(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10302, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.friendsIdsUrl + "?" + str);
      localNetRequest.configure(10302, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetFollowers(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetFollowers(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetFollowers(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10303, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.followersUrl + "?" + str);
      localNetRequest.configure(10303, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetFollowersIds(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetFollowersIds(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetFollowersIds(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10304, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.followersIdsUrl + "?" + str);
      localNetRequest.configure(10304, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetMutualFriends(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetMutualFriends(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetMutualFriends(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10305, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.mutualFriendsUrl + "?" + str);
      localNetRequest.configure(10305, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetMutualFriendsIds(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetMutualFriendsIds(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetMutualFriendsIds(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10306, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.mutualFriendsIdsUrl + "?" + str);
      localNetRequest.configure(10306, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  /**
   * Uses the stored user's uid together with this app's key.
   */
  public final void netGetMutualFriendsByApp(String paramString, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10307, paramString, paramYodo1RequestListener))
    {
      SnsAccessToken localSnsAccessToken = getAccessToken(paramString);
      String str = localSnsAccessToken.getUid();
      HashMap localHashMap = buildParams(paramString);
      if (str != null)
        localHashMap.put("uid", str);
      localHashMap.put("app_key", Yodo1SDK.getInstance().getAppKey());
      String str2 = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.mutualFriendsByAppUrl + "?" + str2);
      localNetRequest.configure(10307, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  /**
   * Without an explicit target, the uid defaults to the token owner's own uid.
   */
  public final void netCreateFriendships(String paramString1, String paramString2, String paramString3, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10308, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.createFriendshipsUrl, str);
      localNetRequest.configure(10308, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  /**
   * Uses request type 29, not one of the 10xxx types used by the other SNS calls.
   */
  public final void netFollowYodo1Accounts(String paramString, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(29, paramString, paramYodo1RequestListener))
    {
      HashMap localHashMap = buildParams(paramString);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.followYodo1AccountsUrl, str);
      localNetRequest.configure(29, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  /**
   * The source is always the token owner. The target is named by id and/or screen name, and each
   * is sent only when non-null.
   */
  public final void netShowFriendships(String paramString1, String paramString2, String paramString3, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10309, paramString1, paramYodo1RequestListener))
    {
      SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
      String str = localSnsAccessToken.getUid();
      HashMap localHashMap = buildParams(paramString1);
      if (str != null)
        localHashMap.put("source_id", str);
      if (paramString2 != null)
        localHashMap.put("target_id", paramString2);
      if (paramString3 != null)
        localHashMap.put("target_screen_name", paramString3);
      String str2 = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.showFriendshipsUrl + "?" + str2);
      localNetRequest.configure(10309, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  public final void netGetUserStatuses(String paramString, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    netGetUserStatuses(paramString, null, null, paramInt1, paramInt2, paramYodo1RequestListener);
  }

  public final void netGetUserStatuses(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Yodo1RequestListener paramYodo1RequestListener)
  {
    if (checkSnsToken(10401, paramString1, paramYodo1RequestListener))
    {
      if ((paramString2 == null) && (paramString3 == null))
      {
        SnsAccessToken localSnsAccessToken = getAccessToken(paramString1);
        paramString2 = localSnsAccessToken.getUid();
      }
      HashMap localHashMap = buildParams(paramString1);
      if (paramString2 != null)
        localHashMap.put("uid", paramString2);
      if (paramString3 != null)
        localHashMap.put("screen_name", paramString3);
      localHashMap.put("count", paramInt1);
      localHashMap.put("cursor", paramInt2);
      String str = HttpUtils.buildQuery(localHashMap);
      NetRequest localNetRequest = new NetRequest(SnsUrls.userStatusesUrl + "?" + str);
      localNetRequest.configure(10401, new SnsResponseParse(), paramYodo1RequestListener);
      send(localNetRequest);
    }
  }

  /**
   * Loads the list into memory first, then persists the whole response with an added "expiration"
   * field. This adds the field to the caller's JSONObject as well.
   */
  static void saveSnsInfos(JSONObject paramJSONObject)
  {
    try
    {
      JSONArray localJSONArray = paramJSONObject.getJSONArray("sns");
      getInstance().loadSnsInfos(localJSONArray);
      // Same key derivation as in the constructor. The two must stay identical.
      String str1 = Codec.encode(("snsinfo_" + getInstance().appKey).getBytes());
      if (Build.isLogEnabled())
        Log.v("Yodo1SNSHelper", "save.key=" + str1);
      // the cached infos stay valid for two hours
      paramJSONObject.put("expiration", System.currentTimeMillis() + 7200000L);
      try
      {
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
   * Larger images get lower JPEG quality. Example: a longer side of 1500 gives 70, 1300 gives 80,
   * 900 gives 100 via the 800 pair, and 700 falls through to 100.
   */
  private static int getJpegQuality(Bitmap paramBitmap)
  {
    int i = Math.max(paramBitmap.getWidth(), paramBitmap.getHeight());
    for (int j = 0; j < qualityLevels.length; j += 2)
    {
      if (i >= qualityLevels[j])
        return qualityLevels[(j + 1)];
    }
    return 100;
  }

  public static final boolean parseAuthResultFromUrl(String paramString, Yodo1SnsAuthListener paramYodo1SnsAuthListener)
  {
    int i = 0;
    if (paramString.startsWith("drateno://"))
    {
      Uri localUri = Uri.parse(paramString);
      String str = localUri.getQueryParameter("access_token");
      String str1 = localUri.getQueryParameter("success");
      int j;
      if ((str == null) && (str1 == null))
      {
        j = 0;
      }
      else if (!Boolean.parseBoolean(str1))
      {
        j = 0;
      }
      else
      {
        // The new token is stored in memory and in the database under the sns id the token itself
        // carries.
        SnsAccessToken localSnsAccessToken = SnsAccessToken.fromUri(localUri);
        String str2 = localSnsAccessToken.getSnsId();
        if (Build.isLogEnabled())
          Log.v("Yodo1SNSHelper", "aquired token: sns_id->" + str2);
        Context localContext2 = Yodo1SDK.getInstance().getContext();
        getInstance().setAccessToken(localContext2, str2, localSnsAccessToken, true);
        j = 1;
      }
      if (paramYodo1SnsAuthListener != null)
      {
        if (j == 0)
          i = 2;
        paramYodo1SnsAuthListener.onYodo1SnsAuthResult(i);
      }
      i = 1;
    }
    return i != 0;
  }

  @Override
  public void destroy()
  {
    // Only the singleton reference is dropped. The next getInstance() rebuilds the state from
    // prefs and the database.
    sharedInstance = null;
  }
}
