package com.baidu.mobads;

import com.baidu.location.LocServiceMode;

import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

/**
 * Bridge between the ad page and the activity. Results go back to the page as events through
 * fireEvent.
 */
final class JsBridge {
    final AppActivity activity;
    
    private JsBridge(AppActivity appActivity){
        activity = appActivity;
    }

    JsBridge(AppActivity appActivity, byte unused) {
        this(appActivity);
    }

    // converts a location service result into a W3C-style geo position object
    static JSONObject generateGeoPosition(String result) throws JSONException {
        JSONObject position = new JSONObject();
        AdLog.log("genGeoPosition", result);
        JSONObject response = new JSONObject(result);
        JSONObject coords = new JSONObject();
        position.put("timestamp", System.currentTimeMillis());
        position.put("coords", coords);
        // A missing radius, x or y defaults to 0.0, but a missing content or point object throws
        // JSONException.
        coords.put("accuracy", response.getJSONObject("content").optDouble("radius", 0.0));
        JSONObject point = response.getJSONObject("content").getJSONObject("point");
        coords.put("longitude", point.optDouble("x", 0.0));
        coords.put("latitude", point.optDouble("y", 0.0));
        return position;
    }

    /**
     * The client is stopped before its settings change. High accuracy needs both the option and
     * ACCESS_FINE_LOCATION. Defaults are prodName mobads, coorType bd09ll and maximumAge 5000,
     * which is used as the time span.
     */
    static void setLocationOptions(JsBridge bridge, String options, boolean background) throws JSONException {
        JSONObject opts = new JSONObject(options);
        bridge.activity.locationClient.stop();
        if (background) {
            bridge.activity.locationClient.setServiceMode(LocServiceMode.Background);
        } else {
            bridge.activity.locationClient.setServiceMode(LocServiceMode.Immediat);
        }
        if (opts.optBoolean("enableHighAccuracy", false)
                && AdUtils.hasPermission(bridge.activity.context, "android.permission.ACCESS_FINE_LOCATION")) {
            bridge.activity.locationClient.openGPS();
        } else {
            bridge.activity.locationClient.closeGPS();
        }
        bridge.activity.locationClient.setProdName(opts.optString("prodName", "mobads"));
        bridge.activity.locationClient.setCoorType(opts.optString("coorType", "bd09ll"));
        bridge.activity.locationClient.setTimeSpan(opts.optInt("maximumAge", 5000));
    }

    /**
     * The finally block posts the event in every case. A null value is sent as an empty string. If
     * escaping throws, whatever value was reached so far is sent.
     */
    protected final void fireEvent(String eventName, String eventValue) {
        String cookedValue = eventValue;
        try {
            AdLog.log(AppActivity.TAG, "fireEvent", eventName, eventValue);
            cookedValue = eventValue == null ? "" : eventValue;
            // escape for embedding in a single-quoted JavaScript string
            if (cookedValue != "") {
                // Backslashes are doubled first, so the backslashes added for quotes are not
                // doubled again. For example, a'b becomes a\'b.
                cookedValue = cookedValue.replace("\\", "\\\\");
                cookedValue = cookedValue.replace("'", "\\'");
                cookedValue = cookedValue.replace("\"", "\\\"");
            }
        } catch (Exception e) {
            AdLog.log(AppActivity.TAG, e);
        } finally {
            activity.handler.post(new FireEventTask(this, eventName, cookedValue));
        }
    }

    public final void backPressed() {
        activity.finish();
    }

    public final void cancelDownload(String callbackFun,String json) {
        try {
            AdLog.log(AppActivity.TAG, "getDLProgress");
            // Tasks are looked up by AdUtils.toKey of the url field. If no task is found, the
            // exception path reports false.
            String urlKey = AdUtils.toKey(new JSONObject(json).getString("url"));
            AppActivity.downloadTasks.get(urlKey).cancel();
            AppActivity.downloadTasks.remove(urlKey);
            this.fireEvent(callbackFun, "true");
        } catch (Exception e) {
            AdLog.log(e);
            this.fireEvent(callbackFun, "false");
        }
    }

    /**
     * Stops the client and drops both kinds of listener, on the handler.
     */
    public final void clearWatch() {
        activity.handler.post(new StopLocationTask(this));
    }

    public final void getCurrentPosition(String successEvent, String errorEvent, String options){
        AdLog.log("getCurrentPosition");
        // The task takes the error event before the success event, the reverse of this method's
        // parameters.
        activity.handler.post(new RequestLocationTask(this, errorEvent, successEvent, options));
    }

    public final void getDLProgress(String callbackFun,String json) {
        try {
            AdLog.log(AppActivity.TAG, "getDLProgress");
            String urlKey = AdUtils.toKey(new JSONObject(json).getString("url"));
            DownloadTask task = AppActivity.downloadTasks.get(urlKey);
            int status = task.getStatus();
            // 200 reports a finished download whose app is already installed
            if (status >= 100) {
                String fileName = task.fileName;
                if (activity.checkApkInstalled(activity.context, fileName, false))
                    status = 200;
            }
            // Reports the raw status, or 200 if installed. Any failure, such as bad JSON or no
            // task, reports -100.
            this.fireEvent(callbackFun, status + "");
        } catch (Exception e) {
            AdLog.log(e);
            this.fireEvent(callbackFun, "-100");
        }
    }

    public final void onLoaded() {
        try {
            AdLog.log(AppActivity.TAG, "onLoaded");
            AppActivity.setLoading(activity, false);
        } catch (Exception e) {
            AdLog.log(e);
        }
    }

    public final void onStartDownload(String callbackFun, String json) {
        try {
            AdLog.log(AppActivity.TAG, "onStartDownload");
            JSONObject jo = new JSONObject(json);
            String url = jo.getString("url");
            String name = jo.getString("name");
            // The JSON is parsed here, so a bad argument reports false at once. Registration runs
            // later on the handler.
            activity.handler.post(new RegisterTask(this, url, name, callbackFun));
        } catch (Exception e) {
            AdLog.log(e);
            this.fireEvent(callbackFun, "false");
        }
    }

    public final void watchPosition(String successFun, String errorFun, String options){
        AdLog.log("watchPosition");
        // As in getCurrentPosition, the error event is passed before the success event.
        activity.handler.post(new LocationWatchTask(this, errorFun, successFun, options));
    }
}
