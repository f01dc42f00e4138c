/*
 * Fires the owner's callback with the owner's current URLs whenever an accelerometer reading
 * exceeds 14 in magnitude on any axis.
 */
package com.baidu.mobads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ShakeListener implements SensorEventListener {
	final SensorShakeDetector owner;

	ShakeListener(SensorShakeDetector detector) {
		owner = detector;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		int type = event.sensor.getType();
		float[] values = event.values;
		if (type != Sensor.TYPE_ACCELEROMETER) {
			return;
		} else if (Math.abs(values[0]) > 14F || Math.abs(values[1]) > 14F
				|| Math.abs(values[2]) > 14F) {
			owner.callback.fireEvent(owner.clickUrl, owner.logUrl);
		} else {
			return;
		}
	}
}
