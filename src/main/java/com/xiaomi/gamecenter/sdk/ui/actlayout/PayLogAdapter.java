package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The payment log's rows: icon, name, time and amount of each item.
 */
final class PayLogAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<PayLogItem> items;

	PayLogAdapter(Context context, ArrayList<PayLogItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, so it changes when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; each call builds a new row.
		PayLogItem item = items.get(position);
		LinearLayout row = new LinearLayout(context);
		// Padding is in pixels, not scaled by density.
		row.setPadding(16, 12, 16, 12);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(item.getIcon());
		row.addView(icon);
		// Width 0 with weights 1, 2, 1: of the space left after the icon, name and amount get a
		// quarter each and time a half.
		addText(row, item.getName(), 1);
		addText(row, item.getTime(), 2);
		addText(row, item.getAmount(), 1);
		return row;
	}

	private void addText(LinearLayout row, String text, float weight) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(0xff333333);
		row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
	}
}
