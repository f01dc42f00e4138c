package com.baidu.mobads;

import android.content.Context;

final class AdRequestStarter {

	public AdRequestStarter(Context activity, VideoAd videoAd) {
		
		loader = new VideoAdView(activity);
		loader.showVideo(videoAd);
	}
	
	private VideoAdView loader;

}
