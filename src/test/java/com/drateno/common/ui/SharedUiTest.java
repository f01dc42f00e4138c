package com.drateno.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.itemlist.AdapterItem;
import com.drateno.itemlist.ItemAdapter;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.myenum.Yodo1Orientation;
import com.drateno.townsmen7free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void theDialogShowsItsButtonsAndDismissesBeforeTheListenerRuns() {
		boolean[] clicked = new boolean[1];
		// The listener records whether the dialog was already gone when it ran.
		UIUtils.showDialog(activity, "Quit?", "Yes", v -> clicked[0] = !ShadowDialog.getLatestDialog().isShowing(), null, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Quit?", ((TextView) dialog.findViewById(R.id.drateno_dialog_message)).getText().toString());
		// No cancel text, so the cancel button is hidden.
		assertEquals(View.GONE, dialog.findViewById(R.id.drateno_dialog_cancel).getVisibility());
		dialog.findViewById(R.id.drateno_dialog_confirm).performClick();
		assertTrue(clicked[0]);

		UIUtils.showDialog(activity, "Wait", null, null, null, null);
		// With no button texts the whole button row is hidden.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.drateno_dialog_buttons).getVisibility());
	}

	@Test
	public void theLoadingDialogSpinsUntilHidden() {
		UIUtils.showLoadingDialog(activity);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertNotNull(loading.findViewById(R.id.drateno_loading_anim).getAnimation());
		// A second call while one is showing keeps the same dialog rather than opening another.
		UIUtils.showLoadingDialog(activity);
		assertEquals(loading, ShadowDialog.getLatestDialog());

		UIUtils.hideLoadingDialog();
		assertFalse(loading.isShowing());
	}

	@Test
	public void transportErrorsAreToldAndServerErrorsLeftToTheCaller() {
		// Transport codes 10101 and 10104 are handled here, with a toast and true.
		assertTrue(CommonErrorHelper.handleCommonError(activity, new Yodo1SDKResponse(1, false, 10101)));
		assertEquals("网络不可用!", ShadowToast.getTextOfLatestToast());
		assertTrue(CommonErrorHelper.handleCommonError(activity, new Yodo1SDKResponse(1, false, 10104)));
		assertEquals("网络请求失败!", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// A server code such as 40311 is left to the caller: false and no toast.
		assertFalse(CommonErrorHelper.handleCommonError(activity, new Yodo1SDKResponse(1, false, 40311)));
		assertNull(ShadowToast.getLatestToast());

		// showError shows a general toast for any code.
		CommonErrorHelper.showError(activity, new Yodo1SDKResponse(1, false, 40311));
		assertEquals("网络请求错误!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sdkScreensTakeTheSdksOrientation() throws Exception {
		ApiTestSupport.startSdk();
		Yodo1SDK.getInstance().setOrientation(Yodo1Orientation.LANDSCAPE);
		// Each activity reads the SDK's orientation when created; null gives SENSOR.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				Robolectric.buildActivity(Yodo1BaseActivity.class).create().get().getRequestedOrientation());
		Yodo1SDK.getInstance().setOrientation(null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR,
				Robolectric.buildActivity(Yodo1BaseActivity.class).create().get().getRequestedOrientation());
		// Lets the requests started by startSdk finish before the test ends.
		ApiTestSupport.awaitRequests();
	}

	@Test
	public void theItemAdapterCountsDistinctViewTypesAndAsksEachItemForItsView() {
		ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
		// Types 0, 2, 0 hold two distinct values, so the count is 2, not 3.
		for (int type : new int[] { 0, 2, 0 }) {
			items.add(new AdapterItem(activity) {
				@Override
				public View getView(View view) {
					TextView text = new TextView(context);
					text.setText("type " + type);
					return text;
				}

				@Override
				public int getViewType() {
					return type;
				}
			});
		}
		ItemAdapter adapter = new ItemAdapter(activity, items);
		assertEquals(2, adapter.getViewTypeCount());
		assertEquals(2, adapter.getItemViewType(1));
		assertEquals("type 2", ((TextView) adapter.getView(1, null, null)).getText().toString());
	}
}
