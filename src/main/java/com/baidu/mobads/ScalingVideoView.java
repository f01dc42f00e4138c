/*
 * A VideoView whose measurement keeps the video's aspect ratio inside the given space, using the
 * intrinsic size the container reads. It clamps back to that intrinsic size when both fitted
 * dimensions exceed it.
 */
package com.baidu.mobads;

import android.content.Context;
import android.widget.VideoView;

final class ScalingVideoView extends VideoView {
	final VideoContainer owner;

	ScalingVideoView(VideoContainer owner, Context context) {
		super(context);

		this.owner = owner;
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		owner.readVideoSize();
		// getDefaultSize returns the video size only for an UNSPECIFIED spec; for other specs it
		// returns the spec size.
		int width = getDefaultSize(owner.videoWidth, widthMeasureSpec);
		int height = getDefaultSize(owner.videoHeight, heightMeasureSpec);
		if ((owner.videoWidth > 0) && (owner.videoHeight > 0)) {
			// Example: a 640x360 video in 1080x1920 gives 640*1920 > 1080*360, so height becomes
			// 1080*360/640 = 607. Both 1080 and 607 exceed the video size, so the result is
			// clamped to 640x360.
			if (owner.videoWidth * height > width * owner.videoHeight)
				height = width * owner.videoHeight / owner.videoWidth;
			else if (owner.videoWidth * height < width * owner.videoHeight)
				width = height * owner.videoWidth / owner.videoHeight;
			if ((width > owner.videoWidth) && (height > owner.videoHeight)) {
				width = owner.videoWidth;
				height = owner.videoHeight;
			}
		}

		setMeasuredDimension(width, height);
	}
}
