package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;
import com.selrorio.AdViewLayout;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Natives.ShadowAdManager.class, qualifiers = "w1000dp-h600dp")
public class AdManagerTest {

	/**
	 * Anchor bits for setPosition; combine them with |.
	 */
	static final int LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32;

	Application game;
	RelativeLayout layout;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Application.class).setup().get();
		layout = game.findViewById(R.id.layout);
		Natives.calls.clear();
		// The manager is static, so dispose and set up again to start each test with no ads left
		// from an earlier one.
		AdManager.dispose();
		AdManager.setup();
	}

	View lastChild() {
		return layout.getChildAt(layout.getChildCount() - 1);
	}

	/**
	 * Compares the whole rule array, so an extra rule fails as well as a missing one.
	 */
	static void assertRules(View view, int... verbs) {
		int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
		int[] set = new int[rules.length];
		for (int verb : verbs) {
			set[verb] = RelativeLayout.TRUE;
		}
		assertEquals(Arrays.toString(set), Arrays.toString(rules));
	}

	@Test
	public void bannerAdShowsAtItsPlacement() {
		// Arguments: placement, anchors, then padding left, top, right and bottom, then the y and
		// x offsets.
		AdManager.setPosition(1, RIGHT | BOTTOM, 1, 2, 3, 4, 0, 0);
		AdManager.prepareAd(1, 0, "");
		AdManager.requestAd(1, 0, "");

		View ad = lastChild();
		assertTrue(ad instanceof AdViewLayout);
		assertRules(ad, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		assertEquals(600, ad.getLayoutParams().width);
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(ad.getPaddingLeft(), ad.getPaddingTop(), ad.getPaddingRight(), ad.getPaddingBottom()));

		AdManager.setAdVisibility(1, false);
		assertEquals(View.GONE, ad.getVisibility());
		AdManager.setAdVisibility(1, true);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Each visibility change is also reported to the game, in order.
		assertEquals(Arrays.asList("visibility 1 false", "visibility 1 true"), Natives.calls);
		assertEquals(320, AdManager.getAdWidth(1));
		assertEquals(50, AdManager.getAdHeight(1));
	}

	@Test
	public void offlineBannerOpensTheStoreLink() {
		// The offline banner starts hidden and cannot be clicked until it is shown.
		AdManager.requestOfflineBanner(0);
		ImageView banner = (ImageView) lastChild();
		assertEquals(R.drawable.offline_banner_phone, shadowOf(banner.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(banner.isClickable());

		AdManager.setOfflineBannerVisibility(0, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.performClick();
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/developer?id=ExampleStudio", store.getDataString());
	}

	@Test
	public void forceAdsPromptReportsTheAnswer() throws Exception {
		// The method is not accessible from here, so it is reached by reflection.
		Method show = AdManager.class.getDeclaredMethod("showForceAdsDialog", String.class, String.class, String.class, String.class, boolean.class);
		show.setAccessible(true);
		show.invoke(null, "Ads", "Turn the ads back on?", "Yes", "No", false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Turn the ads back on?", shadowOf(dialog).getMessage());
		// With the last argument false the answer goes to enableAds, with true to purchaseNoAds;
		// positive reports true and negative false.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		show.invoke(null, "Ads", "Buy the game without ads?", "Buy", "Later", true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// purchaseNoAds arrives asynchronously, so wait for it before comparing.
		Natives.await("purchaseNoAds");
		assertEquals(Arrays.asList("enableAds true", "purchaseNoAds false"), Natives.calls);
	}

	@Test
	public void genericBannersMapByTheRoomLeftBesideTheOffset() {
		assertEquals(1000, game.getWindow().getDecorView().getWidth());
		// Spot 7 maps to meta spot 3, a 728 x 90 banner.
		assertEquals(3, AdManager.mapMetaSpot(7));
		assertEquals(728, AdManager.getAdWidth(7));
		assertEquals(90, AdManager.getAdHeight(7));
		// yOffset 0, xOffset 300: 728 no longer fits into 1000 - 300
		AdManager.setPosition(6, TOP, 0, 0, 0, 0, 0, 300);
		assertEquals(0, AdManager.mapMetaSpot(6));
		assertEquals(4, AdManager.mapMetaSpot(4));
		// Spot 4 maps to itself and has no banner width.
		assertEquals(0, AdManager.getAdWidth(4));
	}

	@Test
	public void anchorsPreferLeftAndTopAndCentreWithout() {
		// With all four anchors set, left and top win.
		AdManager.setPosition(0, LEFT | RIGHT | TOP | BOTTOM, 0, 0, 0, 0, 0, 0);
		AdManager.requestAd(0, 0, "");
		assertRules(lastChild(), RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP);
		// With no anchors the ad is centred both ways.
		AdManager.setPosition(1, 0, 0, 0, 0, 0, 0, 0);
		AdManager.requestAd(1, 0, "");
		assertRules(lastChild(), RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL);

		// no position given: top centre; tablet placements get the tablet banner, others none
		AdManager.requestOfflineBanner(3);
		ImageView tablet = (ImageView) lastChild();
		assertRules(tablet, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL);
		assertEquals(R.drawable.offline_banner_tablet, shadowOf(tablet.getDrawable()).getCreatedFromResId());
		int children = layout.getChildCount();
		// Placement 4 gets no offline banner, so no view is added.
		AdManager.requestOfflineBanner(4);
		assertEquals(children, layout.getChildCount());
	}
}
