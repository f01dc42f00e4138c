package com.millennialmedia.android;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Turns accelerometer readings into shake events sent to the overlay activity.
 */
final class ShakeDetector implements SensorEventListener {
   final MMAdViewOverlayActivity activity;
   private float accelX;
   private float accelY;
   private float accelZ;
   private float lastX;
   private float lastY;
   private float lastZ;
   private float shakeForce;
   private long timestamp;
   private long lastTimestamp;
   private long timeDelta;
   private long lastShakeTime;

   ShakeDetector(MMAdViewOverlayActivity activity) {
      this.activity = activity;
      this.accelX = 0.0F;
      this.accelY = 0.0F;
      this.accelZ = 0.0F;
      this.lastX = 0.0F;
      this.lastY = 0.0F;
      this.lastZ = 0.0F;
      this.shakeForce = 0.0F;
      this.timestamp = 0L;
      this.lastTimestamp = 0L;
      this.timeDelta = 0L;
      this.lastShakeTime = 0L;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      // Sensor timestamps are in nanoseconds; the gaps below are in milliseconds.
      this.timestamp = event.timestamp / 1000000L;
      this.accelX = event.values[0];
      this.accelY = event.values[1];
      this.accelZ = event.values[2];
      // Samples less than 500 ms apart are skipped and the previous baseline is kept, so the change
      // is always measured across at least that gap.
      this.timeDelta = this.timestamp - this.lastTimestamp;
      if(this.timeDelta > 500L) {
         MMAdViewOverlayActivity.access$100(this.activity, this.accelX, this.accelY, this.accelZ);
         // Only the change in the sum of the three axes is used. For example, sums of 12 and 2
         // over a gap of 40 give 10 / 40 = 0.25.
         this.shakeForce = Math.abs(this.accelX + this.accelY + this.accelZ - this.lastX - this.lastY - this.lastZ) / this.timeDelta;
         if(this.shakeForce > 0.2F) {
            // Shakes are reported at most once per 1000 ms. lastShakeTime is updated even for a
            // suppressed shake, so continued shaking keeps pushing the next report back.
            if(this.timestamp - this.lastShakeTime >= 1000L) {
               MMAdViewOverlayActivity.access$000(this.activity, this.shakeForce);
            }

            this.lastShakeTime = this.timestamp;
         }

         this.lastX = this.accelX;
         this.lastY = this.accelY;
         this.lastZ = this.accelZ;
         this.lastTimestamp = this.timestamp;
      }

   }
}
