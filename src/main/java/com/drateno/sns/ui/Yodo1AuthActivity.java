/*
 * Shows the authorization page in a WebView inside a transparent window with no title bar.
 * onCreate clears session cookies, sets the optional title, wires the back button, and configures
 * the WebView with AuthChromeClient and AuthWebViewClient before loading the URL from the intent.
 * The listener set through setAuthListener is static and shared by every instance. Pressing back
 * finishes the activity and reports code 1 to that listener.
 */
package com.drateno.sns.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateno.common.ui.Yodo1BaseActivity;
import com.drateno.sdk.UIUtils;
import com.drateno.sns.Yodo1SnsAuthListener;

public class Yodo1AuthActivity extends Yodo1BaseActivity implements OnClickListener {

	private WebView webView;
	/**
	 * Static so SnsAuthManage can set it before the activity exists; each call replaces the
	 * previous listener for all instances.
	 */
	static Yodo1SnsAuthListener authListener;
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	
	static void setAuthListener(Yodo1SnsAuthListener listener){
		authListener = listener;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(UIUtils.getResLayout(this, "drateno_auth"));
		
		// Clears session cookies so the page opens without an earlier session's cookies; any
		// failure here is ignored so the page still loads.
		try{
			CookieSyncManager.createInstance(this);
			CookieSyncManager.getInstance().startSync();
			CookieManager.getInstance().removeSessionCookie();
		}catch(Exception e){}
		
		Intent intent = getIntent();
		String url = intent.getStringExtra(EXTRA_URL);
		String title = intent.getStringExtra(EXTRA_TITLE);
		Log.v("Yodo1AuthActivity", "title=" + title);

		// When no title is passed, the title view keeps its layout's default visibility.
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = (TextView) findViewById(UIUtils.getResId(this, "drateno_title"));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		
		ImageView backView = (ImageView) findViewById(UIUtils.getResId(this, "drateno_title_back"));
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		
		// Setup runs once per instance, and onDestroy clears the field after destroying the view.
		if (webView == null) {
			webView = (WebView) findViewById(UIUtils.getResId(this, "drateno_webview"));

			AuthChromeClient webChromeClient = new AuthChromeClient(this);
			webView.setWebChromeClient(webChromeClient);
			AuthWebViewClient wvc = new AuthWebViewClient(this);
			webView.setWebViewClient(wvc);

			// JavaScript and script-opened windows are enabled for the auth page, caching is off
			// so it loads fresh each time, and password saving is turned off.
			WebSettings wSet = webView.getSettings();
			wSet.setSaveFormData(true);
			wSet.setJavaScriptEnabled(true);
			wSet.setSupportZoom(false);
			wSet.setJavaScriptCanOpenWindowsAutomatically(true);
			wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
			wSet.setSavePassword(false);
		}

		webView.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		UIUtils.hideLoadingDialog();
		// Stops loading and destroys the WebView before dropping the reference so no late page
		// callbacks follow.
		webView.stopLoading();
		webView.destroy();
		webView = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		// Ids are resolved by name through UIUtils at runtime, so the click target is compared
		// against that lookup.
		if (viewID == UIUtils.getResId(this, "drateno_title_back")) {
			finish();
			if (authListener!=null) {
				// 1 reports that the user cancelled the authorization
				authListener.onYodo1SnsAuthResult(1);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		View v = findViewById(UIUtils.getResId(this, "drateno_auth_parentview"));
		if (v != null) {
			LayoutParams lp = v.getLayoutParams();
			lp.height = getResources().getDimensionPixelSize(UIUtils.getResDimension(this, "drateno_auth_window_height"));
			lp.width = getResources().getDimensionPixelSize(UIUtils.getResDimension(this, "drateno_auth_window_width"));
			v.invalidate();
		}
	}
}
