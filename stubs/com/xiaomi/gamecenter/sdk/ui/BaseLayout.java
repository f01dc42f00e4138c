// Stand-in for the Xiaomi SDK's page base (a sign-in and billing service, not rebuilt): builds the
// page's root with its content and hands results and page starts to the hosting MiActivity.
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseLayout {

	public static final String EXTRA_RESULT_CODE = "result_code";

	private final Context context;
	private final Intent intent;
	protected RelativeLayout rootLayout;
	protected View header;

	public BaseLayout(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
		rootLayout = new RelativeLayout(context);
		header = new View(context);
		rootLayout.addView(header);
		setupHeader();
		initTitleBar();
		initBottomBar();
		rootLayout.addView(createContentView(), createContentLayoutParams());
	}

	public Context getContext() {
		return context;
	}

	public ActionTransfor$DataAction getDataAction() {
		return intent.getParcelableExtra("action_request");
	}

	/** The page's result for its caller: the request's extras and the code. */
	public void setResult(ActionTransfor$ActionResult result, int code) {
		Intent data = new Intent().putExtra(EXTRA_RESULT_CODE, code);
		if (getDataAction() != null) {
			data.putExtra("action_request", getDataAction());
		}
		((Activity) context).setResult(result == ActionTransfor$ActionResult.ACTION_OK ? Activity.RESULT_OK
				: Activity.RESULT_CANCELED, data);
	}

	public void finish(Context context) {
		((Activity) context).finish();
	}

	public void startActivityForResult(Context context, Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/** Scales a size laid out for a 480-pixel short side to this screen. */
	public int scaleSize(int size) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return size * Math.min(metrics.widthPixels, metrics.heightPixels) / 480;
	}

	public static float scaleTextSize(int size) {
		return size;
	}

	protected abstract View createContentView();

	protected RelativeLayout.LayoutParams createContentLayoutParams() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	public abstract void applyConfiguration(Configuration newConfig);

	protected abstract void setupHeader();

	protected abstract void initTitleBar();

	protected abstract void initBottomBar();

	protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
