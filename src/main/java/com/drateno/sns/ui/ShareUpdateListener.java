/*
 * Handles the response to a status or video post from the share screen. On success it shows a
 * toast, disables the title's right button and schedules handler message 3 one second later. On
 * failure it first tries the common error helper and then handles specific error codes.
 */
package com.drateno.sns.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.common.ui.CommonErrorHelper;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;

final class ShareUpdateListener implements Yodo1RequestListener {

	ShareUpdateListener(Yodo1ShareActivity shareactivity, String snsId) {
		activity = shareactivity;
		this.snsId = snsId;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
		Context context = activity.getApplicationContext();
		UIUtils.hideLoadingDialog();
		if (response.isSuccess()) {
			// Request type 10103 picks the video success text; any other type picks the status
			// text.
			int res = response.getRequestType() == 10103 ? UIUtils
					.getResStringId(context, "drateno_update_video_success")
					: UIUtils.getResStringId(context,"drateno_update_status_success");
			Toast.makeText(context, activity.getString(res), Toast.LENGTH_LONG)
					.show();
			View view = activity.findViewById(UIUtils.getResId(
					activity.hostActivity, "drateno_title_rightbutton"));
			if (view != null)
				view.setEnabled(false);
			activity.handler.sendEmptyMessageDelayed(3, 1000L);
		} else if (!CommonErrorHelper.handleCommonError(activity.hostActivity, response)) {
			switch (response.getErrorCode()) {
			default:
				Toast.makeText(context, UIUtils.getResString(context,"drateno_share_failed"),Toast.LENGTH_LONG).show();
				break;
			case 40306:
			case 40307:
				// Codes 40306 and 40307 re-authorize with user info requested, and
				// ReauthorizeListener then posts again on success.
				activity.snsUi.authorizeSns(activity.hostActivity, snsId, true,
						new ReauthorizeListener(this));
				break;
			case 10003:
				// The format string gets 1600 for both of its arguments.
				String message = String.format(UIUtils.getResString(context,"drateno_imagesize_out_of_limit"),
                        Integer.valueOf(1600),
                        Integer.valueOf(1600));
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				break;
			case 40311:
				Toast.makeText(context, UIUtils.getResString(context,"drateno_already_post"), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	private final String snsId;
	final Yodo1ShareActivity activity;
}
