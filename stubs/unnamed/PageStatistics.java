/*
 * Stand-in for the analytics SDK (page and session statistics): the analytics service cannot run
 * here, so each call is only recorded in this process, newest last.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PageStatistics {
	public static final List<String> events = new ArrayList<String>();

	public static void init(Context context, AnalyticsScenario type) {
		record("init", type);
	}

	public static void setDebugMode(boolean debug) {
		record("debugMode", debug);
	}

	static synchronized void record(String event, Object source) {
		events.add(event + " " + (source instanceof Context ? source.getClass().getSimpleName() : source));
	}

	public static void onResume(Context context) {
		record("resume", context);
	}

	public static void onActivityResume(Context context) {
		onResume(context);
	}

	public static void onResumeActivity(Context context) {
		onResume(context);
	}

	public static void onPause(Context context) {
		record("pause", context);
	}

	public static void onActivityPause(Context context) {
		onPause(context);
	}

	public static void onPauseActivity(Context context) {
		onPause(context);
	}

	public static void onPageStart(String page) {
		record("pageStart", page);
	}

	public static void onPageEnd(String page) {
		record("pageEnd", page);
	}
}
