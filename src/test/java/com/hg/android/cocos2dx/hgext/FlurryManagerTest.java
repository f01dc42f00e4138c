package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;

import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlurryManagerTest {

	@Test
	public void sessionEventsReachTheAnalytics() {
		FlurryManager.setup();
		FlurryManager.startFlurrySession("FLURRYKEY");
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("level", "3");
		FlurryManager.logEvent("level_start");
		FlurryManager.logEvent("level_end", parameters);
		FlurryManager.logEvent("shop", true);
		FlurryManager.endTimedEvent("shop");
		FlurryManager.endFlurrySession();
		FlurryManager.dispose();
		// The analytics double records only events: a timed event gets "(timed)" and its end "end
		// <name>". Session start, session end and setup add no entries.
		assertEquals(Arrays.asList("level_start", "level_end {level=3}", "shop (timed)", "end shop"), FlurryAgent.events);
	}
}
