/*
 * Abstract Application base that prepares the SDK at process start: onCreate sets up resources, IO
 * and the account store, initialises the platform core, asks the subclass for its MiAppInfo
 * through SDK_Init and passes it to the platform, then starts a failed-payment log thread before
 * calling super.onCreate last.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Application;

import cn.com.wali.basetool.io.IoHelper;
import cn.com.wali.basetool.log.Logger;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.File;

import unnamed.AccountHelper;
import unnamed.ConfigException;

/**
 * 子类请重载SDK_Init()方法以完成SDK初始化
 */
public abstract class MiGameSDKApplication extends Application {
	/**
	 * 启动处理扣费失败日志的后台线程
	 */
	private void touch_pay_fail_log() {
		new PayFailLogThread(this).start();
	}

	MiAppInfo appInfo;

	/**
	 * 以初始化单个sdk
	 */
	public abstract MiAppInfo SDK_Init();

	@Override
	public void onCreate() {
		ResourceManager.init(this);
		IoHelper.init(null);
		try {
			// A ConfigException is only printed; startup goes on without stopping.
			AccountHelper.init(this, new File(this.getFilesDir(), "xiaomi.cfg"));
		} catch (ConfigException e) {
			e.printStackTrace();
		}
		// 以初始化SDK Core
		MiCommplatform.Init(this);
		// 以初始化单个SDK
		appInfo = SDK_Init();

		MiCommplatform.getInstance().initial(0, appInfo, this);

		touch_pay_fail_log();
		Logger.log("MiSdkMessage", "miLogout()暂不被支持");
		super.onCreate();

	}
}
