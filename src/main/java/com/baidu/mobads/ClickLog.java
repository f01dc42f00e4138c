/*
 * Collects counters and flags about how one video ad was shown and used, seeded from the ad's
 * click-log URL and type, and serializes them into a JSON string. Callers set the public fields
 * directly, then call toJson to read them all out together.
 */
package com.baidu.mobads;

import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.mobads.util.AdLog;

final class ClickLog {
    private final String rawUrl;
    private final long createdAt;
    public int clickCount;
    public int clickDuration;
    public int closeDuration;
    public long startTime;
    public boolean completed;
    boolean phoneClicked;
    public boolean closed = false;
    /**
     * Starts at 1, so a log counts one display as soon as it is created.
     */
    int showCount = 1;
    int counter = 0;
    public boolean error = false;
    private final String adType;
    /**
     * The creation time comes from the wall clock at construction.
     */
    public ClickLog(VideoAd videoAd) {
        this(videoAd.getClickLogUrl(), System.currentTimeMillis(), videoAd.getType());
    }

    private ClickLog(String rawUrl, long createdAt, String adType) {
        super();
        this.rawUrl = rawUrl;
        this.createdAt = createdAt;
        this.adType = adType;
    }

    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("show", this.showCount);
            jsonObject.put("click", this.clickCount);
            jsonObject.put("durClick", this.clickDuration);
            // Booleans are written as 1 or 0 rather than true or false.
            jsonObject.put("close", this.closed ? 1 : 0);
            jsonObject.put("durClose", this.closeDuration);
            jsonObject.put("complete", this.completed ? 1 : 0);
            jsonObject.put("phone", this.phoneClicked ? 1 : 0);
            jsonObject.put("start", this.startTime);
            jsonObject.put("error", this.error ? 1 : 0);
            jsonObject.put("act", AdAction.VIDEO.getValue());
            jsonObject.put("rawUrl", this.rawUrl);
            jsonObject.put("adType", this.adType);
        } catch (JSONException e) {
            AdLog.log("ClickLog to Json is Error!");
        }
        return jsonObject.toString();
    }
}
