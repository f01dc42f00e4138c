package com.baidu.mobads;

final class FireEventTask implements Runnable {
    final String eventName;
    final String eventValue;
    final JsBridge owner;
    
    FireEventTask(JsBridge jsBridge, String name, String value) {
        this.owner = jsBridge;
    	this.eventName = name;
    	this.eventValue = value;
    }

    @Override
    public final void run() {
        // Both values land inside single quotes, so callers must escape them first, as
        // JsBridge.fireEvent does.
        owner.activity.webView.loadUrl(String.format(
        		"javascript:(function(){baidu.mobads.U.natFireEvent('%s', '%s')})()", eventName, eventValue));
    }
}
