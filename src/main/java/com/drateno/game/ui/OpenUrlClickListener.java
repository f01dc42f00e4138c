package com.drateno.game.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on a game's icon opens the game's link.
 */
final class OpenUrlClickListener implements View.OnClickListener {
	final MoreGamesItemAdapter owner;

	OpenUrlClickListener(MoreGamesItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.gi.link)));
	}
}
