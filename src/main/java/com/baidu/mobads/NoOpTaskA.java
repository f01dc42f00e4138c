package com.baidu.mobads;

/**
 * Does nothing when run. It fills a place where a Runnable is required.
 */
final class NoOpTaskA implements Runnable {
    final JsBridge2 owner;

    NoOpTaskA(JsBridge2 jsBridge2) {
        this.owner = jsBridge2;
    }
    
    @Override
    public final void run() {
    	
    }
}
