// Stand-in for the Baidu ad SDK's ad view (an ad service, not rebuilt): it holds the app's listener
// and the ad service of a context.
package com.baidu.mobads;

import android.content.Context;

public class AdView {

	private static final AdView adView = new AdView();
	private AdViewListener listener = new AdViewListener() {
		public void onVideoStart() {
		}

		public void onVideoFinish() {
		}
	};

	public static AdView getAdView(Context context) {
		return adView;
	}

	public static AdService getAdService(Context context) {
		return AdService.getInstance(context);
	}

	public AdView getController() {
		return this;
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	public AdViewListener getListener() {
		return listener;
	}
}
