/*
 * Maps an SNS authorization result to the next share step. Result 0 opens the share screen through
 * the owner. Any other result ends the share with a listener result, and result 2 also shows an
 * auth-failed toast.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsAuthListener;

final class ShareAuthListener implements Yodo1SnsAuthListener {
    ShareAuthListener(Yodo1SnsUI thiz, Intent intent, String sns_type, Yodo1ShareListener listener, Activity activity) {
        super();
        owner = thiz;
        this.intent = intent;
        this.snsType = sns_type;
        this.listener = listener;
        this.activity = activity;
    }

    public final void onYodo1SnsAuthResult(int authResult) {
        if (authResult == 0) {
            owner.startShareActivity(intent, snsType, listener);
        } else {
            if (listener != null) {
                // Result 1 is passed through as share result 1, and every other nonzero result,
                // including 2, becomes share result 3.
                if (authResult == 1) {
                    listener.onYodo1ShareResult(1);
                } else {
                    listener.onYodo1ShareResult(3);
                }
            }
            // The toast shows whether or not a listener was supplied.
            if (authResult == 2) {
                Toast.makeText(activity, UIUtils.getResString(activity, "drateno_auth_failed"), Toast.LENGTH_LONG).show();
            }
        }
    }

    private final Activity activity;
    final Yodo1SnsUI owner;
    private final Intent intent;
    private final Yodo1ShareListener listener;
    private final String snsType;
}
