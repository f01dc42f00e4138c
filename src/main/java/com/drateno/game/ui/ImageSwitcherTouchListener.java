package com.drateno.game.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a game's icon while it is pressed; the touch is left to the click listener.
 */
final class ImageSwitcherTouchListener implements View.OnTouchListener {
	final MoreGamesItemAdapter owner;

	ImageSwitcherTouchListener(MoreGamesItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			v.setAlpha(0.6f);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			v.setAlpha(1f);
		}
		return false;
	}
}
