/*
 * Lets a user compose and send a post to one social platform. onCreate copies intent extras into a
 * ShareData, then a ViewFlipper shows either the compose layer (0) or an @-friend picker (1), and
 * back moves between them. Posting goes through Yodo1SnsHelper; if the account is not signed in,
 * sign-in starts first and onActivityResult resends the held post. Friend lists come from a
 * per-account SQLite cache that stays valid for one day and is refreshed over wifi. handleMessage
 * turns numbered messages (a friend pick, a loaded thumbnail, a finished post, a follow request)
 * into UI steps, and finishWithResult reports the outcome to Yodo1SnsUI.shareListener before
 * closing.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.drateno.common.ui.Yodo1BaseActivity;
import com.drateno.core.ActivityChecker;
import com.drateno.core.Codec;
import com.drateno.sdk.Build;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sdk.myenum.Yodo1SNSType;
import com.drateno.sns.SnsAccessToken;
import com.drateno.sns.SnsPlatform;
import com.drateno.sns.Yodo1SnsHelper;
import com.drateno.sns.Yodo1SnsUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own Handler.Callback, so the Handler built in onCreate delivers every
 * message to handleMessage on the main thread's looper.
 */
public class Yodo1ShareActivity extends Yodo1BaseActivity implements Handler.Callback,
		View.OnClickListener {
	public final static  String TAG = "Yodo1ShareActivity";
	/**
	 * Request code that onActivityResult matches to pick out the sign-in result; no other code is
	 * handled.
	 */
	public final static int ACTIVITY_AUTH = 0;
	public final static String EXTRA_SHARE_SUCCESS = "share_success";

	/**
	 * Bundle keys written by onSaveInstanceState and read back in onCreate when the activity is
	 * recreated.
	 */
	public static final String KEY_LAYER = "layerindex";
	public static final String KEY_ISNETLOADED = "isNetLoaded";
	/**
	 * These values equal the intent extra names that onCreate reads for the account to follow.
	 */
	public static final String KEY_FOLLOW_USERID = "follow_userid";
	public static final String KEY_FOLLOW_SCREENNAME = "follow_screenname";

	Yodo1SnsHelper snsHelper;
	Yodo1SnsUI snsUi;
	Handler handler;

	private ViewFlipper layerFlipper;
	private View backButton;
	private View rightButton;
	private TextView titleView;
	private CheckBox shareCheckBox;
	private TextView followNameView;

	AtUserSelector friendSelector;
	private BaseAdapter postAdapter;
	/**
	 * Raw list of Yodo1SnsUser; null means no list is loaded yet, which makes showFriendsLayer
	 * start a network fetch.
	 */
	ArrayList friendsList;
	private Toast toast;
	ShareData shareParams;

	Activity hostActivity;

	/**
	 * Guards the one-time setup in showShareLayer, so coming back from another layer neither
	 * restarts the loaders nor adds a second text watcher.
	 */
	private boolean uiLoaded;
	/**
	 * Set while a friends fetch started by showFriendsLayer is in flight; cleared once the picker
	 * is actually shown.
	 */
	boolean loadingFriends;
	/**
	 * Set by onFriendsLoaded and kept across recreation. While it is false, tapping @ may drop the
	 * cached list so that a fresh one is fetched.
	 */
	boolean netLoaded;
	/**
	 * Marks a post that was requested before sign-in; onActivityResult sends it once the compose
	 * layer is back in view.
	 */
	private boolean pendingPost;
	/**
	 * Only 0 (compose) or 1 (friends) is stored here; onCreate uses it to reopen the same layer.
	 */
	private int layerIndex;

	/**
	 * Hides any loading dialog and drops view and helper references. finishWithResult calls it and
	 * onDestroy calls it again, so each step must tolerate a repeat, which is why the selector is
	 * released only while non-null.
	 */
	private void releaseViews() {
		UIUtils.hideLoadingDialog();

		shareCheckBox = null;
		handler = null;
		layerFlipper = null;
		postAdapter = null;
		snsHelper = null;
		titleView = null;
		backButton = null;
		rightButton = null;
		if (friendSelector != null) {
			friendSelector.release();
			friendSelector = null;
		}
		shareParams.clear();
	}

	@Override
	public void onDestroy() {
		// References are dropped before the framework tears down the activity.
		releaseViews();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this has to stay ahead of
		// the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window wnd = getWindow();
		wnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The window resizes around the keyboard, and the keyboard starts hidden until the user
		// taps the text field.
		wnd.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(UIUtils.getResLayout(this, "drateno_sns"));

		// Kept as an Activity reference for the sign-in call and the resource lookups in
		// postStatus and onClick.
		hostActivity = this;

		Intent intent = this.getIntent();
		// Intent extras are stored in the ShareData fields named after them ("sns_id" in snsId,
		// "video_key" in videoKey, "pic_key" in picKey, "follow_userid" in followUserId and so on).
		ShareData share = new ShareData(this);
		share.snsId = intent.getStringExtra("sns_id");
		// Missing coordinates default to 0, and postStatus reads a latitude of 0 as a post without
		// a location.
		share.latitude = intent.getFloatExtra("lat", 0f);
		share.longitude = intent.getFloatExtra("lon", 0f);

		share.videoKey = intent.getStringExtra("video_key");
		if (share.videoKey != null)// 如果视频内容不为空则取视频数据
			share.videoData = SDKUtils.getSavedData(share.videoKey, false);
		share.videoUri = intent.getParcelableExtra("video_uri");// 取视频url

		share.status = intent.getStringExtra("status");// 微博内容
		// A null status becomes "", so the setSelection(length) and countWeight calls in
		// showShareLayer never see null.
		if (share.status == null)
			share.status = "";
		share.picKey = intent.getStringExtra("pic_key");
		share.picUri = intent.getParcelableExtra("pic_uri");// 取图片url
		if (share.picKey != null)// 如果图片内容不为空则取图片数据

			share.picBitmap = SDKUtils.getSavedBitmap(share.picKey, false);

		share.followUserId = intent.getStringExtra("follow_userid");
		share.followScreenName = intent.getStringExtra("follow_screenname");
		shareParams = share;
		layerFlipper = (ViewFlipper) findViewById(UIUtils.getResId(this,
				"drateno_main_switcher"));
		titleView = (TextView) findViewById(UIUtils.getResId(this,
				"drateno_title"));
		backButton = findViewById(UIUtils.getResId(this, "drateno_title_back"));
		rightButton = findViewById(UIUtils.getResId(this,
				"drateno_title_rightbutton"));
		shareCheckBox = (CheckBox) findViewById(UIUtils.getResId(this,
				"drateno_share_yodo1sns"));
		followNameView = (TextView) findViewById(UIUtils
				.getResId(this, "drateno_share_follow_screenname"));
		// The follow name is shown only when both the id and the screen name were passed.
		if (shareParams.followUserId != null && shareParams.followScreenName != null) {
			followNameView.setText(shareParams.followScreenName);
		}

		SDKUtils.sdkInit();
		// The Handler is bound to the main thread, so anything posted to it runs handleMessage
		// where views may be touched.
		handler = new Handler(this);
		snsHelper = Yodo1SnsHelper.getInstance();
		snsUi = Yodo1SnsUI.getInstance();

		// bind Listener
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		findViewById(UIUtils.getResId(this, "drateno_share_setting"))
				.setOnClickListener(this);
		findViewById(UIUtils.getResId(this, "drateno_share_at"))
				.setOnClickListener(this);

		// load ui
		if (savedInstanceState != null) {
			// The layer and the netLoaded flag are restored only when the system recreates the
			// activity.
			layerIndex = savedInstanceState.getInt(KEY_LAYER);
			netLoaded = savedInstanceState.getBoolean(KEY_ISNETLOADED);

			// Loading the cached friends here lets a restored friends layer open without a network
			// fetch, because showShareLayer, which normally loads them, is skipped when layerIndex
			// is 1.
			String sns_id = shareParams.snsId;
			// 是否绑定过了该微博
			if (snsHelper.isAuthorized(sns_id)) {
				SnsAccessToken token = snsHelper.getAccessToken(sns_id);

				// 加载，缓存的用户数据
				friendsList = loadCachedFriends(sns_id, token.getUid());
			}
		}

		// A restored index of 1 reopens the picker and any other value opens the compose layer.
		// The compose layer's one-time setup then runs later, when back returns to it.
		if (layerIndex == 1) {// 移到@好友的界面
			showFriendsLayer();
		} else {
			showShareLayer();
		}
	}

	// 结果返回
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results are ignored, as is any request code other than
		// ACTIVITY_AUTH.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ACTIVITY_AUTH:
				if (data != null) {

					// The sign-in result arrives as a URI whose query parameters carry the token
					// and the outcome.
					Uri uri = data.getData();
					SnsAccessToken newToken;
					SnsAccessToken oldToken;

					UIUtils.hideLoadingDialog();
					// 判断data,若为false.登录失败

					String token = uri.getQueryParameter("access_token");
					String success = uri.getQueryParameter("success");

					// When neither parameter is present, the attempt is reported as failed and
					// nothing is stored.
					if (token == null && success == null) {
						Toast.makeText(this,
								UIUtils.getResString(this, "drateno_auth_failed"),
								Toast.LENGTH_LONG).show();
					} else {
						// Boolean.parseBoolean returns false for null and for anything other than
						// "true" in any case, so a URI with access_token but no success parameter
						// also lands here.
						if (!Boolean.parseBoolean(success)) // 判断登录是否成功
						{

							Toast.makeText(
									this,
									UIUtils.getResString(this,
											"drateno_auth_failed"),
									Toast.LENGTH_LONG).show();
							// This break leaves the request-code switch with pendingPost still
							// set, so a later successful sign-in still sends the held post.
							break;
						}

						// The old token is read before the new one is stored, so that the two
						// account uids can be compared.
						oldToken = snsHelper.getAccessToken(shareParams.snsId);
						newToken = SnsAccessToken.fromUri(uri);
						// 得到登录信息
						String snsId = newToken.getSnsId();

						if (Build.isLogEnabled()) {
							Log.v(TAG, "aquired token: uri->" + uri);
						}
						// 保存登录信息
						snsHelper.setAccessToken(this, snsId,
								newToken, true);
						if (oldToken != null
								&& !oldToken.getUid().equals(newToken.getUid()))
							friendsList = null;// set to null to trigger reload.

						// The layer in view picks the follow-up: layer 0 resends a held post,
						// layer 2 redraws the adapter's rows and layer 1 does nothing.
						switch (layerFlipper.getDisplayedChild()) {
						case 0:

							if (pendingPost) {// 之前未授权时发送过微博
								postStatus();// 再发送一次微博
							}
							break;
						case 2:
							// refresh user info
							if (postAdapter != null)
								postAdapter.notifyDataSetChanged();
							break;
						case 1:
							break;
						}
						// Cleared after any successful sign-in, whichever layer was showing.
						pendingPost = false;
					}

				}
				break;
			}
		}
	}

	/**
	 * Frees the cached picture and video by their keys, then releases views, reports the result,
	 * and finishes.
	 */
	private void finishWithResult(boolean postSuccess) {
		// release pic cache
		if (shareParams.picKey != null)
			SDKUtils.removeObject(shareParams.picKey);
		// release video cache
		if (shareParams.videoKey != null)
			SDKUtils.removeObject(shareParams.videoKey);

		releaseViews();
		
		//关闭share界面的回调
		if (Yodo1SnsUI.shareListener != null)
			Yodo1SnsUI.shareListener.onYodo1ShareResult(ShareResultMapper.toShareResult(postSuccess?0:10103));

		finish();
		if (Build.isLogEnabled())
			Log.v(TAG, "Yodo1ShareActivity.exit");
	}

	private void showShareLayer() {
		// Resetting the index on every call means the saved state records the compose layer
		// whenever the user comes back to it.
		layerIndex = 0;
		String statusText = shareParams.status;
		String sns_id = shareParams.snsId;
		showLayerTitle(0);
		layerFlipper.setDisplayedChild(0);

		if (!uiLoaded) {

			SnsPlatform sns = snsHelper.getSNSInfo(sns_id);

			// data
			if (snsHelper.isAuthorized(sns_id)) {
				SnsAccessToken token = snsHelper.getAccessToken(sns_id);
				// 加载用户数据
				friendsList = loadCachedFriends(sns_id, token.getUid());

				// 判断 wifiConnected
				boolean wifiConnected = false;
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				// Wifi counts only when the active network is of wifi type and reports itself as
				// available; with no active network, info is null and the refresh is skipped.
				if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI
						&& info.isAvailable()) {
					wifiConnected = true;
				}
				if (Build.isLogEnabled())
					Log.v(TAG, "wifiConnected = " + wifiConnected);
				if (wifiConnected) {
					// 从网上读取用户数据
					snsHelper
							.netGetMutualFriends(
									sns_id,
									token.getUid(),
									null,
									200,
									0,
									createFriendsListener(sns_id));
				}

			}
			// Video bytes already in memory get the play-icon thumbnail right away; a video known
			// only by URI is loaded on a background thread, and handleMessage's code 2 shows its
			// thumbnail.
			if (shareParams.videoKey != null && shareParams.videoData != null) {
				showVideoThumbnail();// 装载视频视图
			}
			if (shareParams.videoData == null && shareParams.videoUri != null) {
				new VideoLoadThread(this).start();
			}

			// Any video, whether bytes or a URI, suppresses the picture thumbnail entirely, even
			// when a picture was also passed.
			boolean hasVideo = false;
			if (shareParams.videoData != null
					|| shareParams.videoUri != null)
				hasVideo = true;

			if (!hasVideo) {
				if (Build.isLogEnabled())
					Log.v(TAG, "load image...");
				if (shareParams.picBitmap != null)
					showPicThumbnail();// 装载图片视图
				if (shareParams.picBitmap == null) {
					if (Build.isLogEnabled())
						Log.v(TAG, "mImageUri = " + shareParams.picUri);
					if (shareParams.picUri != null)
						new BitmapLoadThread(this).start();// 开启后台线程，
																// 装载图片
				}
			}

			// The field is prefilled with the passed status, and the watcher keeps the
			// remaining-count label in step with each edit.
			EditText inputView = (EditText) findViewById(UIUtils.getResId(this,
					"drateno_share_status"));
			inputView.setText(statusText);
			// move the cursor to the end of the text.
			inputView.setSelection(statusText.length());

			// update input stats
			TextView leftWords = (TextView) findViewById(UIUtils.getResId(this,
					"drateno_share_wordslimit"));
			// handle input changed action
			inputView.addTextChangedListener(new WordCountWatcher(this, sns,
					leftWords));
			// initialize left words.
			leftWords.setText(String.valueOf(sns.getCharsLimit()
					- countWeight(statusText)));

			uiLoaded = true;
		}
	}

	/**
	 * A single Toast is reused: cancelling it before setting the new text makes rapid messages
	 * replace each other instead of queueing.
	 */
	final void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		} else {
			toast.cancel();
			toast.setText(text);
		}

		toast.show();
	}

	/**
	 * Characters below 127 weigh half and all others weigh one, and the sum is rounded up. For
	 * example, "abc" gives 1.5, which becomes 2; "你好a" gives 2.5, which becomes 3; an empty string
	 * gives 0.
	 */
	final static int countWeight(String s) {
		double len = 0;
		int l = s.length();
		for (int i = 0; i < l; i++)
			len += (s.charAt(i) < 127 ? 0.5 : 1);
		return (int) Math.ceil(len);
	}

	/**
	 * Sets the title text and button visibility for each layer. Layers 2 and 3 leave the title's
	 * own visibility as it was, and only layer 0 shows the right-hand post button.
	 */
	private void showLayerTitle(int layer) {
		switch (layer) {
		case 0:
			titleView.setText(getLayerTitle());
			titleView.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			String friends_pattern = UIUtils.getResString(this,
					"drateno_sns_friends_pattern");
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(String.format(friends_pattern, getLayerTitle()));
			backButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			break;
		case 2:
			titleView.setText(UIUtils
					.getResString(this, "drateno_auth_setting"));
			backButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			break;
		case 3:
			titleView.setText("");
			backButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Sina and Tencent get localized names from resources; every other platform, or one with a
	 * null id, uses the name that SnsPlatform reports.
	 */
	private String getLayerTitle() {
		String sns_id = shareParams.snsId;
		SnsPlatform sns = snsHelper.getSNSInfo(sns_id);
		// 取微博类型
        if (sns.getId() != null) {
		// 新浪微博
			if (sns.getId().equals(Yodo1SNSType.SNSTYPE_SINA.getSnsType())) {
				return getString(UIUtils.getResStringId(this, "drateno_string_sina_weibo"));
					
			}
			// 腾讯微博
			if (sns.getId().equals(Yodo1SNSType.SNSTYPE_TENCENT.getSnsType())) {
				return getString(UIUtils.getResStringId(this, "drateno_string_tencent_weibo"));
				
			}

		}
		return sns.getName();
	}

	final void showFriendsLayer() {
		layerIndex = 1;
		String sns_id = shareParams.snsId;

		if (friendSelector == null) {
			// With no list yet, a fetch starts and this method returns without switching layers.
			// The friends listener is expected to call back here once data arrives. Any failure
			// while starting the fetch hides the loading dialog and is logged.
			if (friendsList == null) {// 好友列表尚未加载
				UIUtils.showLoadingDialog(this);
				loadingFriends = true;

				try {
					SnsAccessToken token = snsHelper
							.getAccessToken(sns_id);

					String uid = token.getUid(); // 用户id
					// 获取 微博好友
					snsHelper
							.netGetMutualFriends(
									sns_id,
									uid,
									null,
									200,
									0,
									createFriendsListener( sns_id));

				} catch (Exception e) {
					UIUtils.hideLoadingDialog();
					if (Build.isLogEnabled())
						Log.e(TAG, "", e);
				}

				loadingFriends = true;
				return;
			} else {
				// The selector gets the handler, and handleMessage receives the finished pick on
				// it under code -16709631.
				friendSelector = new AtUserSelector(this, friendsList, handler);
			}
		}
		loadingFriends = false;
		showLayerTitle(1);
		// Input is cleared each time the picker opens, so that an earlier search does not carry
		// over.
		friendSelector.clearInput();
		layerFlipper.setDisplayedChild(1);
	}

	/**
	 * send out status
	 * */
	@SuppressWarnings("deprecation")
	final void postStatus() {
		String sns_id = shareParams.snsId;
		float latitude = shareParams.latitude;
		float longitude = shareParams.longitude;

		// If not authorized, the post is marked pending and the sign-in starts; the post is sent
		// once it succeeds.
		if (!snsHelper.isAuthorized(sns_id)) {// 检测是否授权
			pendingPost = true;
			// The share listener wrapped here lets the sign-in flow report back in the same way
			// that a normal post does.
			snsUi.authorizeSns(hostActivity, sns_id, new ReauthorizeListener(new ShareUpdateListener(this, sns_id)));
		} else {
			String status = ((TextView) findViewById(UIUtils.getResId(this,
					"drateno_share_status"))).getText().toString();

			// Empty text shows a toast and sends nothing; the follow request below is skipped as
			// well, because it sits inside this else branch.
			if (TextUtils.isEmpty(status)) {
				showToast(getString(UIUtils.getResStringId(this,
						"drateno_share_content_empty")));
			} else {
				// This check uses a fixed 140 rather than the platform limit shown in the counter.
				// For example, 280 ASCII characters weigh exactly 140 and are sent, while 281
				// weigh 141 and are rejected.
				if (countWeight(status) > 140) {
					showToast(UIUtils.getResString(hostActivity,
							"drateno_woards_out_of_limit"));
				} else {
					UIUtils.showLoadingDialog(this);

					// Only latitude is tested, so a point at latitude 0 is sent without
					// coordinates.
					boolean hasLoc = (latitude != 0);
					// Video bytes take priority over a picture, and a picture over plain text.
					// Only bytes already in videoData count, so a video known only by URI is not
					// attached.
					if (shareParams.videoData != null) {// 视频数据不为空
						if (hasLoc)
							snsHelper
									.netUpdateStatusWithVideo(
											sns_id,
											status,
											latitude,
											longitude,
											shareParams.videoData,
											createStatusListener(sns_id));
						else
							snsHelper
									.netUpdateStatusWithVideo(
											sns_id,
											status,
											shareParams.videoData,
											createStatusListener(sns_id));
					} else if (shareParams.picBitmap != null) {
						if (Build.isLogEnabled())
							Log.v(TAG, "update status with pic...");
						if (hasLoc)
							snsHelper
									.netUpdateStatusWithPic(
											sns_id,
											status,
											latitude,
											longitude,
											shareParams.picBitmap,
											createStatusListener(sns_id));
						else
							snsHelper
									.netUpdateStatusWithPic(
											sns_id,
											status,
											shareParams.picBitmap,
											createStatusListener(sns_id));
					} else {
						if (hasLoc)
							snsHelper
									.netUpdateStatus(sns_id, status, latitude,
											longitude, createStatusListener(sns_id));
						else
							snsHelper
									.netUpdateStatus(sns_id, status,
											createStatusListener(sns_id));
					}

				}// if

				// following
				if (shareCheckBox.isChecked() && countWeight(status) <= 140) {// 判断是否被选择
					FollowResponseListener flistener = new FollowResponseListener(
							this);

					if (shareParams.followUserId != null)
						// 判断是否自定义了关注账号
						snsHelper
								.netCreateFriendships(sns_id, shareParams.followUserId,
										null, flistener);
					else
						// 关注给定的账号
						snsHelper.netFollowYodo1Accounts(sns_id, flistener);
				}
			}
		}
	}

	/**
	 * Videos get a fixed play icon instead of a frame; the click listener leads to the preview
	 * branch in onClick.
	 */
	private void showVideoThumbnail() // 显示视频视图
	{
		ImageView thumbNailView = (ImageView) findViewById(UIUtils.getResId(
				this, "drateno_share_picvideo_thumbnail"));
		thumbNailView.setVisibility(View.VISIBLE);
		thumbNailView.setImageResource(UIUtils.getResDrawable(this,
				"drateno_play"));
		thumbNailView.setOnClickListener(this);
	}

	/**
	 * The thumbnail shows the bitmap itself, and tapping it opens the full-size dialog in onClick.
	 */
	private void showPicThumbnail() {
		ImageView thumbNailView = (ImageView) findViewById(UIUtils.getResId(
				this, "drateno_share_picvideo_thumbnail"));
		thumbNailView.setVisibility(View.VISIBLE);
		thumbNailView.setImageBitmap(shareParams.picBitmap);
		thumbNailView.setOnClickListener(this);
	}

	/**
	 * Resource ids are resolved by name on every click and compared in turn; the first match wins.
	 */
	public void onClick(View view) {
		int id = view.getId();
		if (id == UIUtils.getResId(this, "drateno_share_post")) {
			postStatus();
		} else if (id == UIUtils.getResId(this, "drateno_title_back")) {
			handleBack();
		} else if (id == UIUtils.getResId(this, "drateno_title_rightbutton")) {
			// The right button posts only from the compose layer; on the other layers it does
			// nothing.
			switch (layerFlipper.getDisplayedChild()) {
			case 0:
				postStatus();
				break;
			case 2:

				break;
			case 3:

				break;
			}
		} else if (id == UIUtils.getResId(this, "drateno_share_picvideo_thumbnail")) {
			// Tapping a video opens its URI when one exists. Otherwise the bytes are written to
			// drateno/video.mp4 on external storage, overwriting any earlier file, and opened from
			// there. With no video, the picture is shown in a dimmed dialog that is dismissed by a
			// tap.
			if (shareParams.videoData != null) {
				if (shareParams.videoUri != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(shareParams.videoUri);
					this.startActivity(intent);
				} else {
					String state = Environment.getExternalStorageState();
					if (Environment.MEDIA_MOUNTED.equals(state)) {
						String dir = Environment.getExternalStorageDirectory()
								+ "/drateno/";
						File f = new File(dir);
						boolean bExists = f.exists();
						if (!bExists)
							bExists = f.mkdir();

						if (bExists) {
							try {
								String path = dir + "video.mp4";
								OutputStream out = new FileOutputStream(path);
								try {
									out.write(shareParams.videoData);
									out.flush();
								} finally {
									out.close();
								}

								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(
										Uri.fromFile(new File(path)),
										"video/*");
								this.startActivity(intent);
							} catch (Exception e) {
								if (Build.isLogEnabled())
									Log.e(TAG, "", e);
							}
						} else {
							Toast.makeText(this, "video preview failed!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								this,
								UIUtils.getResString(this,
										"drateno_video_preview_failed"),
										Toast.LENGTH_SHORT)
								.show();
					}
				}
			} else {
				// 显示图片
				ImageView img = new ImageView(this);
				img.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
				img.setPadding(5, 5, 5, 5);
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				img.setImageBitmap(shareParams.picBitmap);

				Dialog imageDialog = new Dialog(this);
				Window wnd = imageDialog.getWindow();
				wnd.requestFeature(Window.FEATURE_NO_TITLE);
				wnd.setBackgroundDrawable(new ColorDrawable(0x7F000000));
				wnd.setGravity(Gravity.CENTER);
				wnd.setWindowAnimations(UIUtils.getResStyle(this,
						"drateno_image_preview_anim"));

				imageDialog.setContentView(img);
				img.setOnClickListener(new DismissClickListener(this,
						imageDialog));
				imageDialog.show();
			}

		}

		else if (id == UIUtils.getResId(this, "drateno_share_at")) {
			// The list is dropped only when no network load has completed and ActivityChecker asks
			// for a refresh; a null list makes showFriendsLayer fetch again.
			if (!netLoaded && ActivityChecker.shouldRefresh(hostActivity)) {
				friendsList = null;
			}
			showFriendsLayer();
		} else if (id == UIUtils.getResId(this, "drateno_share_setting")) { // 改变微博设置事件

			// Confirming runs ChangeAccountClickListener; cancelling just closes the dialog,
			// because no listener is given.
			UIUtils.showDialog(
					this,
					getString(UIUtils.getResStringId(this, "drateno_change_sns_account_warning"), getLayerTitle()),
					getString(UIUtils.getResStringId(this, "drateno_ok")),
					new ChangeAccountClickListener(this),
					getString(UIUtils.getResStringId(this, "drateno_cancel")),
					null);

		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// BACKSPACE after an @mention removes the whole name
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			EditText view = (EditText) findViewById(UIUtils
					.getResId(this, "drateno_share_status"));
			// The check runs on every DEL in the activity and always reads the status field. With
			// the cursor at 0, leading is empty and the '@' search fails before the
			// length-minus-one substring can throw.
			int start = view.getSelectionEnd();

			String text = view.getText().toString();

			String leading = text.substring(0, start);
			String tailing = text.substring(start);
			// For example, with "hi @bob " and the cursor at the end, the last '@' is at 3 and the
			// last space before the final character is at 2, so the text becomes "hi @" with the
			// cursor at 4. The DEL event is still passed on afterwards.
			if (text.endsWith(" ")
					&& (start = leading.lastIndexOf('@')) != -1
					&& start > leading.substring(0, leading.length() - 1)
							.lastIndexOf(' ')) {
				view.setText(leading.substring(0, start + 1) + tailing);
				view.setSelection(start + 1);
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is first offered to handleBack; only when that declines does the default
			// behaviour run.
			result = handleBack();
			if (!result)
				result = super.onKeyDown(keyCode, event);
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * From the compose layer, back closes the screen with a failed result; layers 1 and 2 return
	 * to compose; any other layer returns false, so the caller falls back to the default handling.
	 */
	private boolean handleBack() {
		boolean result = true;
		switch (layerFlipper.getDisplayedChild()) {
		case 0:
			finishWithResult(false);
			break;
		case 1:
			showShareLayer();
			break;
		case 2:
			showShareLayer();
			break;
		default:
			result = false;
		}
		return result;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -16709631: { // @好友选择完成
			showShareLayer();
			Yodo1SnsUser user = (Yodo1SnsUser) msg.obj;
			EditText editText = (EditText) findViewById(UIUtils.getResId(this,
					"drateno_share_status"));
			String text = editText.getText().toString();
			boolean tencent = false;
			// Tencent mentions use the user's uid, and all other platforms use the screen name.
			if ("tencent_weibo".equals(shareParams.snsId)) {
				tencent = true;
			}
			// A space is added before the '@' unless the text is empty or already ends with one.
			// For example, "hi" plus a pick of "bob" becomes "hi @bob ", and the trailing space is
			// the one that dispatchKeyEvent looks for.
			if (text != null && text.length() > 0 && !text.endsWith(" ")) {
				text += " ";
			}
			text += "@";
			text += tencent ? user.uid : user.screenName;
			text += " ";
			editText.setText(text);
			editText.setSelection(text.length());
			break;
		}
		case 1:
			showPicThumbnail();
			break;
		case 2:
			showVideoThumbnail();
			break;
		case 3:
			finishWithResult(true);
			break;
		case 4: { // obj: {sns_id, 关注的用户id}
			String[] params = (String[]) msg.obj;
			snsHelper.netCreateFriendships(params[0], params[1], null,
					createFollowListener());
			break;
		}
		case 5: {
			String userId = (String) msg.obj;
			snsHelper.netCreateFriendships(shareParams.snsId, userId, null,
					createFollowListener());
			break;
		}
		}
		// Returning false also passes each message on to the Handler's own handleMessage, which a
		// plain Handler leaves empty.
		return false;
	}

	// 读取缓存的好友列表
	private ArrayList loadCachedFriends(String sns_id, String uid) {
		// This local stays null, so every path that does not return the parsed list returns null.
		ArrayList friendsList = null;
		{
			// The uid is encoded with Codec in the same way that cacheFriends stores it, so that
			// the row lookup matches.
			uid = Codec.encode(uid.getBytes());
			String dbFileName = getFilesDir()
					+ "/drateno/db/fs.db";
			File dbFile = new File(dbFileName);
			// A missing database file yields null without creating anything.
			if (dbFile.exists()) {
				FriendsDbHelper helper = new FriendsDbHelper(this, dbFileName,
						null, 1);
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor query = db.query("friends", new String[] { "users" },
						"sns_id=? AND uid=?", new String[] { sns_id, uid },
						null, null, null);
				if (query != null) {
					if (query.moveToFirst()) { // 找到uid，sns_id对应的记录
						String usersEncoded = query.getString(query
								.getColumnIndex("users"));// 读取users字段
						if (!TextUtils.isEmpty(usersEncoded)) {
							try {
								String usersStr = new String(
										Codec.decode(usersEncoded), "utf-8");
								if (Build.isLogEnabled())
									Log.v(TAG, "usersStr = " + usersStr);
								JSONObject root = new JSONObject(usersStr);
								long expirationData = root
										.optLong("expirationData");
								// 判断是否过期
								if (System.currentTimeMillis() > expirationData) {
									return null;
								}
								JSONArray array = root
										.optJSONArray("friendarray");
								if (array == null) {
									return null;
								}
								ArrayList usersList = new ArrayList();
								for (int i = 0, count = array.length(); i < count; i++) {
									JSONObject user = array.getJSONObject(i);
									Yodo1SnsUser u = Yodo1SnsUser
											.createFromJSON(user);
									usersList.add(u);
								}
								// The returns inside the try still pass through the finally, which
								// closes the cursor and the database; a parse failure is logged
								// and falls through to return null.
								return usersList;

							} catch (Exception e) {
								if (Build.isLogEnabled())
									Log.e(TAG, "", e);
							} finally {
								query.close();
								db.close();
							}
						}
					}
					query.close();
				}
				db.close();
			}
		}
		return friendsList;
	}

	// 保存好友列表
	final boolean cacheFriends(String sns_id, String uid, ArrayList users) {
		try {
			String dirPath = getFilesDir()
					+ "/drateno/db";
			File dirFile = new File(dirPath);
			if (!dirFile.exists()) {
				// mkdir is tried first and mkdirs is the fallback, which also creates missing
				// parent folders.
				boolean result = dirFile.mkdir();
				if (!result) {
					result = dirFile.mkdirs();
				}
				if (!result) {
					if (Build.isLogEnabled())
						Log.v(TAG,
								"save friends failed,create db file failed!!!");
					return false;
				}
			}
			String dbFileName = dirPath + "/fs.db";
			uid = Codec.encode(uid.getBytes());
			JSONArray array = new JSONArray();

			for (Iterator iterator = users.iterator(); iterator.hasNext();) {
				Yodo1SnsUser user = (Yodo1SnsUser) iterator.next();

				array.put(user.toJSON());
			}

			JSONObject root = new JSONObject();
			// 一天的毫秒数
			root.put("expirationData", System.currentTimeMillis() + 86400000L);
			root.put("friendarray", array);
			String usersEncoded = Codec.encode(root.toString().getBytes(
					"utf-8"));

			ContentValues contentValues = new ContentValues();
			contentValues.put("sns_id", sns_id);
			contentValues.put("uid", uid);
			contentValues.put("users", usersEncoded);
			FriendsDbHelper helper = new FriendsDbHelper(this, dbFileName,
					null, 1);
			SQLiteDatabase db = helper.getWritableDatabase();
			boolean exists = false;
			// An existing row for the pair is updated and a missing one is inserted, which keeps
			// one row per account.
			Cursor query = db.query("friends", new String[] { "users" },
					"sns_id=? AND uid=?", new String[] { sns_id, uid }, null,
					null, null);
			if (query != null) {
				if (query.moveToFirst()) {// 已有缓存记录
					exists = true;
				}
			}
			if (!exists)// 不存在
			{
				db.insert("friends", null, contentValues);// 插入
			} else {
				db.update("friends", contentValues, "sns_id=? AND uid=?",
						new String[] { sns_id, uid });
			}
			query.close();
			db.close();
			return true;
		} catch (Exception e) {
			if (Build.isLogEnabled())
				Log.e(TAG, "", e);
		}
		return false;
	}

	// the pages after the first were appended after the picker sorted the list: rebuild it from the whole list
	final void onFriendsLoaded() {
		netLoaded = true;
		if (friendSelector != null) {
			friendSelector.release();
			// Only an existing selector is rebuilt; if none exists, the next showFriendsLayer
			// builds one from the full list.
			friendSelector = new AtUserSelector(this, friendsList, handler);
		}
	}

	// the friends of the former account are dropped, so the picker fetches the new account's
	final void onAccountChanged() {
		if (friendSelector != null) {
			friendSelector.release();
			friendSelector = null;
		}
	}

	/**
	 * Follow requests sent from handleMessage codes 4 and 5 get this listener.
	 */
	private Yodo1RequestListener createFollowListener() {
		return new NoOpRequestListener(this);
	}

	/** 得到微博更新状态 **/
	private Yodo1RequestListener createStatusListener(final String sns_id) {
		return new ShareUpdateListener(this, sns_id);
	}

	/** 用户朋友列表获取 */
	final Yodo1RequestListener createFriendsListener(String snsId) {
		return new FriendsFetchListener(this, snsId);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the layer and the netLoaded flag survive recreation; the share content is read
		// again from the intent.
		outState.putInt(KEY_LAYER, layerIndex);
		outState.putBoolean(KEY_ISNETLOADED, netLoaded);
		super.onSaveInstanceState(outState);
	}

}
