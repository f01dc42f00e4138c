/*
 * A Timer task that runs every 500 ms on the Timer's own thread and posts a ProgressUpdater to the
 * container's handler.
 */
package com.baidu.mobads;

import java.util.TimerTask;

final class ProgressTask extends TimerTask {
	final VideoContainer owner;

	ProgressTask(VideoContainer videoContainer) {

		owner = videoContainer;
	}

	@Override
	public final void run() {
		owner.handler.post(new ProgressUpdater(this));
	}
}
