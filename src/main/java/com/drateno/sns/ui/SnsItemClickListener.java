/*
 * Handles a tap in the SNS selector. It closes and releases the owner's selector popup, then
 * starts authorization for the tapped platform with a listener that continues the share.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import com.drateno.sns.SnsPlatform;

final class SnsItemClickListener implements AdapterView.OnItemClickListener {
    SnsItemClickListener(Yodo1SnsUI thiz, Activity activity, Intent intent,
                         Yodo1ShareListener listener) {
        super();
        owner = thiz;
        this.activity = activity;
        this.intent = intent;
        this.listener = listener;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (owner.snsSelectPopup != null) {
            owner.snsSelectPopup.dismiss();
            owner.releaseSnsSelectPopup();
        }
        ArrayList snsInfos = owner.snsHelper.getSNSInfos();
        // Positions past the end of the current platform list are ignored.
        if (position < snsInfos.size()) {
            String snsType = (((SnsPlatform) snsInfos.get(position))).getId();
            // Authorization runs only when the list is backed by an SnsItemAdapter.
            if ((parent.getAdapter()) instanceof SnsItemAdapter) {
                owner.authorizeSns(activity, snsType, owner.createAuthListener(activity, intent, snsType, listener));
            }
        }
    }

    private final Activity activity;
    private final Intent intent;
    private final Yodo1ShareListener listener;
    final Yodo1SnsUI owner;
}
