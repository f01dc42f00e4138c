// Stand-in for the cocos2d-x engine's Java activity (the engine is native and not rebuilt):
// it keeps the running instance, the context and the screen density that the game's code reads.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	public static float screenDensity = 1f;
	private static Cocos2dxActivity instance;
	private static String packageName;

	/**
	 * Unlike cocos2d-x, this builds no GL view and starts no native engine.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		screenDensity = getResources().getDisplayMetrics().density;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T getInstance() {
		return (T) instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static void setPackageName(Activity activity, String name) {
		packageName = name;
	}
}
