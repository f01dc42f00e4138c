package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.hg.android.cocos2dx.Application;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Natives.ShadowDialogManager.class)
public class DialogManagerTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(Application.class).setup();
		Natives.calls.clear();
	}

	/** The game's call: showDialog(title, message, textPositive, textNegative, textNeutral, class). */
	static AlertDialog show(String neutral) throws Exception {
		// The method is not accessible from here, so it is reached by reflection.
		Method show = DialogManager.class.getDeclaredMethod("showDialog", String.class, String.class, String.class, String.class, String.class, String.class);
		show.setAccessible(true);
		show.invoke(null, "Quit", "Leave the town?", "Yes", "No", neutral, "");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void dialogReportsTheClickedButton() throws Exception {
		AlertDialog dialog = show("");
		// The buttons are swapped: textPositive sits on the negative button and textNegative on
		// the positive one. The reported index follows the argument order, 0 to 2.
		Button first = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Yes", first.getText());
		first.performClick();
		// The click reaches the game asynchronously, so wait for it.
		assertEquals("dialog 0", Natives.await("dialog"));
	}

	@Test
	public void buttonsReportTheirIndexAndAnEmptyThirdIsLeftOut() throws Exception {
		// An empty neutral text leaves that button hidden.
		assertEquals(View.GONE, show("").getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		show("Later").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Natives.await("dialog 1");
		AlertDialog dialog = show("Later");
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Natives.await("dialog 2");
		assertEquals(Arrays.asList("dialog 1", "dialog 2"), Natives.calls);
	}
}
