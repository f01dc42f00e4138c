/*
 * Opens a store link in a viewing activity when a view is clicked, using the configured offline
 * banner URL.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hg.android.cocos2dx.hgutil.Configuration;

import org.cocos2dx.lib.Cocos2dxActivity;

final class StoreLinkListener implements View.OnClickListener {
	final AdManager adManager;

	StoreLinkListener(AdManager adManager) {
		this.adManager = adManager;
	}

    @Override
    public final void onClick(View view) {
        // The Cocos2dx context is cast to Activity so startActivity can be called on it.
        Activity context = (Activity) Cocos2dxActivity.getContext();
        String storeLink = Configuration.getOfflineBannerUrl();
        // When no URL is configured, a fixed developer page link is used instead.
        if (storeLink == null) {
            storeLink = "http://play.google.com/store/apps/developer?id=ExampleStudio";
        }
		context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(storeLink)));
    }
}
