/*
 * Screen for paying with a phone top-up card: it shows only a dimmed full-screen layout and a
 * modal progress dialog while other threads do the work. The constructor reads a CardBuyInfo
 * parcel from the action extras and posts message 10000 to its handler; beginAction shows progress
 * and starts a CardInfoThread. Package-level static bridges let other classes in the package reach
 * the private loading and card-check methods, and finishWithResult closes the dialog, records the
 * result and finishes the host.
 */
package com.xiaomi.gamecenter.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.ResourceManager;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.CardType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$ActionResult;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$DataAction;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;

public class ViewPayForCard extends BaseLayout {
	private ProgressDialog progressDialog;

	boolean firstLaunch = true;
	CardBuyInfo cardBuyInfo;

	public ViewPayForCard(Context context, Intent intent) {
		super(context, intent);
		ActionTransfor$DataAction action = getDataAction();
		if (action != null) {
			Bundle bundle = action.extras;
			// The parcel's class must be found by the bundle's class loader, so it is set to the
			// SDK's loader before unparcelling.
			bundle.setClassLoader(MiBuyInfoOnline.class.getClassLoader());
			cardBuyInfo = (CardBuyInfo) bundle.getParcelable("CardInfo");
		}
		handler.sendEmptyMessage(10000);
	}

	/**
	 * Field initializers run after super(...) returns and before the constructor body, so handler
	 * already exists when the constructor posts to it.
	 */
	Handler handler = new CardPayHandler(this);

	/**
	 * 供同包辅助类调用私有方法
	 */
	static void startLoad(ViewPayForCard card, String orderNum) {
		card.startLoad(orderNum);
	}

	private void startLoad(String orderNum) {
		new CardOrderThread(this, orderNum).start();
	}

	/**
	 * Checks lengths only, per operator. CMCC accepts number/password lengths 17/18, 16/17, 16/21
	 * and 10/8; UNICOM needs 15/19 and TELCOM 19/18. Any other pair or card type gives false, e.g.
	 * a 12-digit CMCC number falls through the UNICOM and TELCOM branches and returns false. Null
	 * strings throw.
	 */
	private boolean validateCard(CardType cardType, String cardNum,
			String cardPass) {
		int numLen = cardNum.length();
		int passLen = cardPass.length();
		boolean numValid = false;
		if (cardType == CardType.CMCC) {
			if (numLen < 10)
				return numValid;
			if (numLen == 17) {
				if (passLen == 18)
					numValid = true;
				return numValid;
			}
			if (numLen == 16) {
				if (passLen == 17 || passLen == 21)
					numValid = true;
				return numValid;
			}
			if (numLen == 10) {
				if (passLen == 8)
					numValid = true;
				return numValid;
			}
		}
		if (cardType == CardType.UNICOM) {
			if (numLen != 15 || passLen != 19)
				return numValid;
			else
				numValid = true;
		} else if (cardType == CardType.TELCOM) {
			if (numLen != 19 || passLen != 18)
				return numValid;
			else
				numValid = true;
		}
		return numValid;
	}

	/**
	 * 供同包辅助类调用私有方法
	 */
	static boolean access$600(ViewPayForCard card, CardType cardType,
			String cardNum, String cardPass) {
		return card.validateCard(cardType, cardNum, cardPass);
	}

	/**
	 * The dialog is dismissed before finishing so it is not left attached to a closing host.
	 */
	final void finishWithResult(ActionTransfor$ActionResult result, int resultCode) {
		hideProgress();
		setResult(result, resultCode);
		finish(getContext());
	}

	/**
	 * 开始充值
	 */
	static void startCardPay(String orderNum, String cardNum, String cardPass,
			String amount) {
		new CardPayThread(orderNum, cardPass, cardNum, amount).start();
	}

	@Override
	protected View createContentView() {
		if (MiCommplatform.getInstance().getAppInfo().getOrientation() == ScreenOrientation.horizontal)
			((Activity) getContext())
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		return relativeLayout;
	}

	final void beginAction() {
		showProgress();
		new CardInfoThread(this).start();
	}

	@Override
	public void applyConfiguration(Configuration newConfig) {
	}

	@Override
	protected RelativeLayout.LayoutParams createContentLayoutParams() {
		this.rootLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Creates the dialog only once; repeated calls while the field is set do nothing, and the user
	 * cannot cancel it.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			String msg = ResourceManager.getInstance().getString(-1821407246);
			progressDialog = ProgressDialog.show(getContext(), null, msg);
			progressDialog.setCancelable(false);
		}
	}

	@Override
	protected void setupHeader() {
		header.setVisibility(View.GONE);
	}

	/**
	 * Clears the field only when the dialog was showing; any exception from dismiss is printed and
	 * ignored.
	 */
	private void hideProgress() {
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
	protected void initTitleBar() {
	}

	@Override
	protected void initBottomBar() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so back presses are not consumed here.
		return false;
	}
}
