/*
 * Runs one Aduu ad request: it fetches the adapter's layout, has the adapter request an ad for the
 * given ration, and falls back to rotating the layout when no ad results.
 */
package com.galribex.adapters;

import android.util.Log;

import com.galribex.AdViewLayout;
import com.galribex.AdViewTargeting;
import com.galribex.AdViewTargeting.RunMode;
import com.galribex.obj.Ration;

class FetchAduuADRunnable implements Runnable {
	private AduuInterfaceAdapter aduuADAdapter;
	private Ration ration;

	public FetchAduuADRunnable(AduuInterfaceAdapter aduuADAdapter, Ration ration) {
		this.aduuADAdapter = aduuADAdapter;
		this.ration = ration;
	}

	@Override
	public void run() {
		if (AdViewTargeting.getRunMode() == RunMode.TEST) {
			Log.d("AdView SDK v1.8.5", "FetchAduuADRunnable");
		}
		AdViewLayout adViewLayout = aduuADAdapter.adViewLayoutReference.get();
		// Without a layout there is nowhere to show an ad, so nothing is requested.
		if (adViewLayout == null) {
			return;
		} else {
			aduuADAdapter.requestAduuAD(adViewLayout, ration);
			// An aduuAD that is still null after the request counts as a failure.
			if (null == aduuADAdapter.aduuAD) {
				if (AdViewTargeting.getRunMode() == RunMode.TEST) {
					Log.d("AdView SDK v1.8.5", "FetchAduuAD failure");
				}
				adViewLayout.adViewManager.resetRollover_pri();
				adViewLayout.rotateThreadedPri();
			}
		}
	}	
}
