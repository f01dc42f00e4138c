package com.baidu.mobads;

/**
 * Forwards an ad switch to the host's listener when run.
 */
final class AdSwitchTask implements Runnable {
    final JsBridge2 owner;
    
    AdSwitchTask(JsBridge2 jsBridge2) {
        this.owner = jsBridge2;
    }
    
    @Override
    public final void run() {
	    owner.host.getListener().onAdSwitch();
    }
}
