/*
 * Orders Wi-Fi scan results by signal level, strongest first: levels -40 and -70 compare as -30,
 * so -40 sorts ahead.
 */
package com.baidu.mobads;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class ScanResultLevelComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		return compareByLevel((ScanResult)o1, (ScanResult)o2);
	}

	public final int compareByLevel(ScanResult o1, ScanResult o2) {
		return o2.level - o1.level;
	}

}
