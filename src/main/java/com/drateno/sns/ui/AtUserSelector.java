/*
 * Drives an @-mention picker: a text field filters a list of SNS users by the start of their
 * screen name spelling, and tapping a row hands that user to a Handler. The constructor sorts the
 * user list and registers this object for list taps, text changes and the delete button. It also
 * installs an adapter over the full list. Each text change swaps in either a newly filtered
 * adapter or that full-list adapter. release detaches the text watcher and drops the held
 * references once the picker is done.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.drateno.sdk.Build;
import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsUser;

import java.util.ArrayList;
import java.util.Collections;

final class AtUserSelector implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    AtUserSelector(Activity activity, ArrayList users, Handler handler) {
        super();
        this.activity = activity;
        this.users = users;
        // Sorts the caller's list in place, since this.users is the same list object, before any
        // adapter is built on it.
        Collections.sort(this.users, new ScreenNameComparator(this));
        this.handler = handler;
        listView = (ListView) this.activity.findViewById(UIUtils.getResId(this.activity, "drateno_atuser_list"));
        listView.setOnItemClickListener(this);
        editText = (EditText) this.activity.findViewById(UIUtils.getResId(this.activity, "drateno_atuser_input"));
        editText.addTextChangedListener(this);
        // The unfiltered adapter is kept so that an empty input can restore it without rebuilding.
        defaultAdapter = new FriendSelectorAdapter(this, this.users);
        listView.setAdapter(defaultAdapter);
        this.activity.findViewById(UIUtils.getResId(this.activity, "drateno_atuser_delete")).setOnClickListener(this);
    }

    final void release() {
        // Removing the watcher first stops afterTextChanged from running against the list and view
        // that are nulled next.
        editText.removeTextChangedListener(this);
        listView = null;
        activity = null;
        users = null;
        adapter = null;
        listView = null;
        handler = null;
    }

    final void clearInput() {
        editText.setText("");
    }

    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        if (Build.isLogEnabled()) {
            Log.v("FriendSelector", "onItemClick...");
        }
        // Only clicks from this selector's own list are forwarded.
        if (parent == listView) {
            Object item = parent.getAdapter().getItem(pos);
            if (Build.isLogEnabled()) {
                Log.v("FriendSelector", "obj = " + item);
            }
            // The tapped item becomes the message's obj under a fixed what code, which the
            // handler's owner has to match.
            Message linkInsertMsg = handler.obtainMessage(-16709631, item);
            handler.sendMessage(linkInsertMsg);
        }
    }

    public final void afterTextChanged(Editable s) {
        // Input is trimmed, so " li " filters like "li", and whitespace-only input counts as empty
        // and restores the full list.
        String input = s.toString().trim();
        ArrayList source = users;
        if (!TextUtils.isEmpty(input)) {
            source = users;
            final ArrayList<Yodo1SnsUser> newUsers = new ArrayList<Yodo1SnsUser>();
            for (Yodo1SnsUser user : (ArrayList<Yodo1SnsUser>) source) {
                // Case-insensitive prefix match on the spelling: input "li" keeps a user spelled
                // "Lily" but not "Emily".
                if (user.screenNameSpell.toLowerCase().startsWith(input.toLowerCase()))
                    newUsers.add(user);
            }

            // A new adapter is built on every non-empty change, and the filtered list keeps the
            // sorted order of users.
            adapter = new FriendSelectorAdapter(this, newUsers);
            listView.setAdapter(adapter);
            return;
        } else {
            listView.setAdapter(defaultAdapter);
            return;
        }
    }

    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    /**
     * Groups users by the upper-cased first letter of their screen name spelling.
     * Each new letter also takes one row in the counted positions.
     */
    static ArrayList buildSections(ArrayList users) {
        ArrayList sections = new ArrayList<CharIndexEntry>();
        CharIndexEntry section = null;
        // index counts list rows including one header row per section, so a section's position is
        // the row where its header sits.
        int index = 0;
        for (Yodo1SnsUser user : (ArrayList<Yodo1SnsUser>) users) {
            if (!TextUtils.isEmpty(user.screenNameSpell)) {
                char letter = user.screenNameSpell.toUpperCase().charAt(0);
                // Only the previous section is compared, so a letter that reappears after another
                // letter starts a second section.
                if (section == null || letter != section.letter) {
                    section = new CharIndexEntry();
                    section.letter = letter;
                    // With spellings amy, anna, bob: A gets position 0 and index reaches 3 after
                    // anna, then B gets position 3 and index ends at 5.
                    section.position = index;
                    index++;
                    sections.add(section);
                }
            }
            // A user with an empty spelling still takes a row but never starts a section.
            index++;
        }
        return sections;
    }

    public final void onClick(View view) {
        // Only the delete button clears the input, and clearing fires afterTextChanged, which
        // restores the full list.
        if (view.getId() == UIUtils.getResId(activity, "drateno_atuser_delete")) {
            editText.setText("");
            return;
        }
        return;
    }

    public final void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    Activity activity;
    private FriendSelectorAdapter adapter;
    private FriendSelectorAdapter defaultAdapter;
    private EditText editText;
    private Handler handler;
    private ListView listView;
    private ArrayList users;
}
