package com.hg.android.cocos2dx.hgext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records the native callbacks the game receives (the natives are no-ops under Robolectric). */
public class Natives {

	/**
	 * A copy-on-write list lets await iterate over a snapshot while shadows append from other
	 * threads, so appending during the loop cannot throw ConcurrentModificationException.
	 */
	public static final List<String> calls = new CopyOnWriteArrayList<String>();

	/** Runs the main looper until a recorded call starts with the prefix; answers that call. */
	static String await(String prefix) throws InterruptedException {
		// 500 rounds with a 10 ms sleep bound the wait to about 5 s plus looper time. After that
		// the wait fails and lists every call recorded.
		for (int i = 0; i < 500; i++) {
			// Callbacks posted to the main looper are recorded only once it runs, so each round
			// idles it before scanning.
			shadowOf(Looper.getMainLooper()).idle();
			for (String call : calls) {
				if (call.startsWith(prefix)) {
					return call;
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no call " + prefix + " in " + calls);
	}

	@Implements(AdManager.class)
	public static class ShadowAdManager {
		@Implementation
		protected void jniOnAdVisibilityChanged(int spot, boolean visible) {
			calls.add("visibility " + spot + " " + visible);
		}

		@Implementation
		protected void jniOnRequestEnableAds(boolean enabled) {
			calls.add("enableAds " + enabled);
		}

		@Implementation
		protected void jniOnRequestPurchaseNoAds(boolean on) {
			calls.add("purchaseNoAds " + on);
		}
	}

	@Implements(DialogManager.class)
	public static class ShadowDialogManager extends ShadowActivity {
		@Implementation
		protected void jniOnDialogClicked(int index) {
			calls.add("dialog " + index);
		}
	}

	@Implements(InAppPurchaseWrapper.class)
	public static class ShadowInAppPurchaseWrapper {
		@Implementation
		protected void jniOnCompleteTransaction(String product) {
			calls.add("complete " + product);
		}

		@Implementation
		protected void jniOnFailedTransaction(String product, int errorCode) {
			// Both this shadow and the Facebook one record "failed ...", so await("failed") can
			// match either one.
			calls.add("failed " + product + " " + errorCode);
		}

		@Implementation
		protected void jniOnRestoreTransaction(String product) {
			calls.add("restore " + product);
		}

		@Implementation
		protected void jniOnInAppPurchaseSupported(boolean supported) {
			calls.add("supported " + supported);
		}
	}

	@Implements(CCFacebook.class)
	public static class ShadowCCFacebook {
		@Implementation
		protected static void jniOnRequestSuccess(int type, int id, String data) {
			calls.add("success " + type + " " + id + " " + data);
		}

		@Implementation
		protected static void jniOnRequestFailed(int type, int id, int errorCode, String message) {
			calls.add("failed " + type + " " + id + " " + errorCode + " " + message);
		}
	}
}
