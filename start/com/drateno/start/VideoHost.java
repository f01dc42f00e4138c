package com.drateno.start;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.robolectric.shadows.ShadowVideoView;

/**
 * Host gap: Robolectric's VideoView decodes nothing and never reaches the end of its video. The
 * host plays each started video to its end: the view's completion listener is told.
 */
public final class VideoHost {

	private VideoHost() {
	}

	/** Ends the started video under root and returns its URI, or null if none plays. */
	public static String playToEnd(View root) {
		if (root instanceof VideoView) {
			ShadowVideoView video = shadowOf((VideoView) root);
			// Only a video in the START state counts; a paused or stopped one is passed over.
			if (video.getCurrentVideoState() == ShadowVideoView.START) {
				// The listener gets null in place of a MediaPlayer, so it must not use its
				// argument.
				video.getOnCompletionListener().onCompletion(null);
				return video.getVideoURIString();
			}
		} else if (root instanceof ViewGroup) {
			// Depth first in child order: only the first started video is ended, and any others
			// are left as they are.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				String uri = playToEnd(((ViewGroup) root).getChildAt(i));
				if (uri != null) {
					return uri;
				}
			}
		}
		return null;
	}
}
