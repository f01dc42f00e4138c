/*
 * Purchase-history screen: a title bar with a tappable title and divider image above a full-height
 * list of PayLogItem rows shown through a PayLogAdapter. createContentView builds the whole tree
 * and fills the list; tapping the title opens a PopupMenu whose item clicks go to a
 * PayLogMenuListener bound to this view. Back finishes the screen without setting a result.
 */
package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.xiaomi.gamecenter.sdk.ResourceManager;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;
import com.xiaomi.gamecenter.sdk.ui.TitleTextView;

import java.util.ArrayList;

import unnamed.PopupMenu;

public class ViewPayLog extends BaseLayout implements View.OnClickListener {
	private ListView listView;
	private TitleTextView titleView;
	PopupMenu popup;
	private PayLogAdapter logAdapter;
	/**
	 * Built once per view and reused for every popup opened from the title.
	 */
	private View.OnClickListener itemClickListener = new PayLogMenuListener(this);

	public ViewPayLog(Context context, Intent intent) {
		super(context, intent);
	}

	/**
	 * A new PopupMenu replaces the field on each title tap, anchored to the title with offsets 0
	 * and scaleSize(12).
	 */
	private void showPopup() {
		popup = new PopupMenu(getContext(), itemClickListener);
		popup.show(titleView, 0, scaleSize(12));
	}

	@Override
	protected View createContentView() {
		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		RelativeLayout rl = new RelativeLayout(getContext());
		// View ids come from hashCode, so the BELOW rule for the content area must pass
		// rl.hashCode() to match this id.
		rl.setId(rl.hashCode());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, scaleSize(65));
		relativeLayout.addView(rl, layoutParams);

		titleView = new TitleTextView(getContext());
		// onClick recognises the title by comparing against titleView.hashCode(), which works only
		// because the id is set to that same value.
		titleView.setId(titleView.hashCode());
		titleView.setOnClickListener(this);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextSize(BaseLayout.scaleTextSize(22));
		titleView.setText("全部消费记录");
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		titleParams.leftMargin = scaleSize(40);
		rl.addView(titleView, titleParams);

		ImageView im = new ImageView(getContext());
		im.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1250755437));
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl.addView(im, imageParams);

		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		LinearLayout ll = new LinearLayout(getContext());
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Places the list area under the 65-unit title bar rather than overlapping it.
		contentParams.addRule(RelativeLayout.BELOW, rl.hashCode());
		relativeLayout.addView(ll, contentParams);

		listView = new ListView(getContext());
		// Transparent cache hint and selector, with no divider, leave the flat grey background
		// showing between and behind rows.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setFocusable(true);
		listView.setSelector(android.R.color.transparent);
		listView.setBackgroundColor(0xffededed);
		listView.setDivider(null);
		ll.addView(listView, listParams);

		// The list is filled with 20 identical items from fixed strings; the initial capacity of
		// 10 just grows as items are added.
		ArrayList<PayLogItem> list = new ArrayList<PayLogItem>(10);
		for (int i = 0; i < 20; i++) {
			PayLogItem item = new PayLogItem();
			item.setIcon(ResourceManager.getInstance().getDrawable(-670295091));
			item.setName("三国");
			item.setTime("2012-11.13  15:30");
			item.setAmount("100");
			list.add(item);
		}
		logAdapter = new PayLogAdapter(getContext(), list);
		listView.setAdapter(logAdapter);
		return relativeLayout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void applyConfiguration(Configuration newConfig) {
	}

	@Override
	protected void setupHeader() {
		header.setVisibility(View.GONE);
	}

	@Override
	protected void initTitleBar() {
	}

	@Override
	protected void initBottomBar() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == titleView.hashCode()) {
			showPopup();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// 点击返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the screen and is consumed; no result is set, unlike the payment
			// overlays.
			finish(getContext());
			result = true;
		}
		return result;
	}
}
