package com.xiaomi.gamecenter.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.CardType;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.protocol.LoginUser;
import com.xiaomi.gamecenter.sdk.protocol.ProtocolKeys;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$DataAction;
import com.xiaomi.gamecenter.sdk.ui.BaseLayout;
import com.xiaomi.gamecenter.sdk.ui.MiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class XiaomiPagesTest {

	/** Starts MiActivity on the page classKey with the request's extras, as the SDK does. */
	static MiActivity open(String classKey, Bundle extras) {
		// classKey selects the page; the request's extras travel wrapped in the action_request
		// parcelable.
		Intent intent = new Intent().putExtra("classKey", classKey)
				.putExtra("action_request", new ActionTransfor$DataAction(extras));
		MiActivity activity = Robolectric.buildActivity(MiActivity.class, intent).setup().get();
		// Work posted while the page was created runs before the test looks at it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Polls up to 250 times with 20 ms sleeps, about 5 s. The final assert fails if the condition
	 * is still false.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static View find(View view, String text) {
		return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
	}

	/**
	 * Depth-first search in pre-order that returns the first match, or null when nothing matches.
	 * Text matching is exact.
	 */
	static View find(View view, Predicate<View> wanted) {
		if (wanted.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int resultCode(Activity activity) {
		// Answers 0 when the result intent carries no result code.
		return shadowOf(activity).getResultIntent().getIntExtra(BaseLayout.EXTRA_RESULT_CODE, 0);
	}

	@Test
	public void loginPageRegistersSignsInTheAccountAndRemembersIt() throws Exception {
		MiActivity activity = open("ViewPayLoginDialog", new Bundle());
		ViewPayLoginDialog page = (ViewPayLoginDialog) activity.getPage();
		// register opens the SDK's registration page; the new account and its password come back
		click(activity, page.loginView.getRegisterButtonId());
		ShadowActivity.IntentForResult register = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("registsubpage", register.intent.getStringExtra("classKey"));
		// Runs the registration page itself, then hands its result code back to the login activity
		// as the result of that request, with no data.
		MiActivity registration = Robolectric.buildActivity(MiActivity.class, register.intent).setup().get();
		shadowOf(activity).receiveResult(register.intent, shadowOf(registration).getResultCode(), null);
		String account = page.loginView.getAccount();
		assertFalse(account.isEmpty());
		assertFalse(page.loginView.getPassword().isEmpty());
		click(activity, page.loginView.getLoginButtonId());
		// Login ends asynchronously, so the test waits for the activity to finish.
		waitFor(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		ActionTransfor$DataAction answer = shadowOf(activity).getResultIntent().getParcelableExtra("action_request");
		assertFalse(answer.extras.getString(ProtocolKeys.USER_ID).isEmpty());
		assertNotNull(answer.extras.getString(ProtocolKeys.SESSION));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(account, LoginUser.getCurrent().getAccountName());
		// the next login page starts with the remembered account
		assertEquals(account, ((ViewPayLoginDialog) open("ViewPayLoginDialog", new Bundle()).getPage()).loginView.getAccount());
	}

	@Test
	public void loginPageChecks() throws Exception {
		Bundle extras = new Bundle();
		extras.putBoolean("isButtonShow", true);
		MiActivity activity = open("ViewPayLoginDialog", extras);
		ViewPayLoginDialog page = (ViewPayLoginDialog) activity.getPage();
		assertEquals(View.GONE, find(page.loginView, "Quick start").getVisibility());
		// These settings live on the platform singleton and carry over to every later open in this
		// test; after them Quick start shows.
		MiCommplatform.getInstance().getAppInfo().setAppType(MiGameType.online);
		MiCommplatform.getInstance().getAppInfo().setWeakAccount(true);
		activity = open("ViewPayLoginDialog", extras);
		page = (ViewPayLoginDialog) activity.getPage();
		assertEquals(View.VISIBLE, find(page.loginView, "Quick start").getVisibility());

		// a refused login (no password) leaves the form open, the progress and timeout gone
		page.loginView.setAccount("alice");
		click(activity, page.loginView.getLoginButtonId());
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
		assertFalse(page.handler.hasMessages(90000));

		click(activity, page.loginView.getForgetPasswordButtonId());
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

		// close and back cancel with their codes
		click(activity, page.loginView.getCloseButtonId());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals(-106, resultCode(activity));
		MiActivity other = open("ViewPayLoginDialog", new Bundle());
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(-12, resultCode(other));
	}

	@Test
	public void paymentPasswordPagesShowTheOrderAndComeBackUnpaid() throws Exception {
		MiCommplatform.getInstance().login("alice", "secret");
		for (String key : new String[] { "ViewPayInputPass", "ViewPayInputPassProps" }) {
			Bundle extras = new Bundle();
			extras.putBoolean("NeedAuth", true);
			extras.putString("CoinName", "coins");
			// The Props page takes mili as a double and the other page as an int, which is why the
			// amount reads "6.0" against "6".
			if (key.endsWith("Props")) {
				extras.putDouble("mili", 6);
			} else {
				extras.putInt("mili", 6);
			}
			extras.putDouble("userBanlance", 12.5);
			MiActivity activity = open(key, extras);
			View root = activity.getWindow().getDecorView();
			assertNotNull(find(root, key.endsWith("Props") ? "Amount: 6.0 coins" : "Amount: 6 coins"));
			assertNotNull(find(root, "Balance: 12.5 coins"));
			assertNotNull(find(root, "Account: alice"));

			View confirm = find(root, "Confirm");
			confirm.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Confirm is already disabled after the click, before the page finishes.
			assertFalse(confirm.isEnabled());
			waitFor(activity::isFinishing);
			assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
			assertEquals(MiCommplatform.UNPAID, resultCode(activity));

			MiActivity cancelled = open(key, extras);
			cancelled.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(-12, resultCode(cancelled));
		}
	}

	static MiActivity payByCard(CardType type, String number, String password) throws Exception {
		Bundle extras = new Bundle();
		extras.putParcelable("CardInfo", new CardBuyInfo(type, number, password, 30));
		MiActivity activity = open("ViewPayForCard", extras);
		waitFor(activity::isFinishing);
		return activity;
	}

	@Test
	public void cardPaymentPageComesBackUnpaid() throws Exception {
		MiActivity activity = payByCard(CardType.CMCC, "12345678901234567", "123456789012345678");
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals(MiCommplatform.UNPAID, resultCode(activity));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A 3-digit number and password come back as CARD_INVALID.
		assertEquals(CardPayHandler.CARD_INVALID, resultCode(payByCard(CardType.TELCOM, "123", "456")));
	}

	@Test
	public void cardLengthsPerType() throws Exception {
		// This page finishes at once on empty card data; it serves only as the receiver for the
		// length check.
		ViewPayForCard page = (ViewPayForCard) payByCard(CardType.UNICOM, "", "").getPage();
		// Each row holds the type, the number length, the password length and the expected result.
		// For example, CMCC with 17 and 18 digits passes, and 17 and 17 fails.
		Object[][] cases = { { CardType.CMCC, 17, 18, true }, { CardType.CMCC, 16, 17, true }, { CardType.CMCC, 16, 21, true },
				{ CardType.CMCC, 10, 8, true }, { CardType.CMCC, 17, 17, false }, { CardType.CMCC, 9, 8, false },
				{ CardType.CMCC, 12, 8, false }, { CardType.UNICOM, 15, 19, true }, { CardType.UNICOM, 15, 18, false },
				{ CardType.TELCOM, 19, 18, true }, { CardType.TELCOM, 18, 18, false } };
		for (Object[] c : cases) {
			// On failure the row is printed as the message. repeat builds digit strings of the
			// given lengths.
			assertEquals(java.util.Arrays.toString(c), c[3], ViewPayForCard.access$600(page, (CardType) c[0],
					"1".repeat((Integer) c[1]), "2".repeat((Integer) c[2])));
		}
	}

	@Test
	public void payLogPageListsItsRowsAndOpensTheTitleMenu() {
		MiActivity activity = open("ViewPayLog", new Bundle());
		ViewPayLog page = (ViewPayLog) activity.getPage();
		View root = activity.getWindow().getDecorView();
		ListView list = (ListView) find(root, v -> v instanceof ListView);
		assertEquals(20, list.getAdapter().getCount());
		// The title text opens the menu popup; clicking the popup's content closes it again.
		find(root, "全部消费记录").performClick();
		assertTrue(page.popup.isShowing());
		page.popup.getContentView().performClick();
		assertFalse(page.popup.isShowing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}
}
