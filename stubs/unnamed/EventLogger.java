// Stand-in for the Xiaomi SDK's event reporter (part of a sign-in service, not rebuilt): events go to the log.
package unnamed;

import android.content.Context;
import android.util.Log;

public class EventLogger {

	public static void report(Context context, String event, int step, Object data) {
		Log.i("EventLogger", event + " " + step);
	}
}
