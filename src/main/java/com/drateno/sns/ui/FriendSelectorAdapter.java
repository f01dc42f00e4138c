/*
 * Maps each row position to either a header entry or a user: a position that matches an entry is a
 * header, and any other position becomes a user index once the headers above it are subtracted.
 * Headers are disabled, so only user rows can be picked. A recycled view is reused only when its
 * id matches the kind of row being drawn.
 */
package com.drateno.sns.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drateno.sdk.Build;
import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsUser;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The list interleaves letter headers with users. Header positions come from buildSections and
 * count as extra rows in the total.
 */
final class FriendSelectorAdapter extends BaseAdapter {
	final AtUserSelector owner;
	FriendSelectorAdapter(AtUserSelector atuserselector, ArrayList arraylist) {
		owner = atuserselector;
		users = arraylist;
		indexEntries = AtUserSelector.buildSections(arraylist);
		Iterator iterator = indexEntries.iterator();
		while (iterator.hasNext()){
			CharIndexEntry charindexentry = (CharIndexEntry) iterator.next();
			if (Build.isLogEnabled())
				Log.v("FriendSelector", charindexentry.toString());
		}
	}

	private ArrayList indexEntries;
	private ArrayList users;

	/**
	 * Scans linearly for the header whose row position equals i; null means row i holds a user.
	 */
	private CharIndexEntry findIndexEntry(int i) {
		Iterator iterator = indexEntries.iterator();
		CharIndexEntry charindexentry;
		do {
			if (!iterator.hasNext())
				return null;
		} while ((charindexentry = (CharIndexEntry) iterator.next()).position != i);
		return charindexentry;
	}

	/**
	 * Subtracts one for each header above row i. Example: with headers at rows 0 and 3, row 4
	 * gives 4 − 2 = 2, the third user.
	 */
	public final int toUserPosition(int i) {
		int j = i;
		Iterator iterator = indexEntries.iterator();
		while (iterator.hasNext())
			if (((CharIndexEntry) iterator.next()).position < i)
				j--;
		return j;
	}

	public final int getCount() {
		return users.size() + indexEntries.size();
	}

	public final Object getItem(int i) {
		Object obj = findIndexEntry(i);
		if (obj == null) {
			int j = toUserPosition(i);
			obj = users.get(j);
		}
		return obj;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		Object obj = getItem(i);
		View view1;
		if (obj instanceof CharIndexEntry) {
			CharIndexEntry charindexentry = (CharIndexEntry) obj;
			// A recycled view is reused only if it is a header view; otherwise a new header layout
			// is inflated, because a user row's view cannot be reused here.
			if (view != null && view.getId() == UIUtils.getResId(owner.activity,
					"drateno_atuser_header"))
				view1 = view;
			else
				view1 = LayoutInflater.from(owner.activity).inflate(
						UIUtils.getResLayout(owner.activity,
								"drateno_atuser_header"), null);
			((TextView) view1).setText(String.valueOf(charindexentry.letter)
					.toUpperCase());
		} else {
			Yodo1SnsUser snsuser = (Yodo1SnsUser) obj;
			if (view != null && view.getId() == UIUtils.getResId(owner.activity,
					"drateno_atuser_item_name"))
				view1 = view;
			else
				view1 = LayoutInflater.from(owner.activity).inflate(
                        UIUtils.getResLayout(owner.activity,
								"drateno_atuser_item"), null);
			((TextView) view1).setText(snsuser.screenName);
		}

		return view1;
	}

	/**
	 * Header rows return false, so they cannot be clicked or selected.
	 */
	public final boolean isEnabled(int i) {
		return findIndexEntry(i) == null;
	}
}
