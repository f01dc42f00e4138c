/*
 * Runs on the main thread to open the more-games screen, dropping requests that arrive within one
 * second of the last accepted one. With no network it reports RESULT_NETWORK_UNAVALABLE. Otherwise
 * it prepares owner.moreGamesIntent and either starts the screen at once from a cached, unexpired
 * response or asks the game helper to fetch the list. In quiet mode no toast or loading dialog is
 * shown.
 */
package com.drateno.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.drateno.core.ActivityChecker;
import com.drateno.sdk.Build;
import com.drateno.sdk.MainThreadTask;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;

import org.json.JSONObject;

final class MoreGamesTask implements MainThreadTask {
	final Yodo1GameUI owner;

	private final boolean quietMode;
	private final Yodo1MoreGamesListener listener;
	private final Activity activity;

	MoreGamesTask(Yodo1GameUI owner, boolean quietMode,
			Yodo1MoreGamesListener listener, Activity activity) {
		this.owner = owner;
		this.quietMode = quietMode;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void execute(Message msg) {
		long currentTime = System.currentTimeMillis();

		// Same one-second window as AppUpdateTask but with its own timestamp, so the two requests
		// do not block each other.
		if (currentTime - 1000 < Yodo1GameUI.lastMoreGamesClickTime) {
			if (currentTime - 1000 > Yodo1GameUI.lastMoreGamesClickTime) {
				Yodo1GameUI.lastMoreGamesClickTime = currentTime - 1000;
			}
		} else {
			Yodo1GameUI.lastMoreGamesClickTime = currentTime;

			if (!ActivityChecker.isNetworkAvailable(owner.context)) {
				if (!quietMode) {
					Toast.makeText(
							owner.context,
							owner.context
									.getString(UIUtils
											.getResStringId(owner.context, "drateno_network_unavailable")),
							Toast.LENGTH_SHORT).show();
				}

				if (listener != null) {
					listener.onMoreGamesResult(Yodo1MoreGamesListener.RESULT_NETWORK_UNAVALABLE);
				}
			} else {
				if (!quietMode) {
					UIUtils.showLoadingDialog(activity);
				}

				// The intent must be stored before the cache check, because startMoreGames reads
				// owner.moreGamesIntent.
				owner.moreGamesIntent = new Intent(owner.context,
						Yodo1MoreGamesActivity.class);
				owner.moreGamesIntent.putExtra("is_quiet_mode", quietMode);
				if (listener != null) {
					owner.moreGamesIntent.putExtra("listener",
							SDKUtils.saveObject(listener));
				}

				boolean needRequestNet = true;

				try {
					String mgStr = SDKUtils.loadSavedResponse(owner.context,
							"more_games");
					if (Build.isLogEnabled())
						Log.v("Yodo1Game", "mgStr = " + mgStr);
					needRequestNet = mgStr == null;

					if (!needRequestNet) {

						JSONObject result = new JSONObject(mgStr);
						// optLong gives 0 when "expiration" is absent, so such a cache entry is
						// always treated as expired and fetched again.
						long expiration = result.optLong("expiration");

						if (System.currentTimeMillis() > expiration) {
							needRequestNet = true;
						} else {
							owner.startMoreGames(result);
						}
					}

					if (needRequestNet) {
						owner.gameHelper
								.netGetMoreGames(new MoreGamesResponseListener(
										owner, listener));
					}
				} catch (Exception e) {
					// Any exception, such as cached text that is not valid JSON, ends in
					// RESULT_ERROR for the listener.
					if (Build.isLogEnabled()) {
						Log.e("Yodo1Game", "", e);
					}

					if (listener != null) {
						listener.onMoreGamesResult(Yodo1MoreGamesListener.RESULT_ERROR);
					}
				}
			}
		}
	}
}
