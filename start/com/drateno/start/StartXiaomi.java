package com.drateno.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.CardType;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor$DataAction;
import com.xiaomi.gamecenter.sdk.ui.MiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Xiaomi game-center pages, started as the Xiaomi SDK starts them: MiActivity with a classKey
 * and the request's extras. Prints each page and writes its picture to target/screens/.
 * Run: mvn -B -ntp test -Dtest=StartXiaomi -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartXiaomi {

	@Test
	public void pages() throws Exception {
		Bundle login = new Bundle();
		login.putBoolean("isButtonShow", true);
		Bundle pay = new Bundle();
		pay.putBoolean("NeedAuth", true);
		pay.putString("CoinName", "mibi");
		pay.putInt("mili", 6);
		pay.putDouble("userBanlance", 12.5);
		// The copy keeps the other keys; mili becomes a double for the Props page.
		Bundle props = (Bundle) pay.clone();
		props.putDouble("mili", 6);
		Bundle card = new Bundle();
		// A 17-digit number and 18-digit password, lengths that pass the CMCC check.
		card.putParcelable("CardInfo", new CardBuyInfo(CardType.CMCC, "12345678901234567", "123456789012345678", 30));
		// The login page is shown before anyone signs in.
		show("ViewPayLoginDialog", login);
		// signed in, as after the login page, so that the payment pages show the account
		MiCommplatform.getInstance().login("player", "secret");
		show("ViewPayInputPass", pay);
		show("ViewPayInputPassProps", props);
		show("ViewPayForCard", card);
		show("ViewPayLog", new Bundle());
	}

	private static void show(String classKey, Bundle extras) throws Exception {
		Intent intent = new Intent().putExtra("classKey", classKey)
				.putExtra("action_request", new ActionTransfor$DataAction(extras));
		Activity page = Robolectric.buildActivity(MiActivity.class, intent).setup().get();
		// Work posted during creation runs before the picture is taken.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		System.out.println("PAGE " + classKey);
		Start.show(page, page.getWindow().getDecorView());
	}
}
