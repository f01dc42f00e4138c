/*
 * Updates a remaining-characters counter after each edit, using the activity's weighted count
 * against the platform's limit. It shows a warning toast whenever an edit pushes the text further
 * over the limit.
 */
package com.drateno.sns.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.drateno.sdk.UIUtils;
import com.drateno.sns.SnsPlatform;

final class WordCountWatcher implements TextWatcher {

    WordCountWatcher(Yodo1ShareActivity thiz, SnsPlatform platform, TextView txtCount) {
        super();
        activity = thiz;
        this.platform = platform;
        counterView = txtCount;
    }

    public final void afterTextChanged(Editable text) {
        int limit = platform.getCharsLimit();
        String str = text.toString();
        int countWeight = Yodo1ShareActivity.countWeight(str);
        // With a limit of 140 and a weight of 150 the counter shows -10, drawn in red.
        int count = limit - countWeight;
        counterView.setTextColor(count < 0 ? Color.RED : Color.DKGRAY);
        counterView.setText(String.valueOf(count));
        // The toast appears only when the count is negative and lower than after the previous
        // edit, so deleting while over the limit stays silent.
        if (count >= 0 || count >= lastCount) {
        } else {
            activity.showToast(UIUtils.getResString(activity.hostActivity, "drateno_woards_out_of_limit"));
        }
        lastCount = count;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private final TextView counterView;
    /**
     * lastCount starts at 0 and stays non-negative until the text first goes over, so the first
     * negative count always triggers the toast.
     */
    int lastCount;
    private final SnsPlatform platform;

    final Yodo1ShareActivity activity;
}
