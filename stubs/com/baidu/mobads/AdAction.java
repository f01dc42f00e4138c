// Stand-in for the Baidu ad SDK's ad action kinds (an ad service, not rebuilt): the video action.
package com.baidu.mobads;

public enum AdAction {
	VIDEO(1);

	private final int value;

	AdAction(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
