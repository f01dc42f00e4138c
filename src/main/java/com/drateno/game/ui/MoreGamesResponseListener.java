package com.drateno.game.ui;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the more-games request: a list of games is saved as "more_games" with its expiration
 * time and shown; anything else is reported to the listener.
 */
final class MoreGamesResponseListener implements Yodo1RequestListener {
	/** How long a saved list is shown without asking the server again. */
	static final long EXPIRATION = 2 * 3600 * 1000L;

	final Yodo1GameUI owner;

	private final Yodo1MoreGamesListener listener;

	MoreGamesResponseListener(Yodo1GameUI owner, Yodo1MoreGamesListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onYodo1RequestComplete(Yodo1SDKResponse response) {
		int code = MoreGamesResults.resolveResultCode(response);
		if (code == Yodo1MoreGamesListener.RESULT_OK) {
			JSONObject result = response.getResponse();
			try {
				result.put("expiration", System.currentTimeMillis() + EXPIRATION);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			SDKUtils.saveResponse(owner.context, "more_games", result.toString());
			owner.startMoreGames(result);
		} else {
			UIUtils.hideLoadingDialog();
			if (listener != null) {
				listener.onMoreGamesResult(code);
			}
		}
	}
}
