/*
 * Wraps the Inmobi adapter's display step in a Runnable so it can be handed to code that runs
 * Runnables, logging the step in test mode.
 */
package com.galribex.adapters;

import android.util.Log;

import com.galribex.AdViewTargeting;
import com.galribex.AdViewTargeting.RunMode;

class DisplayInmobiADRunnable implements Runnable {
	private InmobiInterfaceAdapter inmobiADAdapter;

	public DisplayInmobiADRunnable(InmobiInterfaceAdapter inmobiADAdapter) {
		this.inmobiADAdapter = inmobiADAdapter;
	}

	@Override
	public void run() {
		if (AdViewTargeting.getRunMode() == RunMode.TEST) {
			Log.d("AdView SDK v1.8.5", "DisplaySuizongADRunnable");
		}
		// All display work is left to the adapter.
		inmobiADAdapter.displayInmobiAD();
	}
}
