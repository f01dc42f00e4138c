/*
 * Filters SDK log output by MMAdViewSDK.logLevel: above 0 prints diagnostic messages, and above 1
 * also prints verbose ones.
 */
package com.millennialmedia.android;

import android.util.Log;

final class AdLogger {
   static void logDiagnostic(String message) {
      if(MMAdViewSDK.logLevel > 0) {
         Log.i("MillennialMediaSDK", "Diagnostic - " + message);
      }

   }

   static void logVerbose(String message) {
      if(MMAdViewSDK.logLevel > 1) {
         Log.i("MillennialMediaSDK", "Verbose - " + message);
      }

   }
}
