/*
 * Process-wide SDK singleton that stores the app key, secret, context and orientation. It posts
 * callbacks to the main thread through a MainThreadHandler and holds Manageable objects for
 * teardown. init must be called before getInstance returns anything. Calling init again destroys
 * every registered Manageable of the old instance before a new one replaces it.
 */
package com.drateno.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drateno.core.Logger;
import com.drateno.sdk.appkey.AppKeyManager;
import com.drateno.sdk.auth.Manageable;
import com.drateno.sdk.myenum.Yodo1Orientation;

import java.util.ArrayList;

public class Yodo1SDK implements Yodo1SDKBase {

    static private Yodo1SDK instance = null;
    static private String TAG = "Yodo1SDK";


    /**
     * The instance is set and the keys stored before refreshKeys runs, so AppKeyManager can read
     * them through getInstance.
     */
    public static void init(Context context, String appKey, String secret) {
        if (instance != null) {
            Yodo1SDK oldInstance = instance;
            // The static field is cleared before the old objects are destroyed, so getInstance
            // returns null during their teardown.
            instance = null;
            if (oldInstance.manageables != null) {
                for (int i = 0,len=oldInstance.manageables.size(); i < len; i++) {
                    if (oldInstance.manageables.get(i) != null)
                        ((Manageable) oldInstance.manageables.get(i)).destroy();
                }
            }
        }
        instance = new Yodo1SDK(context);
        instance.appKey = appKey;
        instance.appSecret = secret;
        AppKeyManager.getInstance().refreshKeys();
    }

    private Context context;

    /**
     * Logs an error and returns null until init has run, so callers must check the result.
     */
    public static Yodo1SDK getInstance() {
        if (instance == null) {
            Log.e(TAG, "Please Call the Yodo1SDK.init(?,?,?) Method");
            return null;
        }
        return instance;
    }

    private Handler handler;

    /**
     * The handler uses the context's main looper, so every callback sent through it runs on the UI
     * thread whatever thread posts it.
     */
    private Yodo1SDK(Context context) {
        this.context = context;
        this.manageables = new ArrayList();
        this.handler = new MainThreadHandler(this, context.getMainLooper());
    }

    /**
     * The caller's message is not sent itself. It is wrapped with the callback in a PendingMessage
     * and carried as the obj of a fresh Message.
     */
    public void sendHandlerMessage(Message msg, long delayMillis, MessageCallback callback) {
        Message callbackMsg = new Message();
        PendingMessage pending = new PendingMessage(this, msg, callback);
        callbackMsg.obj = pending;
        // A delay of zero or less posts at once.
        if (delayMillis > 0L)
            handler.sendMessageDelayed(callbackMsg, delayMillis);
        else
            handler.sendMessage(callbackMsg);
    }

    /**
     * Sends a null message, so the callback receives null.
     */
    public void runOnMainThread(MessageCallback callback) {
        sendHandlerMessage(null, 0L, callback);
    }


    public void setLogOn(boolean isOn) {
        Logger.setForceEnabled(isOn);
    }

    private Yodo1Orientation orientation;

    public Yodo1Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Yodo1Orientation orientation) {
        this.orientation = orientation;
    }

    public Context getContext() {
        return context;
    }

    private String appKey;
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    private ArrayList manageables;

    /**
     * Registered objects are only destroyed when init is called again. Nothing here removes them.
     */
    public void addManage(Manageable manageable) {
        if (this.manageables != null)
            manageables.add(manageable);
    }

}
