/*
 * Wires a shake listener to the default accelerometer, so that between startListening and
 * stopListening a strong movement fires the bridge callback with the stored click and log URLs.
 * The URLs are stored in fields before registering, so the listener reads the current ones each
 * time it fires.
 */
package com.baidu.mobads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;

final class SensorShakeDetector {	
	private MediaRecorder recorder = null;  
	private SensorManager sensorManager;
	private SensorEventListener sensorListener = new ShakeListener(this);
	JsBridge2 callback;
	String clickUrl;
	String logUrl;

	SensorShakeDetector(JsBridge2 jsbridge2, Context context) {
		this.callback = jsbridge2;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Unregisters the listener from every sensor it was registered for.
	 */
	final void stopListening() {
		sensorManager.unregisterListener(sensorListener);
	}

	/**
	 * Calling this again replaces the URLs the listener will pass on.
	 */
	final void startListening(String clickUrl, String logUrl) {
		this.clickUrl = clickUrl;
		this.logUrl = logUrl;
		// 3 = SensorManager.SENSOR_DELAY_NORMAL
		sensorManager.registerListener(sensorListener, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}
}
