package com.drateno.sns.ui;

import static com.drateno.ApiTestSupport.awaitRequests;
import static com.drateno.sns.SnsTestSupport.SINA;
import static com.drateno.sns.SnsTestSupport.answer;
import static com.drateno.sns.SnsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.drateno.ApiTestSupport;
import com.drateno.core.Codec;
import com.drateno.sdk.myenum.Yodo1SNSType;
import com.drateno.sns.SnsAccessToken;
import com.drateno.sns.SnsTestSupport;
import com.drateno.sns.Yodo1SnsHelper;
import com.drateno.sns.Yodo1SnsStatus;
import com.drateno.sns.Yodo1SnsStatusesPagination;
import com.drateno.sns.Yodo1SnsUser;
import com.drateno.townsmen7free.R;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric tests of the share screens. results collects the codes the share callbacks report,
 * in call order, and host is the activity the SDK was started in.
 */
@RunWith(RobolectricTestRunner.class)
public class Yodo1SnsUITest {
	private final List<Integer> results = new ArrayList<>();
	private Activity host;

	/** Shares text (and a picture or video) to Sina as account uid: signs in, returns the share screen. */
	private Yodo1ShareActivity shareScreen(String text, Object attached, String uid) throws Exception {
		host = SnsTestSupport.startSdk();
		// A byte[] attachment goes the video path; anything else, null included, is cast to
		// Bitmap, so a null attachment shares text only.
		if (attached instanceof byte[])
			Yodo1SnsUI.getInstance().shareVideo(host, text, SINA, (byte[]) attached, 0, 0, results::add);
		else
			Yodo1SnsUI.getInstance().shareImage(host, text, SINA, (Bitmap) attached, 0, 0, results::add);
		// Signing in is what starts the share screen, so the next started activity is read only
		// after it.
		signIn(host, uid);
		// setup() runs create, start and resume, so the views exist before the test touches them.
		return Robolectric.buildActivity(Yodo1ShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Posts with the title bar's right button, then waits for the requests it sent so that toasts
	 * and results have settled.
	 */
	private void post(Yodo1ShareActivity share) {
		share.findViewById(R.id.drateno_title_rightbutton).performClick();
		awaitRequests();
	}

	@Test
	public void shareOffersThePlatformsSignsInAndOpensTheShareScreen() throws Exception {
		host = SnsTestSupport.startSdk();
		// SNSTYPE_ALL asks for every platform, so a picker is shown; a single platform skips it
		// (see the last test).
		Yodo1SnsUI.getInstance().shareText(host, "hello", Yodo1SNSType.SNSTYPE_ALL.getSnsType(), 0, 0, results::add);
		awaitRequests();
		assertEquals(1, host.getSharedPreferences("yodo1share", 0).getAll().size());
		PopupWindow popup = Yodo1SnsUI.getInstance().snsSelectPopup;
		assertTrue(popup.isShowing());
		ListView list = popup.getContentView().findViewById(R.id.drateno_sns_select_list);
		assertEquals(2, list.getAdapter().getCount());
		View item = list.getAdapter().getView(1, null, list);
		assertEquals("分享到腾讯微博", ((TextView) item.findViewById(R.id.drateno_sns_item_name)).getText().toString());

		// Row 0 is SINA; picking it closes the popup and clears the field.
		list.performItemClick(null, 0, 0);
		assertNull(Yodo1SnsUI.getInstance().snsSelectPopup);
		signIn(host, "1");
		Intent share = shadowOf(host).getNextStartedActivity();
		assertEquals(Yodo1ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(SINA, share.getStringExtra("sns_id"));
		assertEquals("hello", share.getStringExtra("status"));
	}

	@Test
	public void shareScreenPostsThePictureAndFollowsThePublisher() throws Exception {
		// nanoTime keeps the text unique per run, because the server refuses a post it already has
		// (see the next test).
		String text = "look " + System.nanoTime();
		Yodo1ShareActivity share = shareScreen(text, Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565), "1");
		assertEquals("新浪微博", text(share, R.id.drateno_title));
		assertEquals(View.VISIBLE, share.findViewById(R.id.drateno_share_picvideo_thumbnail).getVisibility());
		// The counter shows the room left: 140 minus the text's weight as countWeight measures it.
		assertEquals(String.valueOf(140 - Yodo1ShareActivity.countWeight(text)), text(share, R.id.drateno_share_wordslimit));
		((android.widget.CheckBox) share.findViewById(R.id.drateno_share_yodo1sns)).setChecked(true);
		post(share);
		assertEquals("微博发布成功", ShadowToast.getTextOfLatestToast());
		// The result and the finish come only after the main looper has run on for a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// 0 is the success code.
		assertEquals(List.of(0), results);
		assertTrue(share.isFinishing());

		Yodo1SnsHelper sns = Yodo1SnsHelper.getInstance();
		// Reads back the account's newest status to check what the server stored.
		Yodo1SnsStatusesPagination mine = (Yodo1SnsStatusesPagination) answer(l -> sns.netGetUserStatuses(SINA, 1, 0, l)).getParseObj();
		Yodo1SnsStatus status = (Yodo1SnsStatus) mine.statuses.get(0);
		assertEquals(text, status.text);
		assertEquals(1, status.images.length);
		byte[] picture = new java.net.URL(status.images[0]).openStream().readAllBytes();
		assertEquals((byte) 0xd9, picture[picture.length - 1]); // the JPEG's end marker, nothing after it
		// With the checkbox set, the post also made account "1" follow account "9".
		JSONObject relation = answer(l -> sns.netShowFriendships(SINA, "9", null, l)).getResponse();
		assertTrue(relation.getJSONObject("source").getBoolean("following"));
	}

	@Test
	public void emptyTooLongOrRepeatedPostsAreRefused() throws Exception {
		String text = "twice " + System.nanoTime();
		Yodo1ShareActivity share = shareScreen(text, null, "1");
		EditText status = share.findViewById(R.id.drateno_share_status);
		// Request count before the refused posts; the last check proves that none of them reached
		// the server.
		int sent = ApiTestSupport.requests();
		status.setText("");
		post(share);
		assertEquals("分享内容为空", ShadowToast.getTextOfLatestToast());
		// This text weighs 142, so the counter reads 140 - 142 = -2 and the warning toast appears
		// while typing, before any post.
		status.setText("a".repeat(282) + "字");
		assertEquals("-2", text(share, R.id.drateno_share_wordslimit));
		assertEquals("微博字数超过上限！", ShadowToast.getTextOfLatestToast());
		// Reset, so the next check proves that the post itself raised the toast again.
		ShadowToast.reset();
		post(share);
		assertEquals("微博字数超过上限！", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, ApiTestSupport.requests());

		// The same text is posted directly first, which makes the screen's post a repeat.
		assertTrue(answer(l -> Yodo1SnsHelper.getInstance().netUpdateStatus(SINA, text, l)).isSuccess());
		status.setText(text);
		post(share);
		assertEquals("已经发过这条消息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRejectedOrMissingPlatformTokenSignsInAgainAndPosts() throws Exception {
		String text = "again " + System.nanoTime();
		Yodo1ShareActivity share = shareScreen(text, new byte[] { 0, 0, 0, 24, 'f', 't' }, "1");
		assertEquals(View.VISIBLE, share.findViewById(R.id.drateno_share_picvideo_thumbnail).getVisibility());
		// A token the test server does not accept, so the post has to sign in again before it goes
		// through.
		Yodo1SnsHelper.getInstance().setAccessToken(share, SINA,
				SnsAccessToken.fromUri(Uri.parse("drateno://cb?access_token=stale&uid=1&sns_id=" + SINA)), true);
		post(share);
		signIn(host, "1");
		assertEquals("获取视频信息成功", ShadowToast.getTextOfLatestToast());

		// signed out, post signs in first and then posts
		Yodo1SnsHelper.getInstance().clearAuthorization(SINA);
		// A new screen from the same intent, now with no stored authorization.
		share = Robolectric.buildActivity(Yodo1ShareActivity.class, share.getIntent()).setup().get();
		((EditText) share.findViewById(R.id.drateno_share_status)).setText(text + " 2");
		post(share);
		signIn(host, "1");
		assertEquals("微博发布成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changeOfAccountSignsInAnotherAccount() throws Exception {
		Yodo1ShareActivity share = shareScreen("hi", null, "1");
		// An empty list that is not null, so the later null check proves the change of account
		// dropped it.
		share.friendsList = new ArrayList();
		share.findViewById(R.id.drateno_share_setting).performClick();
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.drateno_dialog_message)).getText().toString().contains("新浪微博"));
		// Confirming signs in afresh, here as account "2".
		ShadowDialog.getLatestDialog().findViewById(R.id.drateno_dialog_confirm).performClick();
		signIn(host, "2");
		assertEquals("帐号转移成功", ShadowToast.getTextOfLatestToast());
		assertNull(share.friendsList);
		assertEquals("2", Yodo1SnsHelper.getInstance().getUserId(SINA));
	}

	@Test
	public void atFriendsAreFetchedPageByPageAndPickingOneInsertsTheMention() throws Exception {
		Yodo1ShareActivity share = shareScreen("hi", null, "1");
		share.findViewById(R.id.drateno_share_at).performClick();
		awaitRequests();
		// 230 friends span several pages, and every page is fetched.
		assertEquals(230, share.friendsList.size());
		// Child 1 of the switcher is the friend picker; child 0 is the share form.
		assertEquals(1, ((ViewFlipper) share.findViewById(R.id.drateno_main_switcher)).getDisplayedChild());
		assertEquals("你关注的新浪微博人", text(share, R.id.drateno_title));
		ListView list = share.findViewById(R.id.drateno_atuser_list);
		// every friend, those of the last page too, sits under the header of its own letter
		String letter = null;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String row = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
			// One-character rows are letter headers; all other rows are names.
			if (row.length() == 1)
				letter = row;
			else
				assertTrue(row + " under " + letter, row.startsWith(letter));
		}
		assertEquals("A", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		((EditText) share.findViewById(R.id.drateno_atuser_input)).setText("bo");
		ListAdapter bobs = list.getAdapter();
		assertEquals("B", ((TextView) bobs.getView(0, null, list)).getText().toString());
		assertEquals(14, bobs.getCount());
		// Position 1 is the first name under the "B" header.
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewFlipper) share.findViewById(R.id.drateno_main_switcher)).getDisplayedChild());
		// The mention goes after a space and ends with one.
		assertEquals("hi @Bob0 ", text(share, R.id.drateno_share_status));

		// after a change of account, @ shows the new account's friends: the second player has none
		share.findViewById(R.id.drateno_share_setting).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.drateno_dialog_confirm).performClick();
		signIn(host, "2");
		share.findViewById(R.id.drateno_share_at).performClick();
		awaitRequests();
		assertEquals(1, ((ViewFlipper) share.findViewById(R.id.drateno_main_switcher)).getDisplayedChild());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void friendsAreCachedForADay() throws Exception {
		Yodo1ShareActivity share = shareScreen("hi", null, "1");
		share.findViewById(R.id.drateno_share_at).performClick();
		awaitRequests();
		int sent = ApiTestSupport.requests();
		Intent intent = share.getIntent();
		Yodo1ShareActivity again = Robolectric.buildActivity(Yodo1ShareActivity.class, intent).setup().get();
		again.findViewById(R.id.drateno_share_at).performClick();
		assertEquals(230, again.friendsList.size());
		assertEquals(sent, ApiTestSupport.requests());

		// The friend cache lives in fs.db, and its users column is stored through Codec.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(share.getFilesDir() + "/drateno/db/fs.db", null, 0);
		ContentValues stale = new ContentValues();
		// An expiration one millisecond in the past makes the cached friends stale, so the next
		// screen drops them and fetches again.
		stale.put("users", Codec.encode(("{\"expirationData\":" + (System.currentTimeMillis() - 1) + ",\"friendarray\":[]}").getBytes()));
		db.update("friends", stale, null, null);
		db.close();
		Yodo1ShareActivity later = Robolectric.buildActivity(Yodo1ShareActivity.class, intent).setup().get();
		assertNull(later.friendsList);
		later.findViewById(R.id.drateno_share_at).performClick();
		awaitRequests();
		assertEquals(230, later.friendsList.size());
	}

	@Test
	public void sectionsStartAtEachNewLetterAndTakeARow() {
		ArrayList users = new ArrayList();
		// Positions count header rows: A's header is row 0 and "ab", "ac" and the empty spell fill
		// rows 1 to 3, so B's header is row 4. The empty spell opens no section of its own.
		for (String spell : new String[] { "ab", "ac", "", "b" }) {
			Yodo1SnsUser u = new Yodo1SnsUser();
			u.screenNameSpell = spell;
			users.add(u);
		}
		ArrayList sections = AtUserSelector.buildSections(users);
		assertEquals("[{char=A,pos=0}, {char=B,pos=4}]", sections.toString());
	}

	@Test
	public void aGivenPlatformSkipsThePickerAndSignInResultsMapToShareResults() throws Exception {
		host = SnsTestSupport.startSdk();
		// A single platform goes straight to sign-in with no picker.
		Yodo1SnsUI.getInstance().shareText(host, null, SINA, 0, 0, results::add);
		awaitRequests();
		assertNull(Yodo1SnsUI.getInstance().snsSelectPopup);
		// A null uid makes the sign-in fail.
		signIn(host, null);
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		Yodo1SnsUI.getInstance().shareVideo(host, SINA, new byte[] { 1, 2 }, 0, 0, results::add);
		awaitRequests();
		Yodo1AuthActivity auth = Robolectric.buildActivity(Yodo1AuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// Going back on the sign-in screen cancels it.
		auth.findViewById(R.id.drateno_title_back).performClick();
		// The failed sign-in maps to 3 and the cancelled one to 1, in that order.
		assertEquals(List.of(3, 1), results);
	}
}
