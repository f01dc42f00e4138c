package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;
import com.hg.android.cocos2dx.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shadow records every callback to the game as a string: "success" or "failed", then the type
 * ordinal, the request id and the payload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Natives.ShadowCCFacebook.class)
public class CCFacebookTest {

	Application game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Application.class).setup().get();
		Natives.calls.clear();
		CCFacebook.init();
		// registerAppId also restores a stored session (see the second call below).
		CCFacebook.registerAppId("4711", "secret");
	}

	/**
	 * The trailing space after the id keeps id 1 from matching a call for id 12.
	 */
	static String await(CCFacebook.FacebookRequestType type, int id) throws InterruptedException {
		return Natives.await("success " + type.ordinal() + " " + id + " ");
	}

	@Test
	public void signInRequestsAndSignOut() throws Exception {
		CCFacebook.requestAuthorize(false, "publish_actions, user_games_activity");
		// Type 0 and id 0, with an empty payload.
		assertEquals("success 0 0 ", Natives.await("success 0"));
		SharedPreferences prefs = game.getPreferences(Context.MODE_PRIVATE);
		assertEquals(CCFacebook.mFacebook.getAccessToken(), prefs.getString("access_token", null));
		// The expiry is stored as an absolute time in milliseconds.
		assertTrue(prefs.getLong("access_expires", 0) > System.currentTimeMillis());

		// a new start restores the session from the preferences
		CCFacebook.registerAppId("4711", "secret");
		assertTrue(CCFacebook.isSessionValid());

		int id = CCFacebook.requestMe("name");
		assertTrue(await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_SELF, id).contains("\"fields\":\"name\""));
		id = CCFacebook.requestPostScore(1200);
		assertTrue(await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_SCORE, id).contains("\"score\":\"1200\""));
		id = CCFacebook.requestPostAppRequest("42", "Come build", new String[] {"gift"}, new String[] {"wood"});
		// JSON escapes the slash as \/.
		assertTrue(await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_APPREQUEST, id).contains("\"path\":\"42\\/apprequests\""));
		id = CCFacebook.requestRawFQL("SELECT uid FROM user");
		assertTrue(await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_FQL, id).contains("SELECT uid FROM user"));
		id = CCFacebook.requestFriendInvite("Join my town", "42");
		// The payload is the fourth space-separated field.
		assertEquals("[{\"uid\":42}]", await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_FRIEND_INVITE, id).split(" ")[3]);

		id = CCFacebook.requestLogout();
		await(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_LOGOUT, id);
		assertFalse(CCFacebook.isSessionValid());
		assertNull(prefs.getString("access_token", null));
	}

	@Test
	public void failuresReachTheGameWithTheirCodes() throws Exception {
		// authorizeAnswer chooses how the next sign-in ends.
		Facebook.authorizeAnswer = Facebook.Answer.CANCEL;
		CCFacebook.requestAuthorize(false, null);
		Facebook.authorizeAnswer = Facebook.Answer.ERROR;
		CCFacebook.requestAuthorize(true, null);
		// A cancelled sign-in reports -2 with no message; an error reports -1 with the error's
		// text.
		assertEquals("failed 0 0 -2 ", Natives.calls.get(0));
		assertEquals("failed 0 0 -1 FacebookError: 200 Message: sign-in refused", Natives.calls.get(1));
		assertFalse(CCFacebook.isSessionValid());

		// without a session: a read fails, the invite dialog fails, a score cannot be posted
		int me = CCFacebook.requestMe(null);
		// The number after "failed" is the request type's ordinal; without a session each request
		// fails with -1.
		Natives.await("failed 2 " + me + " -1");
		int invite = CCFacebook.requestFriendInvite("Join", null);
		Natives.await("failed 4 " + invite + " -1");
		int score = CCFacebook.requestPostScore(5);
		Natives.await("failed 6 " + score + " -1");
	}
}
