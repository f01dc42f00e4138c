package com.drateno.localization;

import android.content.Context;
import android.widget.VideoView;

/**
 * The splash's video view: it fills its parent, the video stretched to the screen.
 */
public class Yodo1SplashVideoView extends VideoView {

	public Yodo1SplashVideoView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}
}
