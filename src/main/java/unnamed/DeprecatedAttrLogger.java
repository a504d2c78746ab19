/*
 * Logs a PullToRefresh-tagged warning naming a deprecated attribute and its replacement.
 */
package unnamed;

import android.util.Log;

public class DeprecatedAttrLogger {

	public static void logDeprecatedAttr(String oldString, String newString) {
		Log.w("PullToRefresh", "You're using the deprecated " + oldString + " attr, please switch over to " + newString);
	}

}
