package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that shows or hides the offline banner at the given spot through the shared AdManager.
 */
final class SetOfflineBannerVisibilityTask implements Runnable {
    private final int spot;
    private final boolean visible;

    SetOfflineBannerVisibilityTask(int spot, boolean visible) {
        this.spot = spot;
        this.visible = visible;
    }

    @Override
    public final void run() {
        AdManager.sharedInstance().setOfflineBannerVisibilityInstance(spot, visible);
    }
}
