// Stand-in for the Millennial Media SDK's settings (an ad service, not rebuilt): the log level.
package com.millennialmedia.android;

class MMAdViewSDK {
	static int logLevel;
}
