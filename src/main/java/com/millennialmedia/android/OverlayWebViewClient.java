/*
 * Watches page loads in the overlay's web view and routes special links out of it. On each page
 * start the URL's scheme is matched. mmvideo plays a cached video ad found through AdDatabase;
 * market, tel, sms and geo open matching system activities; rtsp links and http links to .mp4 or
 * .3gp files open VideoPlayer. In each of these cases the web view is then stepped back. Ordinary
 * http pages and unknown schemes stay in the overlay and show and enable its bottom bar.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

final class OverlayWebViewClient extends BaseWebViewClient {
   final AdOverlay overlay;

   OverlayWebViewClient(AdOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      AdLogger.logDiagnostic("onPageStarted: " + url);
      // Nothing happens for a null URL, a null context or a URL without a scheme; the page simply
      // keeps loading.
      if(url != null) {
         Activity activity = (Activity)this.overlay.getContext();
         if(activity == null) {
            AdLogger.logDiagnostic("Activity is null. Returning from click");
         } else {
            Uri uri = Uri.parse(url);
            if(uri != null && uri.getScheme() != null) {
               try {
                  if(uri.getScheme().equalsIgnoreCase("mmvideo")) {
                     String host;
                     if((host = uri.getHost()) != null) {
                        AdDatabase database = null;

                        VideoAd videoAd;
                        // A database error is treated as no cached ad: the database is closed if
                        // it was opened, and nothing is launched.
                        try {
                           database = new AdDatabase(activity);
                           videoAd = database.getVideoAd(host);
                           database.close();
                        } catch (SQLiteException e) {
                           if(database != null) {
                              database.close();
                           }

                           videoAd = null;
                        }

                        // Only a downloaded, unexpired ad plays; otherwise the link is dropped
                        // without a message.
                        if(videoAd != null && videoAd.isDownloaded(activity) && !videoAd.isExpired()) {
                           Intent videoIntent = (new Intent()).setClass(activity, VideoPlayer.class);
                           // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                           videoIntent.setFlags(603979776);
                           // The extras mark the video as cached and pass the host as both the id
                           // and the name.
                           videoIntent.putExtra("cached", true);
                           videoIntent.putExtra("videoId", host);
                           videoIntent.putExtra("adName", host);
                           // The file path is used only when the ad is flagged as stored on the SD
                           // card and external storage is mounted right now. Otherwise the bare
                           // host becomes the data URI.
                           if(videoAd.storedOnSdCard && Environment.getExternalStorageState().equals("mounted")) {
                              videoIntent.setData(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.mmsyscache/" + host + "/video.dat"));
                           } else {
                              videoIntent.setData(Uri.parse(host));
                           }

                           activity.startActivity(videoIntent);
                        }
                     }

                     // Stepping back here, and in the branches below, returns the overlay to the
                     // page that held the link instead of leaving it on the intercepted URL.
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("market")) {
                     AdLogger.logDiagnostic("Android Market URL, launch the Market Application");
                     Intent marketIntent;
                     (marketIntent = new Intent("android.intent.action.VIEW", uri)).setFlags(603979776);
                     activity.startActivity(marketIntent);
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("rtsp")) {
                     AdLogger.logDiagnostic("Ignore MalFormedUrlException for RTSP");
                     AdLogger.logDiagnostic("Video, launch the video player for video at: " + uri);
                     Intent streamIntent;
                     (streamIntent = new Intent(activity, VideoPlayer.class)).setData(uri);
                     activity.startActivityForResult(streamIntent, 0);
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("tel")) {
                     AdLogger.logDiagnostic("Telephone Number, launch the phone");
                     Intent dialIntent;
                     (dialIntent = new Intent("android.intent.action.DIAL", uri)).setFlags(603979776);
                     activity.startActivity(dialIntent);
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("sms")) {
                     AdLogger.logDiagnostic("Text message.");
                     Intent smsIntent = new Intent("android.intent.action.VIEW", uri);
                     smsIntent.setFlags(603979776);
                     activity.startActivity(smsIntent);
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("geo")) {
                     AdLogger.logDiagnostic("Google Maps");
                     Intent mapsIntent = (new Intent("android.intent.action.VIEW", uri)).setFlags(603979776);
                     activity.startActivity(mapsIntent);
                     this.overlay.webView.goBack();
                  } else if(uri.getScheme().equalsIgnoreCase("http") && uri.getLastPathSegment() != null) {
                     // The extension check is case-sensitive. ".../clip.mp4" opens the player,
                     // while ".../clip.MP4" or ".../index.html" stays in the overlay.
                     if(!uri.getLastPathSegment().endsWith(".mp4") && !uri.getLastPathSegment().endsWith(".3gp")) {
                        this.shouldShowAndEnableBottomBar();
                     } else {
                        AdLogger.logDiagnostic("Video, launch the video player for video at: " + uri);
                        Intent playerIntent;
                        (playerIntent = new Intent(activity, VideoPlayer.class)).setData(uri);
                        activity.startActivityForResult(playerIntent, 0);
                        this.overlay.webView.goBack();
                     }
                  } else {
                     AdLogger.logDiagnostic("Uncertain about content. Stay in the overlay");
                     this.shouldShowAndEnableBottomBar();
                  }
               } catch (ActivityNotFoundException e) {
                  Log.e("MillennialMediaSDK", e.getMessage());
               }

            }
         }
      }
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Load errors are only logged; the overlay itself is not closed or changed.
      Log.e("MillennialMediaSDK", "Error: " + errorCode + "  " + description);
   }

   /**
    * Makes the bar visible and enabled in one step, and does nothing when there is no bottom bar.
    * Unlike EnableBottomBarTask, it leaves the back and forward buttons alone.
    */
   public final void shouldShowAndEnableBottomBar() {
      AdLogger.logVerbose("Showing and enabling bottom bar");
      if(this.overlay.bottomBar != null) {
         this.overlay.bottomBar.setVisibility(View.VISIBLE);
         this.overlay.setBottomBarEnabled(true);
      }

   }

   /**
    * Only logs; the loading decision is left entirely to BaseWebViewClient.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      AdLogger.logDiagnostic("shouldOverrideUrlLoading: " + url);
      return super.shouldOverrideUrlLoading(view, url);
   }
}
