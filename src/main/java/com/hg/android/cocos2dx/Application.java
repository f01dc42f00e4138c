/*
 * Hosts the cocos2d-x GL surface view in an activity and exposes the created instance statically.
 * Two flags gate resuming the GL view: onPause sets one and onResume clears it, while window focus
 * sets or clears the other. As a result, resumeApplication resumes rendering only when the
 * activity is both resumed and focused. Resume and activity results are passed on to
 * CCFacebook.mFacebook when it is set.
 */
package com.hg.android.cocos2dx;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hg.android.cocos2dx.hgext.CCFacebook;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Application extends Cocos2dxActivity {

	/**
	 * Assigned in onCreate, so getInstance and getApplicationInstance return null before that.
	 */
	private static Application instance = null;

	private Cocos2dxGLSurfaceView mGLView;
	public boolean resumeWaitForFocus = false;
	public boolean resumeWaitForResume = false;

	public static Activity getInstance() {
		return getApplicationInstance();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		instance = this;

		// Tells the device to change stream sound output to constantly be for music.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		setContentView(R.layout.main);
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.gl_surfaceview);
		mGLView.setTextField((Cocos2dxEditText)findViewById(R.id.textField));

		mGLView.onWindowFocusChanged(true);
		// getActionBar exists only from Honeycomb on, so older devices skip hiding it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && getActionBar() != null) {
			getActionBar().hide();
		}
	}

	public static void setupResourcePath(Activity act, String packageName) {
		setPackageName(act, packageName);
	}

	public static Application getApplicationInstance() {
		return instance;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Set before pausing so that a focus gain while paused cannot resume the view.
		resumeWaitForResume = true;
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (CCFacebook.mFacebook != null)
			CCFacebook.mFacebook.extendAccessTokenIfNeeded(this, null);
		resumeWaitForResume = false;
		resumeApplication();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Losing focus also holds the view back; for example, onResume while another window has
		// focus leaves the view paused until focus returns.
		resumeWaitForFocus = !hasFocus;
		resumeApplication();
	}

	private void resumeApplication() {
		if (resumeWaitForResume || resumeWaitForFocus)
			return;
		mGLView.onResume();
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// The back key is consumed and does nothing, and every other key returns false without
		// reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (CCFacebook.mFacebook != null)
			CCFacebook.mFacebook.authorizeCallback(requestCode, resultCode, data);
	}
}
