package com.baidu.mobads;

import android.content.Context;

import java.io.File;
import java.net.URL;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

final class PatchUpdateThread extends Thread {
    final JsBridge2 owner;
    final int versionCode;
    final String patchUrl;
    final String successEvent;

    PatchUpdateThread(JsBridge2 jsBridge2, int versionCode2, String patchUrl2,String successEvent2){
        this.owner = jsBridge2;
        this.versionCode = versionCode2;
        this.patchUrl = patchUrl2;
        this.successEvent = successEvent2;
    }
    
    @Override
    public final void run() {
        int rslt = 0;
        Context context = owner.host.getContext();
        File tempFile = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.apk.tmp");
        File file = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.apk");
        File oatFile = new File(context.getFilesDir().getAbsolutePath() + "/__pasys.dex");
        try {
        	if (!file.exists()) rslt = 0; else {
                try {
                    rslt = context.getPackageManager().
                    		getPackageArchiveInfo(file.getAbsolutePath(), 0).versionCode;
                } catch (Exception e) {
                    // an unreadable patch archive counts as no patch
                    rslt = 0;
                }
            }
            AdLog.log("MobadsSdk.updatePatch", rslt, versionCode);
            // replace the local patch only when a newer version is offered
            if (rslt < versionCode) {
                AdLog.log("MobadsSdk.updatePatch update patch!");
                AdUtils.downloadFile(false, context, new URL(patchUrl), tempFile.getName());
                file.delete();
                oatFile.delete();
                tempFile.renameTo(file);
                rslt = versionCode;
            }
        }catch (Exception e){
            AdLog.log(e);
            tempFile.delete();
        }
        finally {
            owner.fireEvent(successEvent, rslt + "");
        }
    }
}
