/*
 * Listener loaded when resources name it: it leaves page loading to the activity and turns the
 * button into a switch back to the game through Main.
 */
package com.hg.android.cocos2dx.moregames;

import android.webkit.WebView;

import com.hg.android.cocos2dx.hgext.Main;

/**
 * Implementation of MoreGamesActivityListener.
 */
public class MGListener implements MoreGamesActivityListener {
    @Override
    public boolean onCreate(WebView webview) {
        // False lets the activity load its URL or cache as usual.
        return false;
    }

    @Override
    public boolean onWebviewButton(MoreGamesWebActivity activity) {
        Main.getInstance().setRequestedOrientation(Main.gameOrientation);
        Main.switchActivity(Main.gameActivityClass);
        // True stops the activity's own orientation change and game-activity start.
        return true;
    }

    @Override
    public void dispose() {
    }
}
