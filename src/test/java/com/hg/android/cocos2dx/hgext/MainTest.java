package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherShowsTheGameScreen() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

		Activity child = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(child instanceof Application);
		assertEquals(0, Main.gameOrientation);
		ViewGroup content = main.findViewById(android.R.id.content);
		assertSame(child.getWindow().getDecorView(), content.getChildAt(0));
		assertTrue(child.findViewById(R.id.gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(child.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		assertNotNull(child.findViewById(R.id.layout));
	}
}
