/*
 * Shares text, images and video to social networks and authorizes those networks. Each share call
 * packs its content into an Intent that is handed to the main thread. From there the sns list is
 * loaded if needed, and either the single network is authorized directly or a picker popup opens.
 * After authorization, the share activity starts with that Intent. Authorization first makes sure
 * the network's info is known, then either reports success at once or fetches an authorize URL and
 * runs the auth process.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drateno.core.Logger;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.Yodo1SDKFinalBase;
import com.drateno.sdk.auth.Manageable;
import com.drateno.sdk.myenum.Yodo1SNSType;
import com.drateno.sdk.request.SnsRequest;
import com.drateno.sns.SnsPlatform;
import com.drateno.sns.Yodo1SnsAuthListener;
import com.drateno.sns.Yodo1SnsAuthProcessListener;
import com.drateno.sns.Yodo1SnsHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Yodo1SnsUI extends SnsRequest implements Handler.Callback,Yodo1SDKFinalBase,Manageable {
	/**
	 * Created on the first getInstance call and cleared by destroy, so the next call builds and
	 * registers a new instance.
	 */
	private static Yodo1SnsUI Instance = null;
	public static final String SNS_ID_SINA = "sina_weibo";
	public static final String SNS_ID_TENCENT = "tencent_weibo";
	
	Yodo1SnsHelper snsHelper;
	
	/**
	 * Static and overwritten by each startShareActivity call, so only the latest share's listener
	 * is kept.
	 */
	static Yodo1ShareListener shareListener;
	
	/**
	 * Optional custom auth process; when it is null, processSnsAuth falls back to SnsAuthManage.
	 */
	Yodo1SnsAuthProcessListener authProcessListener;
	
	PopupWindow snsSelectPopup;
	
	Context context;
	
	/**
	 * Follow info keyed by sns type, filled by setSnsFollowInfo and read when the share activity
	 * starts.
	 */
	HashMap snsFollowInfos;
	
	String snsId = null;
	
	String snsName = null;
	
	private Yodo1SDK sdk = Yodo1SDK.getInstance();
	
	public static final Yodo1SnsUI getInstance(){
		if(Instance == null){
			Instance = new Yodo1SnsUI();
		}
		return Instance;
	}

	private Yodo1SnsUI(){
		// Registers this object as Manageable with the SDK. The context comes from the SDK, not
		// from any caller's activity.
		sdk.addManage(this);
		snsHelper = Yodo1SnsHelper.getInstance();
		context = sdk.getContext();
	}
	
	public final void shareText(final Activity activity,String snsType, float latitude, float longitude,Yodo1ShareListener shareListener) {
		Logger.info("shareText");
		// Shares with no status text, so the Intent carries no 'status' extra.
		shareText(activity, null, snsType, latitude, longitude, shareListener);
	}

	public final void shareText(final Activity activity, String statusText,String snsType, float latitude,
								float longitude, Yodo1ShareListener shareListener) {
		Intent intent = new Intent();
		// Extras are added only for non-null values, so missing content is marked by an absent
		// key, not by a null value.
		if (statusText != null) {
			intent.putExtra("status", statusText);
		}
		if (snsType != null) {
			intent.putExtra("sns_type", snsType);
		}
		Logger.info("pre startShare");
		startShare(intent, activity, latitude, longitude, shareListener);
	}

	public final void shareImage(final Activity activity,String snsType, Bitmap bitmap, float latitude,
								 float longitude, Yodo1ShareListener shareListener) {
		shareImage(activity, null, snsType, bitmap, latitude, longitude, shareListener);
	}

	public final void shareImage(final Activity activity, String statusText, String snsType,Bitmap bitmap, float latitude, float longitude,
                                 Yodo1ShareListener shareListener) {
		Intent intent = new Intent();
		if (statusText != null) {
			intent.putExtra("status", statusText);
		}
		if (bitmap != null) {
			// The bitmap is stored through SDKUtils.saveObject, and only the returned key goes
			// into the Intent.
			String picKey = SDKUtils.saveObject(bitmap);
			intent.putExtra("pic_key", picKey);
		}

		if (snsType != null) {
			intent.putExtra("sns_type", snsType);
		}
		startShare(intent, activity, latitude, longitude, shareListener);
	}

	public final void shareImage(final Activity activity, String snsType, Uri pictureUri, float latitude, float longitude,
                                 Yodo1ShareListener shareListener) {
		shareImage(activity, null, snsType, pictureUri, latitude, longitude, shareListener);
	}
	
	public final void shareImage(final Activity activity, String statusText, String snsType, Uri pictureUri, float latitude, float longitude,
                                 Yodo1ShareListener shareListener) {
		Intent intent = new Intent();
		if (statusText != null) {
			intent.putExtra("status", statusText);
		}
		if (pictureUri != null) {
			intent.putExtra("pic_uri", pictureUri);
		}

		if (snsType != null) {
			intent.putExtra("sns_type", snsType);
		}

		startShare(intent, activity, latitude, longitude, shareListener);
	}

	public final void shareVideo(final Activity activity, String snsType, byte[] videoData,float latitude, float longitude,
								 Yodo1ShareListener shareListener) {
		shareVideo(activity, null, snsType, videoData, latitude, longitude, shareListener);
	}

	public final void shareVideo(final Activity activity, String statusText, String snsType, byte[] videoData,float latitude, float longitude,
                                 Yodo1ShareListener shareListener) {
		Intent intent = new Intent();
		if (statusText != null) {
			intent.putExtra("status", statusText);
		}
		if (videoData != null) {
			// Like the bitmap, the video bytes are stored and passed by key under 'video_key'.
			String videoKey = SDKUtils.saveObject(videoData);
			intent.putExtra("video_key", videoKey);
		}
		if (snsType != null) {
			intent.putExtra("sns_type", snsType);
		}
		startShare(intent, activity, latitude, longitude, shareListener);
	}

	private void startShare(final Intent data, final Activity activity, final float latitude,
                            final float longitude, final Yodo1ShareListener shareListener) {
        Logger.info("startShare start");
		//run share in mainThread 
		sdk.runOnMainThread(new ShareParamsCallback(this, data,latitude, longitude, activity, shareListener));

	}

	public final void authorize(final Activity activity,String snsId,final Yodo1SnsAuthListener authListener) {
		// Unlike the three-argument authorizeSns, this always requests user info, so it goes to
		// the network even when the sns is already authorized.
		authorizeSns(activity, snsId, true, authListener);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false tells the Handler that this callback did not consume the message.
		return false;
	}

	// loads the sns list first when it is not cached yet
	void onSnsInfoReady(Activity activity, Intent data, Yodo1ShareListener listener) {
		Logger.info("onSNSInfoReady()");
		// Only a null list triggers a network load; an empty cached list goes straight to
		// showSnsSelector, which reports result 3.
		ArrayList snsInfos = snsHelper.getSNSInfos();
		if (snsInfos == null) {
			UIUtils.showLoadingDialog(activity);
			snsHelper.netGetSNSInfos(new ShareResponseListener(this, activity, data, listener));
		} else {
			showSnsSelector(activity, data, snsInfos, listener);
		}
	}

	void showSnsSelector(Activity activity, Intent data, ArrayList snsList, Yodo1ShareListener shareListener) {
		// With no networks, reports share result 3 and stops. With exactly one, authorizes it at
		// once and ignores any sns_type extra. With several, a missing or 'all' sns_type opens the
		// picker, and any other value is authorized directly.
		int snsLength = snsList == null ? 0 : snsList.size();
		if (snsLength <= 0) {
			if (snsList == null) {
				Logger.info("snsInfos is null");
			} else {
				Logger.info("snsInfos length is 0");
			}

			if (shareListener != null) {
				shareListener.onYodo1ShareResult(3);
			}
			return;
		} else if (snsLength == 1) {
			SnsPlatform snsInfo = (SnsPlatform) snsList.get(0);
			String id = snsInfo.getId();
			authorizeSns(activity, id,
                    createAuthListener(activity,data, id, shareListener));
			return;
		}

		String snstype = data.getStringExtra("sns_type");
        Logger.info("snstype==" + snstype);
		if (snstype == null || Yodo1SNSType.SNSTYPE_ALL.getSnsType().equals(snstype)) {
            Logger.info("showSelectSNSDialog()");
			// The popup is built from the SDK context but anchored to the caller activity's decor
			// view at the bottom right. Being focusable and outside-touchable with a background
			// set, it closes on a tap outside.
			snsSelectPopup = new PopupWindow(context);
			snsSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			snsSelectPopup.setWidth(context.getResources().getDimensionPixelSize(UIUtils.getResDimension(context, "drateno_snsselect_bg_width")));
			snsSelectPopup.setHeight(LayoutParams.WRAP_CONTENT);

			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(UIUtils.getResLayout(context, "drateno_sns_select"), null);
			ListView list = (ListView) layout.findViewById(UIUtils.getResId(context, "drateno_sns_select_list"));
			// Item clicks carry the same Intent and listener onward, so picking a network
			// continues the same share.
			list.setOnItemClickListener(new SnsItemClickListener(this,activity, data, shareListener));
			SnsItemAdapter adapter = new SnsItemAdapter(this);
			adapter.setActivity(activity);
			list.setAdapter(adapter);
			snsSelectPopup.setContentView(layout);
			snsSelectPopup.setFocusable(true);
			snsSelectPopup.setOutsideTouchable(true);
			snsSelectPopup.setAnimationStyle(UIUtils.getResStyle(context, "drateno_slide_anim"));

			snsSelectPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		} else {
			authorizeSns(activity, snstype,
                    createAuthListener(activity, data, snstype, shareListener));
		}

	}

	public void authorizeSns(Activity activity, String snsId, Yodo1SnsAuthListener authListener) {
		// Does not request user info, so an already authorized network succeeds without a network
		// call.
		authorizeSns(activity, snsId, false, authListener);
	}
	
	public void authorizeSns(final Activity activity, final String snsId, boolean requestUserinfo, final Yodo1SnsAuthListener authListener) {
		boolean hasSNSInfo = false;
		// A missing platform entry means the sns infos are not loaded yet, and SnsTypeAuthListener
		// is handed all the original arguments.
		SnsPlatform snsInfo = snsHelper.getSNSInfo(snsId);
		if(snsInfo != null) {
			hasSNSInfo = true;
		}
		
		if(!hasSNSInfo) {
			UIUtils.showLoadingDialog(activity);
			snsHelper.netGetSNSInfos(new SnsTypeAuthListener(this, snsId, activity, requestUserinfo, authListener));
		} else {
			requestAuthorize(activity, snsId, snsInfo.getName(), requestUserinfo, authListener);
		}
	}
	
	void requestAuthorize(final Activity activity,final String snsId, String snsName, boolean requestUserinfo, final Yodo1SnsAuthListener authListener) {
		// Takes the shortcut only when the sns is already authorized and user info is not wanted:
		// the listener gets 0 at once, or nothing happens if the listener is null. Otherwise the
		// authorize URL is fetched, and AuthUrlResponseListener gets snsName along with it.
		if(snsHelper.isAuthorized(snsId) && !requestUserinfo) {
			if(authListener != null) {
				authListener.onYodo1SnsAuthResult(0);
			}
		} else {
			UIUtils.showLoadingDialog(activity);
			snsHelper.netGetSNSAuthorizeUrl(snsId, new AuthUrlResponseListener(this, activity, snsId,  snsName, authListener));
		}
	}

	// uses the custom auth process when one is set, otherwise the default one
	void processSnsAuth(Activity activity, String snsId, String snsName, String authorizeUrl, Yodo1SnsAuthListener authListener) {
		// When no custom process is set, a new SnsAuthManage is created on every call.
		Yodo1SnsAuthProcessListener processListener = authProcessListener != null ? authProcessListener : new SnsAuthManage();
		processListener.processYodo1SnsAuth(activity, snsId, snsName, authorizeUrl, authListener);
	}

	final Bitmap getSnsIcon(Context context,String snsType) {
		SnsPlatform snsInfo = snsHelper.getSNSInfo(snsType);
		// Only the two known sns ids have icons, both gray variants; any other type returns null.
		if (SNS_ID_SINA.equals(snsType)){
			return ((BitmapDrawable)context.getResources().getDrawable(UIUtils.getResDrawable(context, "drateno_snsicon_gray_sina"))).getBitmap();
		}else if (SNS_ID_TENCENT.equals(snsType)){
			return ((BitmapDrawable)context.getResources().getDrawable(UIUtils.getResDrawable(context, "drateno_snsicon_gray_tencent"))).getBitmap();
		}else{
			return null;
		}
	}

	@Override
	public void destroy() {
		// Only the static reference is cleared, so the next getInstance call creates a new
		// instance.
		Instance = null;
	}

	// opens the share screen, adding the follow info registered for this sns
	void startShareActivity(Intent data, String snsId, Yodo1ShareListener listener) {
		data.setClass(context, Yodo1ShareActivity.class);
		data.putExtra("sns_id", snsId);
		SnsInfoHolder followInfo;
		if (snsFollowInfos == null) {
			followInfo = null;
		} else {
			followInfo = (SnsInfoHolder) snsFollowInfos.get(snsId);
		}
		// Follow extras are added only when an entry exists for this sns id and both its userId
		// and screenName are non-null.
		if (followInfo != null && followInfo.userId != null && followInfo.screenName != null) {
			data.putExtra("follow_userid", followInfo.userId);
			data.putExtra("follow_screenname", followInfo.screenName);
		}
		shareListener = listener;
		context.startActivity(data);
	}
	
	void releaseSnsSelectPopup() {
		// Drops the reference only; the popup is not dismissed here.
		snsSelectPopup = null;
	}

	Yodo1SnsAuthListener createAuthListener(final Activity activity, final Intent data, final String snsType, final Yodo1ShareListener shareListener) {
		return new ShareAuthListener(this, data, snsType, shareListener, activity);
	}
	
	public final void setSnsFollowInfo(String snsId, String screenName, String uid) {
		SnsInfoHolder sih = new SnsInfoHolder(this, snsId, screenName, uid);
		// The map is created even when the entry is then skipped because its snsType is null.
		if(snsFollowInfos == null) {
			snsFollowInfos = new HashMap();
		}
		if(sih.snsType != null) {
			// A later call for the same type replaces the earlier entry.
			snsFollowInfos.put(sih.snsType, sih);
		}
	}
	
	public final void setSnsAuthProcessListener(Yodo1SnsAuthProcessListener listener) {
		// Passing null restores the default SnsAuthManage process.
		this.authProcessListener = listener;
	}

}
