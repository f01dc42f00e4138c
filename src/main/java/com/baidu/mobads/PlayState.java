/*
 * The playback states a VideoContainer moves through, starting at UNPLAY.
 */
package com.baidu.mobads;

enum PlayState {
	UNPLAY, 
	PREPARING, 
	PLAYING, 
	ERROR, 
	PAUSE, 
	CLOSE, 
	COMPLETE
}
