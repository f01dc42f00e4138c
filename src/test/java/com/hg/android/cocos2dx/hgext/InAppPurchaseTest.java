package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;

import com.hg.android.cocos2dx.Application;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Natives.ShadowInAppPurchaseWrapper.class)
public class InAppPurchaseTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(Application.class).setup();
		Natives.calls.clear();
		InAppPurchaseWrapper.setupJavaClient();
	}

	@After
	public void tearDown() {
		InAppPurchaseWrapper.disposeJavaClient();
		// Clears the paid items so they do not carry over into the next test.
		BillingService.clearPaid();
	}

	@Test
	public void paidItemCompletesAndIsRestored() {
		// Marks the item as already bought in the billing double.
		BillingService.setPaid("townsmen.gold");
		InAppPurchaseWrapper.requestPurchase("townsmen.gold");
		InAppPurchaseWrapper.requestRestorePurchases();
		assertEquals(Arrays.asList("complete townsmen.gold", "restore townsmen.gold"), Natives.calls);
	}

	@Test
	public void unpaidPurchaseFailsEachTimeAndBillingIsUnsupported() {
		InAppPurchaseWrapper.requestInAppPurchaseSupported();
		InAppPurchaseWrapper.requestPurchase("townsmen.wood");
		InAppPurchaseWrapper.requestPurchase("townsmen.wood");
		InAppPurchaseWrapper.requestRestorePurchases();
		// Each purchase fails on its own with code 0, and a restore with nothing paid reports
		// nothing.
		assertEquals(Arrays.asList("supported false", "failed townsmen.wood 0", "failed townsmen.wood 0"), Natives.calls);
	}
}
