package com.drateno.sns;

import android.app.Activity;

/**
 * Shows the platform's authorize page at url; the outcome goes to the listener.
 */
public interface Yodo1SnsAuthProcessListener {
	void processYodo1SnsAuth(Activity activity, String snsType, String name, String url,
			Yodo1SnsAuthListener authListener);
}
