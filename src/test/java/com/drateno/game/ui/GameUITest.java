package com.drateno.game.ui;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drateno.ApiTestSupport;
import com.drateno.localization.Yodo1Tools;
import com.drateno.sdk.Build;
import com.drateno.sdk.SDKUtils;
import com.drateno.webapi.GamesApi;
import com.drateno.webapi.GamesApi.Release;
import com.drateno.widget.WorkSpace;
import com.hg.android.cocos2dx.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the update and more-games screens of Yodo1GameUI against the test server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameUITest {
	private Activity activity;
	private final List<Integer> results = new ArrayList<Integer>();

	@Before
	public void startSdk() throws Exception {
		ApiTestSupport.startServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Yodo1Tools.getInstance().drateno_init(activity);
		awaitRequests();
	}

	@After
	public void reset() {
		GamesApi.reset();
		// Both calls drop a repeat within a second of the last one. Zeroing the times lets the
		// next test's first call through.
		Yodo1GameUI.lastUpdateClickTime = Yodo1GameUI.lastMoreGamesClickTime = 0;
	}

	/** Checks for an update (as a second after the last call) and opens the screen the check starts. */
	private Yodo1AppUpdateActivity checkUpdate(String channel, boolean promptAllInfo) {
		Yodo1GameUI.lastUpdateClickTime = 0;
		Yodo1GameUI.getInstance().checkAppUpdate(activity, channel, false, promptAllInfo, results::add);
		awaitRequests();
		// A null intent means the check reported its result without starting a screen.
		Intent screen = shadowOf(activity).getNextStartedActivity();
		return screen == null ? null : Robolectric.buildActivity(Yodo1AppUpdateActivity.class, screen).setup().get();
	}

	private Yodo1MoreGamesActivity showMoreGames() {
		Yodo1GameUI.lastMoreGamesClickTime = 0;
		Yodo1GameUI.getInstance().showMoreGames(activity, true, results::add);
		awaitRequests();
		Intent screen = shadowOf(activity).getNextStartedActivity();
		return screen == null ? null : Robolectric.buildActivity(Yodo1MoreGamesActivity.class, screen).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theChannelsUpdateIsOfferedAndItsUpdateOpensTheDownload() {
		// The release under "key/channel" wins over the plain key's, so 1.2 is offered although
		// the plain release is 1.0.
		GamesApi.RELEASES.put(Build.APP_KEY, new Release(1, "1.0", 1, "1.0"));
		GamesApi.RELEASES.put(Build.APP_KEY + "/" + Yodo1Tools.getGameChannel(), new Release(3, "1.2", 1, "1.0"));
		Yodo1AppUpdateActivity screen = checkUpdate(Yodo1Tools.getGameChannel(activity), false);

		assertTrue(text(screen, R.id.drateno_appupdate_description).contains("1.2"));
		screen.findViewById(R.id.drateno_appupdate_update).performClick();
		Intent download = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download URL is built from the version name and Build.CHANNEL.
		assertEquals(Build.API_SERVER_URL + "download/" + Build.APP_KEY + "-1.2-android-" + Build.CHANNEL + ".apk", download.getDataString());
		assertTrue(screen.isFinishing());
		assertEquals(List.of(Yodo1AppUpdateListener.RESULT_HAS_UPDATES), results);
	}

	@Test
	public void theUpdateResultCodes() {
		// the installed version is the newest: no screen, or with promptAllInfo a note and an OK
		GamesApi.RELEASES.put(Build.APP_KEY, new Release(1, "1.0", 1, "1.0"));
		// With no newer version and no promptAllInfo, a screen is still started but finishes at
		// once.
		assertTrue(checkUpdate(null, false).isFinishing());
		Yodo1AppUpdateActivity screen = checkUpdate(null, true);
		assertEquals(activity.getString(R.string.drateno_newest_version_already_installed), text(screen, R.id.drateno_appupdate_description));
		assertEquals(View.GONE, screen.findViewById(R.id.drateno_appupdate_update).getVisibility());
		assertEquals(activity.getString(R.string.drateno_ok), text(screen, R.id.drateno_appupdate_cancel));
		screen.findViewById(R.id.drateno_appupdate_cancel).performClick();

		// below the minimum version the update is forced: cancel becomes exit
		GamesApi.RELEASES.put(Build.APP_KEY, new Release(3, "1.2", 2, "1.1"));
		// Minimum version code 2 is above the installed code 1, which the Release(1, ...) above
		// treated as newest.
		screen = checkUpdate(null, false);
		assertEquals(activity.getString(R.string.drateno_exit), text(screen, R.id.drateno_appupdate_cancel));
		screen.findViewById(R.id.drateno_appupdate_cancel).performClick();

		// a server error and no network are reported without a screen
		GamesApi.RELEASES.clear();
		assertNull(checkUpdate(null, false));
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		assertNull(checkUpdate(null, false));
		// One code per check, in order: newest twice (1), forced update (3), server error (4), no
		// network (2).
		assertEquals(List.of(1, 1, 3, 4, 2), results);

		// a second check within a second is dropped
		Yodo1GameUI.getInstance().checkAppUpdate(activity, null, false, false, results::add);
		// Idling lets any posted result arrive. The count stays at 5 because the call came within
		// a second of the last check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, results.size());
	}

	@Test
	public void moreGamesFromTheServerArePagedAndOpenTheirLinks() {
		Yodo1MoreGamesActivity screen = showMoreGames();
		// the catalogue's 10 other games at 4 x 2 a page
		WorkSpace pages = screen.findViewById(R.id.drateno_moregames_content);
		// 10 games at 8 a page make 2 pages.
		assertEquals(2, pages.getChildCount());
		GridView first = (GridView) pages.getChildAt(0);
		assertEquals(8, first.getAdapter().getCount());
		// The second page gets its adapter only once it is shown.
		assertNull(((GridView) pages.getChildAt(1)).getAdapter());
		View prev = screen.findViewById(R.id.drateno_moregames_prevpage);
		View next = screen.findViewById(R.id.drateno_moregames_nextpage);
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());

		next.performClick();
		assertEquals(1, pages.getCurrentPage());
		assertEquals(2, ((GridView) pages.getChildAt(1)).getAdapter().getCount());
		assertTrue(prev.isEnabled());
		assertFalse(next.isEnabled());
		prev.performClick();
		assertEquals(0, pages.getCurrentPage());

		// Position 1 on the first page is the second game in the list.
		View cell = first.getAdapter().getView(1, null, first);
		assertEquals("Castle Keep", text(cell, R.id.drateno_moregames_item_title));
		cell.findViewById(R.id.drateno_moregames_item_icon).performClick();
		assertEquals(Build.API_SERVER_URL + "games/castle_keep/android.html", shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.drateno_moregames_close).performClick();
		assertEquals(List.of(Yodo1MoreGamesListener.RESULT_OK), results);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void theSavedListIsShownWhileFreshThenAskedForAgain() throws Exception {
		showMoreGames().finish();
		JSONObject saved = new JSONObject(SDKUtils.loadSavedResponse(activity, "more_games"));
		// The saved list expires 2 hours after saving. The one-minute delta covers the test's run
		// time.
		assertEquals(System.currentTimeMillis() + 2 * 3600 * 1000L, saved.getLong("expiration"), 60000);
		// Removing a catalogue game proves the next screen comes from the saved copy: no new
		// request and still 2 pages.
		GamesApi.CATALOGUE.remove(0);
		int requests = ApiTestSupport.requests();
		WorkSpace pages = showMoreGames().findViewById(R.id.drateno_moregames_content);
		assertEquals(requests, ApiTestSupport.requests());
		assertEquals(2, pages.getChildCount());

		// once expired the list is asked for again: 9 games, one page of 8 and one of 1
		SDKUtils.saveResponse(activity, "more_games", saved.put("expiration", System.currentTimeMillis() - 1).toString());
		Yodo1MoreGamesActivity screen = showMoreGames();
		pages = screen.findViewById(R.id.drateno_moregames_content);
		// Snapping to the second page fills its adapter.
		pages.snapToPage(1);
		assertEquals(1, ((GridView) pages.getChildAt(1)).getAdapter().getCount());
	}

	@Test
	public void pageCountAndNoGames() {
		// The screen shows one game fewer than the catalogue holds, so 9 leaves 8.
		while (GamesApi.CATALOGUE.size() > 9)
			GamesApi.CATALOGUE.remove(0);
		// eight games fill one page: no paging
		Yodo1MoreGamesActivity screen = showMoreGames();
		assertEquals(1, ((WorkSpace) screen.findViewById(R.id.drateno_moregames_content)).getChildCount());
		assertFalse(screen.findViewById(R.id.drateno_moregames_nextpage).isEnabled());
		screen.finish();

		// no other game: no screen
		while (GamesApi.CATALOGUE.size() > 1)
			GamesApi.CATALOGUE.remove(0);
		// Deleting the database drops the fresh list saved above, so the one-game catalogue is
		// asked for.
		activity.getDatabasePath("drateno_api.db").delete();
		assertNull(showMoreGames());
		// Closing a screen with finish() reported nothing; only the empty list adds a result.
		assertEquals(List.of(Yodo1MoreGamesListener.RESULT_HAS_NO_DATA), results);
	}
}
