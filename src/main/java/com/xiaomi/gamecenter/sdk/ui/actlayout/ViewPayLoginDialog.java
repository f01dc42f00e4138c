/*
 * Login dialog shown before payment: a scaled 460 by 450 LoginView on a framed background over a
 * dimmed screen. The constructor takes extras from the data action, sets the extra button, logs a
 * login event and posts message 90002 to a LoginHandler; startLogin shows a modal progress dialog
 * and starts a LoginThread. On success the account is saved through AccountHelper and the user id
 * and session are written into the action extras before finishing with ACTION_OK. Register,
 * forgot-password and close buttons are routed through onClick.
 */
package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.ResourceManager;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.xiaomi.gamecenter.sdk.protocol.ProtocolKeys;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$ActionResult;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$DataAction;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;
import com.xiaomi.gamecenter.sdk.ui.MiActivity;

import unnamed.AccountHelper;
import unnamed.EventLogger;
import unnamed.LoginResult;
import unnamed.LoginView;

public class ViewPayLoginDialog extends BaseLayout implements View.OnClickListener {

	/**
	 * Built when the class loads, so ResourceManager must already be initialised, as the
	 * application's onCreate does first.
	 */
	private static final String loginTags[] = new String[] { ResourceManager.getInstance().getString(-360541314)
	 };

	LoginView loginView;

	/**
	 * When false, back is ignored: no result is set and the key is not consumed.
	 */
	boolean cancelable = true;

	private ProgressDialog progressDialog;

	/**
	 * Field initializer, so the handler exists by the time the constructor body posts 90002 to it.
	 */
	Handler handler = new LoginHandler(this);

	private ActionTransfor$DataAction actionData;
	private Bundle extras;
	private AccountHelper accountHelper;

	public ViewPayLoginDialog(Context context, Intent intent) {
		super(context, intent);
		actionData = super.getDataAction();
		if (actionData != null)
			extras = actionData.extras;
		// updateButtons reads extras, so this constructor expects a data action carrying extras.
		updateButtons();
		accountHelper = AccountHelper.getInstance();
		EventLogger.report(getContext(), "gamexm_sdk_login", 1, null);
		handler.sendEmptyMessage(90002);
	}

	/**
	 * 供同包辅助类调用私有方法
	 */
	static void onLoginSuccess(ViewPayLoginDialog dialog, LoginResult result) {
		dialog.onLoginSuccess(result);
	}

	/**
	 * Saves and commits the typed account, then writes user id and session into the extras taken
	 * from the data action; extras must be non-null. Event 5 is reported before finishing with
	 * ACTION_OK, code 0.
	 */
	private void onLoginSuccess(LoginResult result) {
		accountHelper.put(ProtocolKeys.ACCOUNT, loginView.getAccount());
		accountHelper.commit();
		extras.putString(ProtocolKeys.USER_ID, result.getUserId());
		extras.putString(ProtocolKeys.SESSION, result.getSession());

		EventLogger.report(getContext(), "gamexm_sdk_login", 5,
				null);
		setResult(ActionTransfor$ActionResult.ACTION_OK, 0);
		finish(getContext());
	}

	private void setPasswordVisible(boolean mIsVisible) {
		loginView.setPasswordVisible(mIsVisible);
	}

	/**
	 * 供同包辅助类调用私有方法
	 */
	static void setPasswordVisible(ViewPayLoginDialog dialog, boolean mIsVisible) {
		dialog.setPasswordVisible(mIsVisible);
	}

	/**
	 * The extra button is shown only when extras has isButtonShow true and the app info is a weak
	 * account of type online. If isButtonShow is true but app info is null, visibility is left as
	 * the view set it.
	 */
	private void updateButtons() {
		if (extras.getBoolean("isButtonShow")) {
			MiAppInfo appInfo = MiCommplatform.getInstance().getAppInfo();
			if (appInfo != null) {
				if (appInfo.isWeakAccount()
						&& appInfo.getAppType() == MiGameType.online) {
					loginView.setExtraButtonVisible(true);
				} else {
					loginView.setExtraButtonVisible(false);
				}
			}
		} else {
			loginView.setExtraButtonVisible(false);
		}
	}

