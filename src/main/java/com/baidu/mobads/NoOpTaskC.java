package com.baidu.mobads;

/**
 * Does nothing when run. It fills a place where a Runnable is required.
 */
final class NoOpTaskC implements Runnable {
    final AppWebViewClient owner;

    NoOpTaskC(AppWebViewClient appWebViewClient) {
        this.owner = appWebViewClient;
    }

    @Override
    public final void run() {
    	
    }
}
