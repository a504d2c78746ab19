/*
 * Stand-in for the analytics SDK's session tracker: the analytics service cannot run here, so
 * each resume is only recorded with PageStatistics' events.
 */
package unnamed;

import android.content.Context;

public class ResumeTracker {
	public static void start(Context context) {
		PageStatistics.record("start", context);
	}

	public static void onResume(Context context) {
		PageStatistics.record("resume", context);
	}

	public static void track(Context context) {
		onResume(context);
	}

	public static void trackResume(Context context) {
		onResume(context);
	}
}
