package com.drateno.sns;

import static com.drateno.sns.SnsTestSupport.SINA;
import static com.drateno.sns.SnsTestSupport.answer;
import static com.drateno.sns.SnsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.drateno.ApiTestSupport;
import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sns.ui.Yodo1AuthActivity;
import com.drateno.sns.ui.Yodo1SnsUI;
import com.drateno.townsmen7free.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Yodo1SnsHelperTest {
	private final List<Integer> results = new ArrayList<>();

	@Test
	public void signInStoresThePlatformTokenAndReportsOk() throws Exception {
		Activity host = SnsTestSupport.startSdk();
		Yodo1SnsUI.getInstance().authorize(host, SINA, results::add);
		Yodo1AuthActivity auth = signIn(host, "1");

		// 0 is a successful sign-in.
		assertEquals(List.of(0), results);
		// The title shows the platform's display name.
		assertEquals("新浪微博", ((TextView) auth.findViewById(R.id.drateno_title)).getText().toString());
		assertTrue(auth.isFinishing());
		// the token kept in SQLite and the platform list in prefs: a new start of the SDK finds both
		Yodo1SDK.init(host, Build.APP_KEY, Build.APP_SECRET);
		// After a new start, the uid and the 140-character limit come from the saved token and
		// platform list.
		assertEquals("1", Yodo1SnsHelper.getInstance().getUserId(SINA));
		assertEquals(140, Yodo1SnsHelper.getInstance().getSNSInfo(SINA).getCharsLimit());
		ApiTestSupport.awaitRequests();
	}

	@Test
	public void backIsCancelAndARefusedOrOddCallbackIsFailure() throws Exception {
		Activity host = SnsTestSupport.startSdk();
		Yodo1SnsUI.getInstance().authorize(host, SINA, results::add);
		signIn(host, null);
		Yodo1SnsUI.getInstance().authorize(host, SINA, results::add);
		ApiTestSupport.awaitRequests();
		Yodo1AuthActivity auth = Robolectric.buildActivity(Yodo1AuthActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		auth.findViewById(R.id.drateno_title_back).performClick();
		// The page's drateno: link without an account reports 2; the back button reports 1.
		assertEquals(List.of(2, 1), results);
		assertTrue(auth.isFinishing());

		// A URL outside the drateno scheme is not handled and reports nothing.
		assertFalse(Yodo1SnsHelper.parseAuthResultFromUrl("http://127.0.0.1/next", results::add));
		// A callback with a uid but no token is handled but reports 2, and the platform stays
		// unauthorized.
		assertTrue(Yodo1SnsHelper.parseAuthResultFromUrl("drateno://cb?uid=3&sns_id=" + SINA, results::add));
		assertEquals(List.of(2, 1, 2), results);
		assertFalse(Yodo1SnsHelper.getInstance().isAuthorized(SINA));
	}

	@Test
	public void snsCallsAnswerWithParsedModels() throws Exception {
		Activity host = SnsTestSupport.startSdk();
		Yodo1SnsUI.getInstance().authorize(host, SINA, results::add);
		signIn(host, "1");
		Yodo1SnsHelper sns = Yodo1SnsHelper.getInstance();

		Yodo1SnsUser me = (Yodo1SnsUser) answer(l -> sns.netGetUserInfo(SINA, l)).getParseObj();
		assertEquals("Player", me.screenName);
		assertTrue(me.friendsCount >= 230);
		// The first 200 friends from offset 0; more remain.
		Yodo1SnsUsersPagination page = (Yodo1SnsUsersPagination) answer(l -> sns.netGetMutualFriends(SINA, 200, 0, l)).getParseObj();
		assertEquals(200, page.users.size());
		assertEquals(SINA, ((Yodo1SnsUser) page.users.get(0)).snsType);
		assertTrue(page.hasMoreItems());
		page = (Yodo1SnsUsersPagination) answer(l -> sns.netGetFollowersIds(SINA, 200, 200, l)).getParseObj();
		// From offset 200 only the rest remain, as ids without users, and this is the last page.
		assertEquals(page.totalNumber - 200, page.ids.size());
		assertNull(page.users);
		assertFalse(page.hasMoreItems());

		// nanoTime makes the text unique, so the newest status can be told apart from earlier
		// runs.
		String text = "status " + System.nanoTime();
		JSONObject created = answer(l -> sns.netUpdateStatus(SINA, text, 30.5f, 120.25f, l)).getResponse();
		assertEquals(text, created.getString("text"));
		Yodo1SnsStatusesPagination statuses = (Yodo1SnsStatusesPagination) answer(l -> sns.netGetUserStatuses(SINA, 5, 0, l)).getParseObj();
		Yodo1SnsStatus latest = (Yodo1SnsStatus) statuses.statuses.get(0);
		assertEquals(text, latest.text);
		assertEquals(30.5, latest.latitude, 0.001);
		// The author is the signed-in account, uid 1.
		assertEquals("1", latest.author.uid);
		// a page without statuses, and a status without its user, still parse
		assertTrue(Yodo1SnsStatusesPagination.createFromJSON(new JSONObject("{}")).statuses.isEmpty());
		assertNull(Yodo1SnsStatus.createFromJSON(new JSONObject("{\"text\":\"hi\"}")).author);

		// the publisher's account (9) does not follow back
		assertEquals("9", answer(l -> sns.netCreateFriendships(SINA, "9", null, l)).getResponse().getString("uid"));
		JSONObject relation = answer(l -> sns.netShowFriendships(SINA, "9", null, l)).getResponse();
		assertTrue(relation.getJSONObject("source").getBoolean("following"));
		assertFalse(relation.getJSONObject("source").getBoolean("followed_by"));
	}

	@Test
	public void withoutAPlatformTokenCallsFailWith10004AndSendNothing() throws Exception {
		SnsTestSupport.startSdk();
		// The count is taken before the call; an equal count after it shows nothing was sent.
		int sent = ApiTestSupport.requests();
		Yodo1SDKResponse r = answer(l -> Yodo1SnsHelper.getInstance().netGetFriends("tencent_weibo", 20, 0, l));
		// 10004 is the missing platform token; 10301 is the request type of the friends call.
		assertEquals(10004, r.getErrorCode());
		assertEquals(10301, r.getRequestType());
		assertEquals(sent, ApiTestSupport.requests());
	}
}
