package com.drateno.start;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host gap: Robolectric's ActivityGroup answers no current activity; the group's own
 * LocalActivityManager holds the running child.
 */
@Implements(ActivityGroup.class)
public class ShadowLocalActivityGroup extends ShadowActivity {

	/**
	 * Robolectric injects the group this shadow stands for.
	 */
	@RealObject
	private ActivityGroup group;

	@Implementation
	protected Activity getCurrentActivity() {
		// Answers the child running in the group's own manager instead of the shadow's default.
		return group.getLocalActivityManager().getCurrentActivity();
	}
}
