/*
 * Runs on the handler's thread and refreshes the countdown text with the whole seconds left. It
 * cancels the timer when the video view has been released or the time has run out.
 */
package com.baidu.mobads;

import android.text.Html;

final class ProgressUpdater implements Runnable {
	final ProgressTask task;

	ProgressUpdater(ProgressTask progressTask) {

		task = progressTask;
	}

	@Override
	public final void run() {
		if (task.owner.videoView == null) {
			if (task.owner.countdownTimer != null)
				task.owner.countdownTimer.cancel();
		} else if (task.owner.duration > 0) {
			// Integer division truncates: a duration of 15000 ms at position 4200 ms gives 10800 /
			// 1000 = 10 seconds shown.
			int secondsLeft = (task.owner.duration - task.owner.videoView
					.getCurrentPosition()) / 1000;
			if (secondsLeft <= 0) {
				if (task.owner.countdownTimer != null) {
					task.owner.countdownTimer.cancel();
					task.owner.countdownTimer = null;
				}
			} else
                task.owner.timeCountView.setText(Html.fromHtml(String.format(task.owner.countdownFormat, secondsLeft)));
		} else {
                // A duration that is not yet known (-1 until startPlay reads it) shows 0.
                task.owner.timeCountView.setText(Html.fromHtml(String.format(task.owner.countdownFormat, 0)));
		}
	}
}
