/*
 * Checks whether an ad's video is already on local storage and builds VideoAd objects from ad
 * JSON. Downloads and cache trimming run on a VideoUpdateThread, which updateVideos starts.
 * VideoService creates a single pool and delegates to it.
 */
package com.baidu.mobads;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import org.json.JSONException;

import com.baidu.mobads.util.AdLog;

final class VideoPool
{
  Context context;
  private VideoAd currentAd;

  public VideoPool(Context context)
  {
    // Holds the application context, which the update thread later uses for the files directory
    // and for downloads.
    this.context = context.getApplicationContext();
  }

  @SuppressWarnings("deprecation")
static long getAvailableSpace()
{
    // Free bytes on the data partition, computed as block size times available blocks; the cast to
    // long comes before the multiplication so large volumes do not overflow int.
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    int count = statFs.getAvailableBlocks();
    return (long) statFs.getBlockSize() * count;
  }

  /**
   * True only when the JSON parses into a VideoAd whose video path names an existing file; any
   * exception gives false.
   */
  public final boolean isValidRes(String adJson)
  {
    AdLog.debug("VideoSerivce.isValidRes");
    boolean status = false;

    try
    {
      VideoAd videoAd = new VideoAd(this.context, adJson);
      File file = new File(videoAd.getVideoUrl());
      status = file.exists();
    } catch (Exception e) {
      AdLog.debug(e);
      status = false;
    }

    return status;
  }

  public final void updateVideos(String adJson)
  {
    AdLog.debug(new Object[] { "VideoPool.update", adJson });
    // Returns at once; the thread does the trimming and the download.
    VideoUpdateThread th = new VideoUpdateThread(this, adJson);
    th.start();
  }

  public final VideoAd getVideoAd(String adJson)
  {
    // Cleared first, so a failed lookup returns null rather than the previous ad.
    this.currentAd = null;

    if ((!isValidRes(adJson)) || ("".equals(adJson))) {
      AdLog.debug("VideoPool.get videoAd=null");
      return this.currentAd;
    }

    try {
      // Uses the context that VideoService.getInstance stored before it created this pool; a JSON
      // error leaves the result null.
      this.currentAd = new VideoAd(VideoService.instance.appContext, adJson);
    } catch (JSONException e) {
      AdLog.debug(e);
    }
    AdLog.debug(new Object[] { "VideoPool.next", this.currentAd });
    return this.currentAd;
  }
}
