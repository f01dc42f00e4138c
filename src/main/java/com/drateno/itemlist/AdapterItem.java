/*
 * Base class for one list row. ItemAdapter hands each item the adapter and its current position.
 * Subclasses build the row's view in getView and may reuse the view passed in.
 */
package com.drateno.itemlist;

import android.content.Context;
import android.view.View;

public abstract class AdapterItem {
	private ItemAdapter	adapter;
	public Context		context;
	private int			position;
	
	public AdapterItem(Context context) {
		this.context = context;
	}
	
	public void setAdapter(ItemAdapter adapter) {
		this.adapter = adapter;
	}
	
	abstract public View getView(View view);
	
	public int getViewType() {
		return 0;
	}
	
	public void setPosition(int pos) {
		position = pos;
	}
	
}
