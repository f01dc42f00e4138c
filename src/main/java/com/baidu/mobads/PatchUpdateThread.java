package com.baidu.mobads;

import android.content.Context;

import java.io.File;
import java.net.URL;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

/**
 * Background thread. It fetches the patch archive if the offered version is newer than the local
 * one, then always reports the resulting version.
 */
final class PatchUpdateThread extends Thread {
    final JsBridge2 owner;
    final int versionCode;
    final String patchUrl;
    final String successEvent;

    PatchUpdateThread(JsBridge2 jsBridge2, int versionCode, String patchUrl,String successEvent){
        this.owner = jsBridge2;
        this.versionCode = versionCode;
        this.patchUrl = patchUrl;
        this.successEvent = successEvent;
    }
    
    @Override
    public final void run() {
        int patchVersion = 0;
        Context context = owner.host.getContext();
        File tempFile = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.apk.tmp");
        File file = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.apk");
        File oatFile = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.dex");
        try {
        	// A missing patch file counts as version 0, so any positive offered version starts a
        	// download.
        	if (!file.exists()) patchVersion = 0; else {
                try {
                    patchVersion = context.getPackageManager().
                    		getPackageArchiveInfo(file.getAbsolutePath(), 0).versionCode;
                } catch (Exception e) {
                    // an unreadable patch archive counts as no patch
                    patchVersion = 0;
                }
            }
            AdLog.log("MobadsSdk.updatePatch", patchVersion, versionCode);
            // replace the local patch only when a newer version is offered
            if (patchVersion < versionCode) {
                AdLog.log("MobadsSdk.updatePatch update patch!");
                // Downloads under the temp file name. The current patch is deleted only after the
                // download returns.
                AdUtils.downloadFile(false, context, new URL(patchUrl), tempFile.getName());
                file.delete();
                // The dex file is removed along with the old archive, so it does not outlive the
                // archive it came from.
                oatFile.delete();
                tempFile.renameTo(file);
                patchVersion = versionCode;
            }
        }catch (Exception e){
            AdLog.log(e);
            // On failure only the temp file is removed, and the reported version stays the local
            // one.
            tempFile.delete();
        }
        finally {
            // Fires in every case. For example, it reports 3 when 3 is offered over a local 2, or
            // 2 when that download fails.
            owner.fireEvent(successEvent, patchVersion + "");
        }
    }
}
