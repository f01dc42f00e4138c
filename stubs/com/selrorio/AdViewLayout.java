// Stand-in for the ad mediation SDK's banner view (an ad service, not rebuilt): an empty view made
// for an app id; it fetches and shows no ads.
package com.selrorio;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdViewLayout extends RelativeLayout {

	private final String appId;

	public AdViewLayout(Activity activity, String appId) {
		super(activity);
		this.appId = appId;
	}
}
