/*
 * Runs on the main thread to start an app update check. A request arriving within one second of
 * the last accepted one is dropped. With no network it reports RESULT_NETWORK_UNAVALABLE straight
 * to the listener. Otherwise it prepares the Yodo1AppUpdateActivity intent on the owning
 * Yodo1GameUI and asks the game helper for version info. The intent stays in
 * owner.appUpdateIntent, which Yodo1GameUI.startAppUpdate fills with the "data" extra and
 * launches.
 */
package com.drateno.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.drateno.core.ActivityChecker;
import com.drateno.sdk.MainThreadTask;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;

final class AppUpdateTask implements MainThreadTask {
  final Yodo1GameUI owner;

  private final boolean showLoading;
  private final Yodo1AppUpdateListener listener;
  private final Activity activity;
  private final boolean promptAllInfo;
  private final String channelId;

  AppUpdateTask(Yodo1GameUI owner, boolean showLoading, Yodo1AppUpdateListener listener, Activity activity, boolean promptAllInfo, String channelId) {
    this.owner = owner;
    this.showLoading = showLoading;
    this.listener = listener;
    this.activity = activity;
    this.promptAllInfo = promptAllInfo;
    this.channelId = channelId;
  }

  @Override
  public void execute(Message msg) {
    long currentTime = System.currentTimeMillis();

    // Less than 1000 ms since the last accepted request means this one is ignored; e.g. last 5000
    // and now 5800 gives 4800 < 5000 and is dropped, while now 6000 is accepted.
    if (currentTime - 1000 < Yodo1GameUI.lastUpdateClickTime) {
      if (currentTime - 1000 > Yodo1GameUI.lastUpdateClickTime) {
        Yodo1GameUI.lastUpdateClickTime = currentTime - 1000;
      }
    } else {
      Yodo1GameUI.lastUpdateClickTime = currentTime;

      if (!ActivityChecker.isNetworkAvailable(owner.context)) {
        // showLoading also gates this toast, so a silent check gives only the listener callback.
        if (showLoading) {
          Toast.makeText(owner.context, owner.context.getString(UIUtils.getResStringId(owner.context, "drateno_network_unavailable")), Toast.LENGTH_SHORT).show();
        }

        if (listener != null) {
          listener.onAppUpdateResult(Yodo1AppUpdateListener.RESULT_NETWORK_UNAVALABLE);
        }
      } else {
        if (showLoading) {
          UIUtils.showLoadingDialog(activity);
        }

        owner.appUpdateIntent = new Intent(owner.context, Yodo1AppUpdateActivity.class);
        // These keys must match the literals Yodo1AppUpdateActivity reads in onCreate.
        owner.appUpdateIntent.putExtra("showLoading", showLoading);
        owner.appUpdateIntent.putExtra("promptAllInfo", promptAllInfo);
        if (listener != null) {
          // The listener travels as the id that SDKUtils.saveObject returns, and the activity
          // turns it back into the object with SDKUtils.getSavedObject.
          owner.appUpdateIntent.putExtra("listener", SDKUtils.saveObject(listener));
        }

        owner.appUpdateIntent.putExtra("channel_id", this.channelId);
        String channelId = owner.appUpdateIntent.getStringExtra("channel_id");

        owner.gameHelper.netGetAppVersionInfo(channelId, new AppUpdateResponseListener(owner, promptAllInfo, listener, showLoading));
      }
    }
  }
}
