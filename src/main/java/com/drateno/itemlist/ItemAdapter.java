/*
 * Feeds a list of AdapterItem rows to a BaseAdapter. Each row builds its own view and reports its
 * own view type. The number of distinct types is counted once, in the constructor.
 */
package com.drateno.itemlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
	
	private ArrayList	items;
	private int			viewTypeCount;
	Context             context;
	
	/**
	 * A null list becomes an empty one. Items added to the list afterwards are not counted in the
	 * type count and never get setAdapter.
	 */
	public ItemAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		if (this.items == null)
			this.items = new ArrayList();
		
		viewTypeCount = countViewTypes();
		
		initItems();
	}
	
	public int getCount() {
		return items.size();
	}
	
	/**
	 * Stamps the row with its position on every lookup, so getView and getItemViewType keep each
	 * row's position current.
	 */
	public Object getItem(int position) {
		AdapterItem item = (AdapterItem) items.get(position);
		item.setPosition(position);
		return item;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		AdapterItem item = (AdapterItem) getItem(position);
		return item.getView(convertView);
	}
	
	private void initItems() {
		int cnt = items.size();
		for (int i = 0; i < cnt; ++i) {
			((AdapterItem) items.get(i)).setAdapter(this);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		AdapterItem item = (AdapterItem) getItem(position);
		return item.getViewType();
	}
	
	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}
	
	/**
	 * Lists with zero or one row report 1. For types 0, 2, 0, ids grows to "#0##2#" and the count
	 * is 2. The '#' marks stop "#1#" from matching inside "#11#".
	 */
	private int countViewTypes() {
		if (items == null || items.size() <= 1)
			return 1;
		
		// Collects each distinct view type as "#type#" and counts them.
		int count = 0;
		String ids = "";
		int cnt = items.size();
		for (int i = 0; i < cnt; ++i) {
			String id = "#"
					+ String.valueOf(((AdapterItem) items.get(i)).getViewType())
					+ "#";
			int index = ids.indexOf(id);
			if (index == -1) {
				ids += id;
				++count;
			}
		}
		
		return count;
	}
	
}
