/*
 * A background update for one piece of ad JSON. It first trims the cached "__sdk_" files in the
 * app's files directory, deleting the oldest first until both the total size and the free space
 * are within limits. It then makes sure the ad's "vurl" video is on disk: a missing video is
 * downloaded, and an existing one is passed to touchFile. Any exception is logged, and if the file
 * name is already known by then, that file is deleted.
 */
package com.baidu.mobads;

import android.os.Build;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

final class VideoUpdateThread extends Thread {
    final VideoPool pool;
    final String json;

    VideoUpdateThread(VideoPool videoPool, String json) {

        pool = videoPool;
        this.json = json;
    }

    @Override
    public final void run() {
        String videoFileName = "";
        try {
            // trim the cache, oldest files first, when it is too large or storage runs low
            File[] files = pool.context.getFilesDir().listFiles(
                    new CacheFileFilter(pool));
            // The files are copied into a list for Collections.sort; toArray then writes the
            // sorted order back into files, which has the same length.
            ArrayList<File> filelist = new ArrayList<File>();
            int size = files.length;
            for (int i = 0; i < size; i++) {
                filelist.add(files[i]);
            }

            Collections.sort(filelist, new FileAgeComparator(pool));
            filelist.toArray(files);
            // The total size of all cached files, used to decide whether trimming is needed.
            long totalCachedBytes = 0L;
            for (int i = 0; i < size; i++) {
                File file = files[i];
                AdLog.debug("VideoPool.validateRes", file.lastModified(),
                        file.length(), file.toString());
                totalCachedBytes += file.length();
            }
            AdLog.debug("VideoPool.validateRes delete[", totalCachedBytes, "/",
                    6348800, "avail", VideoPool.getAvailableSpace());
            // Trimming starts if the cache is over 6348800 bytes or free space is under 634880
            // bytes, and it stops as soon as both limits hold. Example: three 3000000-byte files
            // total 9000000; deleting the oldest leaves 6000000, so if free space is sufficient
            // the loop stops there.
            if ((totalCachedBytes > 6348800L)
                    || (VideoPool.getAvailableSpace() < 634880L)) {
                for (int i = 0; i < size; i++) {
                    File file = files[i];
                    AdLog.debug("VideoPool.validateRes delete", file.length(),
                            file.toString());
                    long length = file.length();
                    file.delete();
                    // The size is subtracted only if the file is really gone, so a file that
                    // failed to delete still counts toward the total.
                    if (!file.exists())
                        totalCachedBytes -= length;
                    if ((totalCachedBytes <= 6348800L)
                            && (VideoPool.getAvailableSpace() >= 634880L)) {
                        break;
                    }
                }
                AdLog.debug("VideoPool.validateRes delete]", totalCachedBytes,
                        "/", 6348800, "avail", VideoPool.getAvailableSpace());
            }

            // Trimming runs before the JSON is parsed, so the cache is trimmed even when the JSON
            // is invalid.
            JSONObject jObj = new JSONObject(this.json);
            String url = jObj.getString("vurl").trim();
            // The local file name is derived from the URL; once it is set, the cleanup in the
            // catch block applies to it.
            videoFileName = AdUtils.getFileName(url);

            if (!AdUtils.fileExists(false, pool.context, videoFileName)) {
                // download only in the emulator or on Wi-Fi
                String model = Build.MODEL.toLowerCase().trim();
                boolean isEmulator = "sdk".equals(model) || "google_sdk".equals(model);
                // The Wi-Fi state is read through the context stored in VideoService.instance.
                boolean wifiEnv = isEmulator || AdManager.isWifiEnabled(VideoService.instance.appContext);
                if (wifiEnv) {
                    AdUtils.downloadFile(false, pool.context,
                            new URL(url),
                            videoFileName);
                }

            } else {
                // A video that is already cached is not downloaded again.
                AdUtils.touchFile(false, pool.context,
                        videoFileName);
            }
            AdLog.debug("VideoPool.update new",
                    jObj.getString("id"), videoFileName, "");

            AdLog.info("new videos added");
        } catch (Exception e) {
            AdLog.debug(e);
            if (!"".equals("")) {
                AdUtils.deleteFile(false, pool.context, "");
            }

            // Once videoFileName is set, any later failure deletes that file, whether a download
            // was in progress or the file was already cached.
            if (!videoFileName.equals("")){
                AdUtils.deleteFile(false, pool.context, videoFileName);
            }
        }
    }
}
