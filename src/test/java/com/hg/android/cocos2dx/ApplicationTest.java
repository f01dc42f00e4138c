package com.hg.android.cocos2dx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void renderingResumesOnlyWhenResumedAndFocused() {
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class).setup();
		Application game = controller.get();
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) game.findViewById(R.id.gl_surfaceview);

		game.onWindowFocusChanged(false);
		controller.pause();
		assertTrue(view.isPaused());
		controller.resume();
		assertTrue(view.isPaused());
		game.onWindowFocusChanged(true);
		assertFalse(view.isPaused());

		// A focus event that arrives while paused must not restart rendering.
		controller.pause();
		game.onWindowFocusChanged(true);
		assertTrue(view.isPaused());
	}

	@Test
	public void backIsConsumedOtherKeysAreNot() {
		Application game = Robolectric.buildActivity(Application.class).setup().get();
		// Back is consumed, so the platform does not close the game; menu is passed on.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}
}
