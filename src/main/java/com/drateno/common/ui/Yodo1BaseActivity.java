/*
 * On creation, locks the screen orientation to the one configured on the SDK singleton: landscape,
 * portrait, or sensor-driven for any other value. After that it tracks whether the current
 * configuration is landscape. The flag is updated only in onConfigurationChanged, which the
 * platform calls only when the activity declares that it handles the change itself; otherwise the
 * flag stays false.
 */
package com.drateno.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.drateno.core.Logger;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.sdk.Yodo1SDKBase;
import com.drateno.sdk.myenum.Yodo1Orientation;

public class Yodo1BaseActivity extends Activity implements Yodo1SDKBase {

    public Context context;

    private boolean landScape = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exposes this activity as a Context to subclasses and to callers holding the instance.
        context = this;
        Yodo1SDK sdk = Yodo1SDK.getInstance();
        Yodo1Orientation orientation = sdk.getOrientation();
        if (orientation == Yodo1Orientation.LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Yodo1Orientation.PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landScape = true;
        } else {
            landScape = false;
        }
        Logger.info("Screen-orientation changed, isLandScape == " + landScape);
    }

    /**
     * Reflects the last configuration change seen, not the orientation at creation.
     */
    public boolean isLandScape() {
        return landScape;
    }

}
