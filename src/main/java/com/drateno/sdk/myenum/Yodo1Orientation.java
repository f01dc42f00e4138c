package com.drateno.sdk.myenum;

/**
 * The screen orientation of the SDK's screens; none set lets the sensor decide.
 */
public enum Yodo1Orientation {
	LANDSCAPE, PORTRAIT
}