	/**
	 * 开始登录
	 */
	final void startLogin() {
		showProgress();
		new LoginThread(this).start();
	}

	/**
	 * 取消超时
	 */
	final void cancelTimeout() {
		if (handler.hasMessages(90000)) {
			handler.removeMessages(90000);
		}
	}

	@Override
	protected View createContentView() {
		if (MiCommplatform.getInstance().getAppInfo().getOrientation() == ScreenOrientation.horizontal)
			((Activity) getContext())
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout loginFrame = new RelativeLayout(getContext());
		loginFrame.setBackgroundColor(0xff898989);
		loginFrame.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(
				1340804764));
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(scaleSize(460),
				scaleSize(450));
		layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(loginFrame, layout);
		loginView = new LoginView(getContext(), this);
		RelativeLayout.LayoutParams loginLayout = new RelativeLayout.LayoutParams(scaleSize(460),
				scaleSize(450));
		loginFrame.addView(loginView, loginLayout);
		return relativeLayout;
	}

	@Override
	public void applyConfiguration(Configuration newConfig) {
	}

	@Override
	protected RelativeLayout.LayoutParams createContentLayoutParams() {
		rootLayout.setBackgroundColor(0x50000000);
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		return layout;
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

	/**
	 * Shown once; later calls while the field is set do nothing, and the user cannot cancel it.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			String msg = ResourceManager.getInstance().getString(-1008732472);
			progressDialog = ProgressDialog.show(getContext(), null, msg);
			progressDialog.setCancelable(false);
		}
	}

	/**
	 * Only a showing dialog is dismissed and cleared; errors from dismiss are printed and ignored.
	 */
	final void hideProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {

				progressDialog.dismiss();

				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one used when the register screen is started from onClick; other
		// codes are ignored.
		switch (requestCode) {
		case 1: {
			if (resultCode == android.app.Activity.RESULT_OK) {
				String userName = accountHelper.get(ProtocolKeys.ACCOUNT);
				// Fills the fields from values stored under the account key and reg_password,
				// skipping either when null, then refreshes the inputs.
				String password = accountHelper.get("reg_password");
				if (userName != null) {
					loginView.setAccount(userName);
				}
				if (password != null) {
					loginView.setPassword(password);
				}
				loginView.updateInputs();
			}
			return;
		}
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == loginView.getLoginButtonId()) {
			if (handler.hasMessages(20000)) {
			}
			// Removing any queued 20000 before sending one means rapid taps leave a single login
			// message pending.
			handler.removeMessages(20000);
			handler.sendEmptyMessage(20000);
		} else if (id == loginView.getRegisterButtonId()) {
			if (handler.hasMessages(20000)) {
			}
			// A pending login message is dropped before the register screen opens, so login does
			// not start behind it.
			handler.removeMessages(20000);
			Intent registIntent = new Intent(getContext(),
					com.xiaomi.gamecenter.sdk.ui.MiActivity.class);
			registIntent.putExtra("classKey", "registsubpage");
			registIntent.putExtra("action_request", getDataAction());
			startActivityForResult(getContext(), registIntent, 1);
		} else if (id == loginView.getForgetPasswordButtonId()) {
			// 打点
			EventLogger.report(getContext(), "gamexm_sdk_login",
					3, null);
			Uri rUri = Uri.parse(ResourceManager.getInstance().getString(
					-1065434729));
			Intent intent = new Intent(Intent.ACTION_VIEW, rUri);
			getContext().startActivity(intent);
		} else if (id == loginView.getCloseButtonId()) {
			// Close cancels with code -106, separate from the -12 used for the back key.
			setResult(ActionTransfor$ActionResult.ACTION_CANCEL, -106);
			finish(getContext());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// 点击返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
			setResult(ActionTransfor$ActionResult.ACTION_CANCEL, -12);
			finish(getContext());
			result = true;
		}
		return result;
	}
}
