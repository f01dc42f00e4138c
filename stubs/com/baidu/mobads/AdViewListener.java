// Stand-in for the Baidu ad SDK's listener of an ad view (an ad service, not rebuilt): the video calls only.
package com.baidu.mobads;

public interface AdViewListener {

	void onVideoStart();

	void onVideoFinish();
}
