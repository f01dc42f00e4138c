/*
 * After a re-authorization triggered by a failed post, posts the status again only when the result
 * is 0.
 */
package com.drateno.sns.ui;

import com.drateno.sns.Yodo1SnsAuthListener;

final class ReauthorizeListener implements Yodo1SnsAuthListener {

	ReauthorizeListener(ShareUpdateListener updateListener) {
		parent = updateListener;
	}

	@Override
	public final void onYodo1SnsAuthResult(int result) {
		if (result == 0) {
			parent.activity.postStatus();
		}
	}

	final ShareUpdateListener parent;
}
