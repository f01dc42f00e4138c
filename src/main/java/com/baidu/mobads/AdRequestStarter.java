/*
 * Builds a VideoAdView in the given context and shows the given video ad at once.
 */
package com.baidu.mobads;

import android.content.Context;

final class AdRequestStarter {

	public AdRequestStarter(Context activity, VideoAd videoAd) {
		
		videoAdView = new VideoAdView(activity);
		videoAdView.showVideo(videoAd);
	}
	
	private VideoAdView videoAdView;

}
