/*
 * A process-wide singleton that gives access to one VideoPool. getInstance stores the application
 * context and creates the pool on its first call, and the other methods delegate to that pool.
 */
package com.baidu.mobads;

import android.content.Context;

import com.baidu.mobads.util.AdLog;

final class VideoService {
  static final VideoService instance = new VideoService();
  Context appContext;
  private VideoPool pool;

  private VideoService()
  {
  }

  public static VideoService getInstance(Context context)
  {
    if (context == null)
      throw new NullPointerException("context");
    // Only the first call initialises the instance; later calls with other contexts get the same
    // instance unchanged.
    if (instance.appContext == null) {
      instance.appContext = context.getApplicationContext();
      instance.pool = new VideoPool(context);
    }
    return instance;
  }

  public final void setVideoAd(String adStr)
  {
    AdLog.debug(new Object[] { "VideoService.setVideoAd", adStr });
    // Starts a background update and returns without waiting for it.
    this.pool.updateVideos(adStr);
  }

  public final VideoAd getVideoAd(String adStr) {
    return this.pool.getVideoAd(adStr);
  }

  public final boolean isValidRes(String adStr) {
    return this.pool.isValidRes(adStr);
  }
}
