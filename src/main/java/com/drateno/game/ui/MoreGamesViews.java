package com.drateno.game.ui;

import android.widget.ImageSwitcher;
import android.widget.TextView;

/**
 * View holder of one more-games grid cell, kept in the cell view's tag.
 */
final class MoreGamesViews {
	ImageSwitcher imageSwitcher;
	TextView textView;
}
