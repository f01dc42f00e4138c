package com.hg.android.cocos2dx.hgext;

/**
 * Runnable that shows or hides the offline banner of the given type through the shared AdManager.
 */
final class SetOfflineBannerVisibilityTask implements Runnable {
    private final int bannerType;
    private final boolean visible;

    SetOfflineBannerVisibilityTask(int bannerType, boolean visible) {
        this.bannerType = bannerType;
        this.visible = visible;
    }

    @Override
    public final void run() {
        AdManager.sharedInstance().setOfflineBannerVisibilityInstance(bannerType, visible);
    }
}
