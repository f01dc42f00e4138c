// Stand-in for the Baidu ad SDK's landing page (an ad service, not rebuilt): shows the ad's link
// (extra curl) in a web view.
package com.baidu.mobads;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("curl"));
	}
}
