package com.drateno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

	@Test
	public void aSavedResponseIsReadBackByNameAndReplacedBySavingAgain() {
		Context context = RuntimeEnvironment.getApplication();
		// A name never saved gives null.
		assertNull(SDKUtils.loadSavedResponse(context, "more_games"));

		SDKUtils.saveResponse(context, "more_games", "{\"games\":[]}");
		// A quote in the name is stored and read back like any other character.
		SDKUtils.saveResponse(context, "it's", "{\"quoted\":true}");
		// Saving again under a name replaces the earlier response.
		SDKUtils.saveResponse(context, "more_games", "{\"games\":[1]}");

		assertEquals("{\"games\":[1]}", SDKUtils.loadSavedResponse(context, "more_games"));
		assertEquals("{\"quoted\":true}", SDKUtils.loadSavedResponse(context, "it's"));
	}
}
