/*
 * Receives ad-page callbacks and turns them into OverlayState settings, listener notifications and
 * device actions. Most methods only store a value in the shared OverlayState. countImages,
 * setLoaded and shouldOpen look up the MMAdView through overlayState.adViewRef and report success,
 * failure or an overlay launch to its listener. vibrate and shouldAccelerate also consult the
 * view's enable flags. When the view reference yields null, the view-dependent methods do nothing
 * beyond an error log in some of them.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Log;

final class AdActionHandler {
   /**
    * Every setter below writes into this shared state, and every view lookup goes through its
    * adViewRef.
    */
   final OverlayState overlayState;

   private AdActionHandler(OverlayState state) {
      this.overlayState = state;
   }

   AdActionHandler(OverlayState state, byte unused) {
      this(state);
   }

   /**
    * Decides success from the image count. "3" parses to 3 and fires MMAdReturned, while "0", a
    * negative number or null (treated as 0) fires MMAdFailed. A non-numeric string throws
    * NumberFormatException out of this method before any listener is called.
    */
   public final void countImages(String count) {
      MMAdView adView;
      if((adView = (MMAdView)this.overlayState.adViewRef.get()) == null) {
         Log.e("MillennialMediaSDK", "The reference to the ad view was broken.");
      } else {
         AdLogger.logDiagnostic("size: " + count);
         int imageCount;
         if(count != null) {
            imageCount = new Integer(count);
         } else {
            imageCount = 0;
            Log.e("MillennialMediaSDK", "Image count is null");
         }

         AdLogger.logDiagnostic("num: " + imageCount);
         if(imageCount > 0) {
            if(adView.listener != null) {
               // Listener exceptions are caught and logged, so an exception thrown by app code
               // does not propagate back to this callback's caller.
               try {
                  adView.listener.MMAdReturned(adView);
               } catch (Exception e) {
                  Log.w("MillennialMediaSDK", "Exception raised in your MMAdListener: ", e);
               }
            }

            Log.i("MillennialMediaSDK", "Millennial ad return success");
            AdLogger.logVerbose("View height: " + adView.getHeight());
         } else {
            if(adView.listener != null) {
               try {
                  adView.listener.MMAdFailed(adView);
               } catch (Exception e) {
                  Log.w("MillennialMediaSDK", "Exception raised in your MMAdListener: ", e);
               }
            }

            Log.i("MillennialMediaSDK", "Millennial ad return failed");
         }
      }
   }

   public final void getUrl(String url) {
      this.overlayState.nextUrl = url;
      AdLogger.logVerbose("nextUrl: " + this.overlayState.nextUrl);
      if(this.overlayState.nextUrl.toLowerCase().startsWith("mmvideo")) {
         this.overlayState.shouldOverlay = true;
      }

   }

   public final void log(String message) {
      AdLogger.logDiagnostic(message);
   }

   public final void overlayTitle(String title) {
      this.overlayState.overlayTitle = title;
   }

   /**
    * Both values are stored together, and nothing here checks the name or the duration's range.
    */
   public final void overlayTransition(String transition, long duration) {
      this.overlayState.overlayTransition = transition;
      this.overlayState.transitionDuration = duration;
   }

   /**
    * Same reporting as countImages but driven by a flag: true fires MMAdReturned and false fires
    * MMAdFailed. The outcome is logged even when no listener is set.
    */
   public final void setLoaded(boolean loaded) {
      MMAdView adView;
      if((adView = (MMAdView)this.overlayState.adViewRef.get()) == null) {
         Log.e("MillennialMediaSDK", "The reference to the ad view was broken.");
      } else {
         if(adView.listener != null) {
            if(loaded) {
               try {
                  adView.listener.MMAdReturned(adView);
               } catch (Exception e) {
                  Log.w("MillennialMediaSDK", "Exception raised in your MMAdListener: ", e);
               }
            } else {
               try {
                  adView.listener.MMAdFailed(adView);
               } catch (Exception e) {
                  Log.w("MillennialMediaSDK", "Exception raised in your MMAdListener: ", e);
               }
            }
         }

         if(loaded) {
            Log.i("MillennialMediaSDK", "Millennial ad return success");
         } else {
            Log.i("MillennialMediaSDK", "Millennial ad return failed");
         }
      }
   }

   /**
    * The view's accelerometerEnabled flag overrides the request, so when it is off
    * shouldAccelerate is forced false. If the view reference is gone, the stored value is left
    * unchanged.
    */
   public final void shouldAccelerate(boolean accelerate) {
      MMAdView adView;
      if((adView = (MMAdView)this.overlayState.adViewRef.get()) != null) {
         if(adView.accelerometerEnabled) {
            this.overlayState.shouldAccelerate = accelerate;
         } else {
            this.overlayState.shouldAccelerate = false;
         }
      }

   }

   public final void shouldEnableBottomBar(boolean enabled) {
      this.overlayState.enableBottomBar = enabled;
   }

   public final void shouldMakeOverlayTransparent(boolean transparent) {
      this.overlayState.transparent = transparent;
   }

   /**
    * shouldOverlay is set before openUrl runs, and the listener hears MMAdOverlayLaunched only
    * after openUrl returns. With no view, neither the flag nor the URL is touched.
    */
   public final void shouldOpen(String url) {
      MMAdView adView;
      if((adView = (MMAdView)this.overlayState.adViewRef.get()) == null) {
         Log.e("MillennialMediaSDK", "The reference to the ad view was broken.");
      } else {
         this.overlayState.shouldOverlay = true;
         this.overlayState.openUrl(url);
         if(adView.listener != null) {
            try {
               adView.listener.MMAdOverlayLaunched(adView);
            } catch (Exception e) {
               Log.w("MillennialMediaSDK", "Exception raised in your MMAdListener: ", e);
            }
         }
      }

   }

   public final void shouldOverlay(boolean overlay) {
      this.overlayState.shouldOverlay = overlay;
   }

   public final void shouldResizeOverlay(int height) {
      this.overlayState.overlayHeight = height;
   }

   public final void shouldShowBottomBar(boolean visible) {
      this.overlayState.showBottomBar = visible;
   }

   public final void shouldShowTitlebar(boolean visible) {
      this.overlayState.showTitlebar = visible;
   }

   /**
    * Needs the view to exist with vibrateEnabled set, and the view's context must be an Activity
    * for the cast. The VIBRATE permission is checked against the app's own package, and without it
    * only a warning is logged.
    */
   public final void vibrate(int duration) {
      Activity activity;
      MMAdView adView;
      if((adView = (MMAdView)this.overlayState.adViewRef.get()) != null && adView.vibrateEnabled) {
         activity = (Activity)adView.getContext();
      } else {
         return;
      }

      if(activity.getPackageManager().checkPermission("android.permission.VIBRATE", activity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
         ((Vibrator)activity.getSystemService("vibrator")).vibrate(duration);
      } else {
         Log.w("MillennialMediaSDK", "Advertisement is trying to use vibrator but permissions are missing.");
      }
   }
}
