package com.baidu.mobads;

import com.baidu.mobads.util.AdLog;

/**
 * Ends location use. It stops the client and removes both change and receive listeners; errors are
 * only logged.
 */
final class StopLocationTask implements Runnable{
    final JsBridge bridge;

    StopLocationTask(JsBridge jsBridge){
        bridge = jsBridge;
    }

    @Override
    public final void run() {
        try {
            bridge.activity.locationClient.stop();
            bridge.activity.locationClient.removeLocationChangedLiteners();
            bridge.activity.locationClient.removeReceiveListeners();
        } catch (Exception e) {
        	AdLog.log(e);
        }
    }
}
