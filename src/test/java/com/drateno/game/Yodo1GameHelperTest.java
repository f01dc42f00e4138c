package com.drateno.game;

import static com.drateno.ApiTestSupport.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.webapi.GamesApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class Yodo1GameHelperTest {

	/**
	 * GamesApi keeps its data in static state, so reset puts it back before the next test runs.
	 */
	@After
	public void resetServer() {
		GamesApi.reset();
	}

	@Test
	public void gameListVersionInfoAndLikes() throws Exception {
		ApiTestSupport.startSdk();
		Yodo1GameHelper helper = Yodo1GameHelper.getInstance();
		// The map is keyed by request type. It is concurrent because the listeners may not run on
		// the test thread.
		Map<Integer, Yodo1SDKResponse> responses = new ConcurrentHashMap<Integer, Yodo1SDKResponse>();
		helper.netGetMoreGames(r -> responses.put(r.getRequestType(), r));
		helper.netGetAppVersionInfo("store", r -> responses.put(r.getRequestType(), r));
		helper.netLike(r -> responses.put(r.getRequestType(), r));
		awaitRequests();
		// Like counts are asked for only after the like has been answered, so the count of 1
		// includes it.
		helper.netGetLikeCounts(r -> responses.put(r.getRequestType(), r));
		awaitRequests();

		// Request types: 20101 is the game list, 20201 the version info, 20301 the like and 20302
		// the like counts.
		List<?> games = (List<?>) responses.get(20101).getParseObj();
		assertEquals(10, games.size());
		GameItem first = (GameItem) games.get(0);
		assertEquals("Harbour Town", first.title);
		assertEquals(Build.API_SERVER_URL + "images/harbour_town.png?w=96&h=96", first.getThumbnailUrl());
		assertEquals(List.of(Build.API_SERVER_URL + "images/harbour_town_1.png?w=320&h=200"), first.images);
		assertEquals(Build.API_SERVER_URL + "games/harbour_town/android.html", first.link);

		GameVersionInfo info = (GameVersionInfo) responses.get(20201).getParseObj();
		assertEquals(2, info.versionCode);
		assertEquals("1.1", info.versionName);
		assertEquals(1, info.minVersionCode);
		assertEquals(Build.API_SERVER_URL + "download/" + Build.APP_KEY + "-1.1-android-store.apk", info.downloadUrl);

		assertTrue(responses.get(20301).isSuccess());
		// Like counts come back unparsed, so the count is read from the raw JSON.
		assertNull(responses.get(20302).getParseObj());
		assertEquals(1, responses.get(20302).getResponse().getInt("likes"));
	}
}
