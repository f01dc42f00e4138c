package com.baidu.mobads;

final class SetVisibilityTask implements Runnable {
    final int visibility;
    final JsBridge2 owner;
    
    SetVisibilityTask(JsBridge2 jsBridge2, int visibility) {
        this.owner = jsBridge2;
        this.visibility = visibility;
    }
    
    @Override
    public final void run() {
         // Skipped when the referenced ad view is gone.
         if (owner.adViewRef.get() != null) {
         	owner.adViewRef.get().setVisibility(visibility);
         }
    }
}
