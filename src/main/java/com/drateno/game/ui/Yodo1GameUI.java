/*
 * Lazily created singleton that serves as the entry point for the more-games and app-update
 * screens. The public calls post MoreGamesTask or AppUpdateTask to the SDK main thread, and the
 * start methods launch the intent those tasks left in moreGamesIntent or appUpdateIntent. It
 * registers itself with the SDK as a Manageable, and destroy drops the singleton so the next
 * getInstance builds a new one.
 */
package com.drateno.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drateno.game.Yodo1GameHelper;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.Yodo1SDKFinalBase;
import com.drateno.sdk.auth.Manageable;

import org.json.JSONObject;

public class Yodo1GameUI implements Yodo1SDKFinalBase, Manageable {

  private static Yodo1GameUI instance;
  private Yodo1SDK sdk = Yodo1SDK.getInstance();
  /**
   * The context and game helper are taken once, when the singleton is built.
   */
  Context context = sdk.getContext();

  Yodo1GameHelper gameHelper = Yodo1GameHelper.getInstance();

  Intent moreGamesIntent;
  Intent appUpdateIntent;

  // Timestamps of the last accepted requests, used to ignore repeated calls within one second
  static long lastMoreGamesClickTime;
  static long lastUpdateClickTime;

  public final static Yodo1GameUI getInstance() {
    if (instance == null) {
      instance = new Yodo1GameUI();
    }
    return instance;
  }

  private Yodo1GameUI() {
    sdk.addManage(this);
  }

  public final void showMoreGames(Activity activity, boolean quietMode, Yodo1MoreGamesListener listener) {
    sdk.runOnMainThread(new MoreGamesTask(this, quietMode, listener, activity));
  }

  /**
   * The task hands channelId on in the intent's "channel_id" extra, which the version request reads.
   */
  public final void checkAppUpdate(Activity activity, String channelId, boolean showLoading, boolean showAllResult, Yodo1AppUpdateListener listener) {
    sdk.runOnMainThread(new AppUpdateTask(this, showLoading, listener, activity, showAllResult, channelId));
  }

  /**
   * Requires moreGamesIntent to have been set by MoreGamesTask; it is cleared after launch, so
   * each prepared intent starts at most once.
   */
  final void startMoreGames(JSONObject result) {
    UIUtils.hideLoadingDialog();
    moreGamesIntent.putExtra("data", SDKUtils.saveObject(result));
    context.startActivity(moreGamesIntent);
    moreGamesIntent = null;
  }

  final void startAppUpdate(JSONObject result) {
    UIUtils.hideLoadingDialog();
    appUpdateIntent.putExtra("data", SDKUtils.saveObject(result));
    context.startActivity(appUpdateIntent);
    appUpdateIntent = null;
  }

  @Override
  public void destroy() {
    instance = null;
  }

}
