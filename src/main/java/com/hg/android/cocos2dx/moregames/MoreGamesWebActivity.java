/*
 * Shows a "more games" page in a WebView together with an image button that leads back to the
 * game. onCreate sets the orientation, creates an optional listener named in resources, lays out
 * the button and the web view, then loads either a plain URL or the local zip cache. In the cache
 * case it starts CacheDownloadThread, which uses download, computeMd5, getCachedHash and the cache
 * directory defined here. The button calls onWebviewButton, which lets the listener handle the
 * click or else starts the configured game activity and finishes this one.
 */
package com.hg.android.cocos2dx.moregames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgutil.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MoreGamesWebActivity extends Activity {
    private WebView webView;
    /**
     * Null when the resource says "none" or the class could not be created; every use checks for
     * null first.
     */
    private MoreGamesActivityListener mgListener;
    public final static String TAG = "MoreGames";

    public final static String CACHE_SUBDIR = "moregames";
    /**
     * True from onStart until the next onResume.
     */
    private boolean mJustStarted = true;

    /**
     * Returns true only when the device name starts with R800 and the manufacturer string matches
     * exactly; any exception while reading the build fields counts as no match.
     */
    public static boolean is_SonyEricsson_XPeriaPlay() {
        boolean device = false;
        boolean manu = false;
        try {
            device = android.os.Build.DEVICE.startsWith("R800");
            manu =android.os.Build.MANUFACTURER.equals("Sony Ericsson") ; 
            if (device && manu) {
                return true;
            } else {
                return false;
            }
	} catch (Exception e) {
	    //No xperiplay
		return false;
	}
    }

	@SuppressWarnings("unchecked")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean bootstrapSuccess = false;
		// Drives the drawable choice and the layout rules below; portrait decides whether the
		// button goes on top or on the right.
		boolean xperiaPlay = false;
		boolean portrait = false;
		String xperiaplay_moregames_webview_activity_orientation=getString(R.string.xperiaplay_moregames_webview_activity_orientation);
		// The device override comes first; in that branch bootstrapSuccess stays false, so the
		// size calculation below uses landscape proportions.
		if ( is_SonyEricsson_XPeriaPlay() && xperiaplay_moregames_webview_activity_orientation.equals("landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			xperiaPlay = true;
		} else
		// Bootstrap: check if cache is available and set orientation accordingly
		if (isCacheAvailable()) {
			String orientation = getString(R.string.moregames_webview_source_orientation);
			if (orientation.equals("portrait")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bootstrapSuccess = true;
				portrait = true;
			} else if (orientation.equals("landscape")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				bootstrapSuccess = true;
			} else {
				// An unrecognized value falls back to portrait.
				Log.w(TAG, "Unknown orientation: " + orientation);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bootstrapSuccess = true;
				portrait = true;
			}
		}

		// Makes the volume keys control media volume while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		String classname = getResources().getString(R.string.moregames_webview_activity_listener);
		// The named class needs a public no-argument constructor and must implement
		// MoreGamesActivityListener; any failure is logged and leaves the default behavior in
		// place.
		if (!"none".equals(classname)) {
			try {
				mgListener = (MoreGamesActivityListener)Class.forName(classname).newInstance();
			} catch (ClassCastException e) {
				mgListener = null;
				Log.e(TAG, "The listener defined by moregames_webview_activity_listener must " +
						"implement MoreGamesActivityListener or set to none", e);
			} catch (ClassNotFoundException e) {
				mgListener = null;
				Log.e(TAG, "Cannot find listener class: " + classname, e);
			} catch (IllegalAccessException e) {
				mgListener = null;
				Log.e(TAG, "Cannot access listener class: " + classname, e);
			} catch (InstantiationException e) {
				mgListener = null;
				Log.e(TAG, "Cannot create listener class instance (Classname: " + classname + ")", e);
			}
		}

		RelativeLayout viewLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams wvpars = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewLayout.setLayoutParams(wvpars);
		
		//Button

		ImageButton button = new ImageButton(this);
		Drawable d = null;
		if ( is_SonyEricsson_XPeriaPlay() && xperiaPlay)
			 d = getResources().getDrawable( R.drawable.land_moregames_button ); 
		else
			d = getResources().getDrawable( R.drawable.moregames_button ); 
		
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Takes the longer and shorter screen sides and arranges them for the intended
        // orientation, whatever the current rotation. A 480x800 display gives 480 by 800 in
        // portrait and 800 by 480 otherwise.
        int width = 0, height = 0;
        if (!bootstrapSuccess) {
            width = Math.max(dm.widthPixels, dm.heightPixels);
            height = Math.min(dm.widthPixels, dm.heightPixels);
        } else {
            if (portrait) {
                width = Math.min(dm.widthPixels, dm.heightPixels);
                height = Math.max(dm.widthPixels, dm.heightPixels);
            } else {
                width = Math.max(dm.widthPixels, dm.heightPixels);
                height = Math.min(dm.widthPixels, dm.heightPixels);
            }
        }
		
		int im_width=d.getIntrinsicWidth();
	    int im_height=d.getIntrinsicHeight();		
	    
	    // scale the button to the full screen width (portrait) or height (landscape), keeping its aspect ratio
	    RelativeLayout.LayoutParams pars;
	    // Example: a 100x40 drawable on a 480-wide portrait screen gets height round(40*480/100) =
	    // 192. In landscape with height 480, a 40x100 drawable gets width 192 and is pinned to the
	    // right edge.
	    if (portrait) //portrait
	    {   
	        int newWidth = width;
	        int newHeight = Math.round((float)(im_height*width)/im_width);
	    	pars = new RelativeLayout.LayoutParams(newWidth, newHeight);
	    }
	    else
	    {   
	        int newWidth = Math.round((float)(im_width*height)/im_height);
	        int newHeight = height;
	    	pars = new RelativeLayout.LayoutParams(newWidth, newHeight);
	    	pars.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    }
        // The id lets the web view's layout rule refer to the button.
        if ( is_SonyEricsson_XPeriaPlay() && xperiaPlay)
            button.setId(R.id.land_moregames_button);
        else
            button.setId(R.id.moregames_button);
        
		button.setLayoutParams(pars);
		button.setBackgroundDrawable(d);
		button.setOnClickListener(new ButtonClickListener(this));
		viewLayout.addView(button);

		//webview
		webView = new WebView(this);
		RelativeLayout.LayoutParams wvpars1 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The web view fills the remaining space, beside or below the button to match the
		// placement chosen above.
		if ( is_SonyEricsson_XPeriaPlay() && xperiaPlay)
			wvpars1.addRule(RelativeLayout.LEFT_OF, R.id.land_moregames_button);
		else if (portrait)
			wvpars1.addRule(RelativeLayout.BELOW, R.id.moregames_button);
		else
			wvpars1.addRule(RelativeLayout.LEFT_OF, R.id.moregames_button);
		
		webView.setLayoutParams(wvpars1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollbarOverlay(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setWebViewClient(new MoreGamesWebViewClient(this));
		viewLayout.addView(webView);
		
		setContentView(viewLayout);

		// A listener whose onCreate returns true has loaded content itself; an exception counts as
		// false, so default loading still happens.
		boolean processed = false;
		if (mgListener != null) {
			try {
				processed = mgListener.onCreate(webView);
			} catch (Exception e) {
				processed = false;
				Log.e(TAG, "Error in MoreGamesActivityListener:onCreate(), continue normal processing", e);
			}
		}

		if (!processed) {
			// load webpage
			String url = Configuration.getMoregamesUrl();
			if (url != null) {
				// The configured URL is used as a format pattern, with the package name as its
				// argument and US locale formatting.
				url = String.format(java.util.Locale.US, url, getPackageName());
			} else {
				url = getResources().getString(R.string.moregames_webview_url_prefix, getPackageName());
			}
			
			// When there is no cache yet, the player goes straight to the game, but the thread
			// still runs so a later visit can show the cache.
			if (url.toLowerCase().endsWith(".zip")) {
				// if no cache exists, switch to game immediately, otherwise stay.
				if (!loadWebViewWithCache()) {
					onWebviewButton(null);
				}
				new CacheDownloadThread(this, url).start();
			} else {
				loadWebViewWithUrl(url);
			}
		}
	}

	@Override
	protected void onStart() {
	    super.onStart();
	    mJustStarted = true;
	}

	@Override
	protected void onResume() 
	{
	    super.onResume();
	    if (mJustStarted) {
	        mJustStarted = false;
	    }
	}    
	/**
	 * Only index.html is checked; the md5 file plays no part here.
	 */
	private boolean isCacheAvailable() {
    	final File cacheDir = getMoreGamesCacheDir();
    	if (cacheDir.exists()) {
    		final File start = new File(cacheDir, "index.html");
    		if (start.exists()) {
    			return true;
    		}
    	}
        
        return false;
	}

	private boolean loadWebViewWithUrl(String url) {
		webView.loadUrl(url);
		return true;
	}
	
	private boolean loadWebViewWithCache() {
		if (!isCacheAvailable()) {
			return false;
		}

		// load webpage using meta-refresh
		String url = "index.html?source=" + getPackageName();
		String html = "<html><head><meta http-equiv=\"refresh\" content=\"0 ; URL=" + url +
		              "\"></head><body style=\"background-image: url('back.gif');\"></body></html>";
		// Using the cache directory as base URL makes index.html and back.gif resolve to the
		// cached files.
		webView.loadDataWithBaseURL("file://" + getMoreGamesCacheDir() + "/", html, "text/html", "UTF-8", null);
		return true;
	}

	/**
	 * The view argument is not read; onCreate passes null. When the listener returns false or
	 * throws, this sets the game orientation from resources and starts the game activity. If that
	 * class can't be found, the error is logged and this screen stays open.
	 */
	final void onWebviewButton(View v) {
		boolean processed = false;
		if (mgListener != null) {
			try {
				processed = mgListener.onWebviewButton(this);
			} catch (Exception e) {
				processed = false;
				Log.e(TAG, "Error in MoreGamesActivityListener:onWebviewButton(), continue normal processing", e);
			}
		}
		if (!processed) {
			final String classname = getResources().getString(R.string.moregames_webview_game_activity_class);
			try {
				// Same device override as in onCreate, so the game also starts in landscape on
				// that device.
				String xperiaplay_moregames_webview_activity_orientation=getString(R.string.xperiaplay_moregames_webview_activity_orientation);
				if ( is_SonyEricsson_XPeriaPlay() && xperiaplay_moregames_webview_activity_orientation.equals("landscape")) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					String orientation = getString(R.string.moregames_webview_game_orientation);
					if (orientation.equals("portrait")) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					} else if (orientation.equals("landscape")) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					} else {
						Log.w(TAG, "Unknown orientation: " + orientation);
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				}
				
				@SuppressWarnings("unchecked")
				Class<Activity> clazz = (Class<Activity>) (Class.forName(classname));
				startActivity(new Intent(this,clazz));
				// Finishing removes this screen, so back from the game doesn't return here.
				finish();
			} catch (ClassNotFoundException e) {
				Log.e(TAG, "Cannot find game activity class: " + classname, e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mgListener != null) {
			// Disposed once and cleared, so later calls skip the listener.
			mgListener.dispose();
			mgListener = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the web view's history and only falls through to the default handling
		// when there is no page to go back to.
		if ((webView != null) && (keyCode == KeyEvent.KEYCODE_BACK) &&  
				webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * @return the directory for cached moregames content, which may not exist, yet.
	 */
	final File getMoreGamesCacheDir() {
		// Builds a new File on every call; the directory is created only by CacheDownloadThread.
		return new File(getCacheDir(), CACHE_SUBDIR);
	}

	/**
	 * @return the locally cached md5 hash of the moregames content, or an empty string if no cached data available.
	 */
	public String getCachedHash() {
		// A missing directory, a missing md5 file or a read error all give an empty string.
		File cacheDir = getMoreGamesCacheDir();
		if (!cacheDir.exists()) {
			return "";
		} else {
			try {
				FileInputStream in = new FileInputStream(new File(cacheDir, "md5"));
				byte[] bytes = readFromStream(in);
				in.close();
				return new String(bytes).toLowerCase().trim();
			} catch (IOException e) {
				Log.e(TAG, "get cached hash", e);
				return "";
			}
		}
	}

	/**
	 * Reads until read returns 0 or -1 and keeps the whole stream in memory.
	 */
	private byte[] readFromStream(InputStream stream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] temp = new byte[1024];
		int length;
		while ((length = stream.read(temp)) > 0) {
			out.write(temp, 0, length);
		}
		byte[] bytes = out.toByteArray();
		out.close();
		return bytes;
	}

	/**
	 * @param urlStr
	 * @return the downloaded file, or null if download failed.
	 */
	final byte[] download(String urlStr) {
		HttpURLConnection connection = null;
		try {
			// An error HTTP status makes getInputStream throw an IOException, which ends in null
			// like any other failure.
			URL url = new URL(urlStr);
			connection = (HttpURLConnection)url.openConnection();
			connection.setRequestMethod("GET");
			connection.connect();
			InputStream in = connection.getInputStream();
			
			byte[] bytes = readFromStream(in);
			in.close();
			return bytes;
	    } catch (java.io.IOException e) {
	    	Log.e(TAG, TAG + " WebActivity: download " + urlStr, e);
			return null;
	    } finally {
	    	// also closes the stream when reading it failed
	    	if (connection != null)
	    		connection.disconnect();
	    }
	}

	/**
	 * @param data
	 * @return the computed md5 hash in lower case, or empty string if unable to compute hash.
	 */
	final String computeMd5(byte[] data) {
		try {
			// The 16-byte digest becomes 32 hex characters; %02x writes each byte as two
			// lower-case digits, for example 10 as "0a" and -1 as "ff".
			MessageDigest m = MessageDigest.getInstance("MD5");
	        m.update(data);
	        StringBuilder b = new StringBuilder();
	        for (byte out : m.digest()) {
	        	b.append(String.format("%02x", out));
	        }
	        return b.toString();
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "compute MD5 Hash", e);
			return "";
		}
	}
}
