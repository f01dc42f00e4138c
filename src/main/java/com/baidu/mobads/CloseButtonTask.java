/*
 * A Runnable that VideoContainer.toggle(true) posts with a delay; when it runs, it tells its
 * container to add the close button.
 */
package com.baidu.mobads;

import com.baidu.mobads.util.AdLog;

final class CloseButtonTask implements Runnable {
	final VideoContainer owner;

	CloseButtonTask(VideoContainer videoContainer) {

		owner = videoContainer;
	}

	@Override
	public final void run() {
		AdLog.debug("Come into Schedule to show Close!!");
		owner.addCloseButton();
	}
}
