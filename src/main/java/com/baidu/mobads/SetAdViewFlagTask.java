package com.baidu.mobads;

final class SetAdViewFlagTask implements Runnable {
    final boolean visible;
    final JsBridge2 owner;

    SetAdViewFlagTask(JsBridge2 jsBridge2, boolean visible) {
        this.owner = jsBridge2;
        this.visible = visible;
    }
    
    @Override
    public final void run() {
         // Skipped when the referenced ad view is gone.
         if (owner.adViewRef.get() != null) {
         	owner.adViewRef.get().setAdVisible(visible);
         }
    }
}
