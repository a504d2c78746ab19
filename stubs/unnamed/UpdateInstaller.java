/*
 * Stand-in for the app-update SDK: the update service cannot run here, so checkVersion only
 * compares the server's version code with the installed one and says so in a Toast; it downloads
 * and installs nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class UpdateInstaller {

	public static void checkVersion(Context context, String url, String spaceName, int systemCode) {
		int installed;
		try {
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			installed = 0;
		}
		if (systemCode > installed) {
			Toast.makeText(context, "发现新版本: " + url, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}
}
