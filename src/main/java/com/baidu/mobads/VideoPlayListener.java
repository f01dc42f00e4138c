/*
 * Forwards MediaPlayer and touch callbacks from a video view to its VideoContainer, which handles
 * the state changes and logging. setOwner must be called before any callback arrives, because
 * every handler dereferences owner.
 */
package com.baidu.mobads;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mobads.util.AdLog;

final class VideoPlayListener implements MediaPlayer.OnCompletionListener,
										 MediaPlayer.OnErrorListener,
										 MediaPlayer.OnPreparedListener,
										 View.OnTouchListener
{
	private VideoContainer owner;

	public final void setOwner(VideoContainer container) {
		this.owner = container;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		// A real completion passes a player, which marks the log completed; changeToVisible passes
		// null to finish without that mark.
		this.owner.playComplete(mediaPlayer != null);
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		this.owner.onPlayError();
		AdLog.debug(new Object[] { "VideoPlayListener:onError:what=", Integer.valueOf(what), 
				" and extra is:", Integer.valueOf(extra) });
		// Returning true tells MediaPlayer the error was handled, so it does not go on to call
		// onCompletion.
		return true;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		// Playback starts only from PREPARING, so a prepare that arrives in any other state does
		// not restart it.
		if (this.owner.getPlayState().equals(PlayState.PREPARING)) {
			AdLog.debug(new Object[] { "test", "Come into onPrepared" });
			this.owner.startPlay();
		}
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Every touch event counts as a click, not only the first or a tap; returning false leaves
		// the event unconsumed.
		this.owner.clickVideo(false);
		return false;
	}
}
