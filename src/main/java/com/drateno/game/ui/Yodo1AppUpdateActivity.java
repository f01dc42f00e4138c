/*
 * Shows the app update dialog from version info that AppUpdateTask and Yodo1GameUI.startAppUpdate
 * hand over. onCreate restores the listener and the version JSON from saved-object ids in the
 * intent. It compares the installed versionCode with the server's versionCode and minVersionCode,
 * then either finishes at once or lays out the update and cancel buttons. A button click opens the
 * download URL when chosen, then reports a result code through finishWithResult, which calls the
 * listener, if any, before finishing.
 */
package com.drateno.game.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drateno.common.ui.Yodo1BaseActivity;
import com.drateno.game.GameVersionInfo;
import com.drateno.sdk.Build;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;

import org.json.JSONObject;

/**
 * <p>
 * 版本更新界面.
 * </p>
 */
public class Yodo1AppUpdateActivity extends Yodo1BaseActivity implements Handler.Callback, View.OnClickListener {

  /** 操作结果：版本更新界面中的“确定”。 */
  public static final int AU_RESULT_OK = 0;
  /** 操作结果：版本更新界面中没有更新。 */
  public static final int AU_RESULT_NOUPDATE = 1;
  /** 操作结果：版本更新界面中的“退出”。 */
  public static final int AU_RESULT_FORCEEXIT = 2;

  /** 参数：是否显示加载界面. */
  public static final String EXTRA_SHOWLOADING = "show_loading";
  /** 参数：无更新的情况下否弹出提示. */
  public static final String EXTRA_PROMPT_NOUPDATE = "pormpt_noupdate";
  public static final String EXTRA_RESULT = "result";

  /**
   * Overwritten in onCreate, where a missing extra yields false rather than these initial values.
   */
  private boolean showLoading = true;
  private boolean promptAllInfo = true;

  private boolean hasUpdate;
  private boolean forceUpdate;
  private String updateUrl;
  private Yodo1AppUpdateListener updateListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
     // The window feature and background are set before any setContentView, as Android requires
     // for requestWindowFeature.
     requestWindowFeature(Window.FEATURE_NO_TITLE);
     getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    super.onCreate(savedInstanceState);
    SDKUtils.sdkInit();

    Intent i = getIntent();
    // Read under the literal keys AppUpdateTask writes, not under the EXTRA_ constants above.
    showLoading = i.getBooleanExtra("showLoading", false);
    promptAllInfo = i.getBooleanExtra("promptAllInfo", false);

    String saveId = i.getStringExtra("listener");
    if (saveId != null) {
      updateListener = (Yodo1AppUpdateListener) SDKUtils.getSavedObject(saveId, true);
    }

    String dataId = i.getStringExtra("data");
    final GameVersionInfo info = GameVersionInfo.createFromJSON((JSONObject) SDKUtils.getSavedObject(dataId, true));

    try {
      updateUrl = info.downloadUrl;
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      int appVer = packageInfo.versionCode;
      String title = (String) packageInfo.applicationInfo.loadLabel(getPackageManager());

      setContentView(UIUtils.getResLayout(this, "drateno_appupdate"));

      if (Build.isLogEnabled()) Log.v(Yodo1AppUpdateActivity.class.getSimpleName(), "appVer= " + appVer + ",info.versionCode=" + info.versionCode);

      // E.g. installed 10, server versionCode 12 and minVersionCode 11 set both flags, so the
      // forced text and an exit button appear; with minVersionCode 9 only hasUpdate is set.
      hasUpdate = appVer < info.versionCode;
      forceUpdate = appVer < info.minVersionCode;

      // Without promptAllInfo, an up-to-date app finishes silently with RESULT_NO_UPDATES and
      // shows no dialog.
      if (!promptAllInfo && !hasUpdate) {
        finishWithResult(Yodo1AppUpdateListener.RESULT_NO_UPDATES);
      } else {
        setContentView(UIUtils.getResLayout(this, "drateno_appupdate"));
        TextView updateButton = (TextView) findViewById(UIUtils.getResId(this, "drateno_appupdate_update"));
        updateButton.setOnClickListener(this);
        TextView cancelButton = (TextView) findViewById(UIUtils.getResId(this, "drateno_appupdate_cancel"));
        cancelButton.setOnClickListener(this);

        if (forceUpdate) {
          cancelButton.setText(UIUtils.getResString(this, "drateno_exit"));
        }

        if (hasUpdate) {
          // The chosen string is formatted with the app label first and the server versionName
          // second.
          String info_f = getString(
              forceUpdate ? UIUtils.getResStringId(this, "drateno_version_udpate_force") : UIUtils.getResStringId(this, "drateno_version_udpate"));
          String info_s = String.format(info_f, title, info.versionName);

          TextView descText = (TextView) findViewById(UIUtils.getResId(this, "drateno_appupdate_description"));
          descText.setText(info_s);
        } else {
          updateButton.setVisibility(View.GONE);
          cancelButton.setText(UIUtils.getResString(this, "drateno_ok"));
          TextView descText = (TextView) findViewById(UIUtils.getResId(this, "drateno_appupdate_description"));
          descText.setText(UIUtils.getResString(this, "drateno_newest_version_already_installed"));
        }
      }
    } catch (Exception e) {
      // A failure here, such as a missing package entry or null version info, is only logged; the
      // activity stays open and the listener is not called.
      if (Build.isLogEnabled()) Log.e(Yodo1AppUpdateActivity.class.getSimpleName(), "", e);
    }
  }

  @Override
  public void onDestroy() {
    // Removes the loading dialog that AppUpdateTask may have shown, however the screen closes.
    UIUtils.hideLoadingDialog();
    updateListener = null;
    super.onDestroy();
  }

  private void finishWithResult(int result) {
    if (updateListener != null) {
      updateListener.onAppUpdateResult(result);
    }

    finish();
  }

  @Override
  public boolean handleMessage(Message msg) {
    return false;
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    int resultCode = Yodo1AppUpdateListener.RESULT_HAS_UPDATES;

    // Close and cancel report the state found in onCreate: forced update, optional update or no
    // update.
    if (viewId == UIUtils.getResId(this, "drateno_appupdate_close") || viewId == UIUtils.getResId(this, "drateno_appupdate_cancel")) {
      if (hasUpdate) {
        resultCode = forceUpdate ? Yodo1AppUpdateListener.RESULT_FORCEUPDATE : Yodo1AppUpdateListener.RESULT_HAS_UPDATES;
      } else {
        resultCode = Yodo1AppUpdateListener.RESULT_NO_UPDATES;
      }
      finishWithResult(resultCode);
    } else if (viewId == UIUtils.getResId(this, "drateno_appupdate_update")) {
      // The browser is opened only when a download URL came with the version info; the result is
      // reported either way.
      if (updateUrl != null) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(updateUrl));
        startActivity(i);
      }

      if (hasUpdate) {
        resultCode = forceUpdate ? Yodo1AppUpdateListener.RESULT_FORCEUPDATE : Yodo1AppUpdateListener.RESULT_HAS_UPDATES;
      } else {
        resultCode = Yodo1AppUpdateListener.RESULT_NO_UPDATES;
      }

      finishWithResult(resultCode);
    }
  }
}
