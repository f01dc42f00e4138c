/*
 * Click handler that showVideo installs on the video view; it only logs the click.
 */
package com.baidu.mobads;

import android.view.View;

import com.baidu.mobads.util.AdLog;

final class VideoViewClickListener implements View.OnClickListener {

	final VideoAdView owner;

	VideoViewClickListener(VideoAdView videoAdView) {
		owner = videoAdView;
	}

	@Override
	public final void onClick(View view) {
		AdLog.log("VideoAdView.onClick");
	}
}
