// Stand-in for the Xiaomi SDK's resource table (a sign-in and billing service, not rebuilt): its
// keys are opaque, so texts come back empty and drawables absent.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceManager {

	private static final ResourceManager instance = new ResourceManager();

	public static void init(Context context) {
	}

	public static ResourceManager getInstance() {
		return instance;
	}

	public String getString(int key) {
		return "";
	}

	public Drawable getDrawable(int key) {
		return null;
	}
}
