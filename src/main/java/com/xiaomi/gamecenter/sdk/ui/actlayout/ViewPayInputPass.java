/*
 * Password confirmation overlay shown before a payment: a centred PasswordInputView on a dimmed
 * background, filled from the action extras. The constructor posts message 10000 to an
 * InputPassHandler; loadUserInfo fills the view with the app icon, coin name, amount, balance and
 * current account, and sets needAuth. Confirming either posts message 20000 when auth is needed or
 * finishes at once with ACTION_OK, while startPayRequest runs an InputPassThread.
 */
package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.xiaomi.gamecenter.sdk.protocol.LoginUser;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$ActionResult;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$DataAction;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;

import unnamed.PasswordInputView;

public class ViewPayInputPass extends BaseLayout implements View.OnClickListener {

	PasswordInputView inputView;
	private boolean needAuth;

	public ViewPayInputPass(Context context, Intent intent) {
		super(context, intent);
		if (actionData != null)
			bundle = actionData.extras;
		handler.sendEmptyMessage(10000);
	}

	/**
	 * This and actionData are field initializers, which run after super(...) and before the
	 * constructor body, so both are set when the constructor uses them.
	 */
	Handler handler = new InputPassHandler(this);

	private ActionTransfor$DataAction actionData = super.getDataAction();
	Bundle bundle;

	/**
	 * Must run after createContentView has created inputView. Missing bundle keys give Bundle
	 * defaults: needAuth false, null coin name, amount 0, balance 0.0; a null bundle leaves only
	 * the icon set.
	 */
	final void loadUserInfo() {
		try {
			PackageManager pm = getContext().getPackageManager();
			ApplicationInfo appInfo = pm.getPackageInfo(
					getContext().getPackageName(),
					PackageManager.GET_SIGNATURES).applicationInfo;
			Drawable img = appInfo.loadIcon(pm);
			inputView.setIcon(img);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (bundle != null) {
			needAuth = bundle.getBoolean("NeedAuth");
			String coinName = bundle.getString("CoinName");
			// Amount is read as an int, so 100 is shown as "100".
			int mili = bundle.getInt("mili");
			double userBanlance = bundle.getDouble("userBanlance");

			if (needAuth) {
				inputView.setNeedAuth(true);
			} else
				inputView.setNeedAuth(false);
			inputView.setCoinName(coinName);
			inputView.setAmount(String.valueOf(mili));
			inputView.setBalance(String.valueOf(userBanlance));
			LoginUser mUser = LoginUser.getCurrent();
			if (mUser != null) {
				inputView.setAccountName(mUser.getAccountName());
			}
		}
	}

	/**
	 * 开始充值
	 */
	final void startPayRequest() {
		// Confirm is disabled first so repeat taps cannot start a second request while it stays
		// disabled.
		inputView.setConfirmEnabled(false);
		new InputPassThread(this).start();
	}

	@Override
	protected View createContentView() {
		if (MiCommplatform.getInstance().getAppInfo().getOrientation() == ScreenOrientation.horizontal)
			((Activity) getContext())
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		inputView = new PasswordInputView(getContext(), this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				scaleSize(460), scaleSize(425));
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(inputView, layoutParams);
		return relativeLayout;
	}

	@Override
	public void applyConfiguration(Configuration newConfig) {
	}

	@Override
	protected RelativeLayout.LayoutParams createContentLayoutParams() {
		rootLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == inputView.getConfirmButtonId()) {
			// needAuth comes from loadUserInfo; until that runs it is false and confirm finishes
			// with ACTION_OK, code 0.
			if (needAuth) {
				handler.sendEmptyMessage(20000);
			} else {
				setResult(ActionTransfor$ActionResult.ACTION_OK, 0);
				finish(getContext());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 点击返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back cancels with code -12 and is consumed.
			setResult(ActionTransfor$ActionResult.ACTION_CANCEL, -12);
			finish(getContext());
			return true;
		}
		return false;

	}
}
