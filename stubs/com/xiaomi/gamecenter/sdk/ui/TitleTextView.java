// Stand-in for the Xiaomi SDK's page title (a sign-in and billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.ui;

import android.content.Context;
import android.widget.TextView;

public class TitleTextView extends TextView {

	public TitleTextView(Context context) {
		super(context);
	}
}
