package com.drateno.localization;

import com.xiaomi.gamecenter.sdk.MiGameSDKApplication;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

/**
 * Application class that hands the Xiaomi game SDK its app settings at startup.
 */
public class YodooneApplication extends MiGameSDKApplication {

    // SDK init
    @Override
    public MiAppInfo SDK_Init() {

        /*
         * 重要信息配置 (必须) 小米开放平台为每款游戏提供了应用认证信息，请提供正确的AppID和 AppKey信息 并且确保AppID和AppKey
         * 关联到了小米开放平台中当前游戏的对应游戏上
         */
        MiAppInfo appInfo = new MiAppInfo();

        // The ID and key must match this game's entry on the Xiaomi open platform for the SDK to
        // authenticate.
        appInfo.setAppId(0);
        appInfo.setAppKey("YOUR_APP_KEY");

        /**
         * 设置是否为网游 ，如游戏为 网游设置MiGameType.online 否则 设置MiGameType.offline （必须）
         */
         appInfo.setAppType(MiGameType.offline);//单机版
        return appInfo;
    }

}
