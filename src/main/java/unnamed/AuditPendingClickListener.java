/*
 * Closes the main screen's popup, then opens a web view on the pending-audit route. The route ends
 * with the user id that MainTabActivity holds, so the page shown depends on that id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;
import com.selmeria.associationorientation.WebViewActivity;

public class AuditPendingClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public AuditPendingClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The popup is dismissed before the new activity starts.
		MainTabActivity.getPopupWindow(activity).dismiss();
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url", "http://app-server.example/ionic_app/www/#/auditManage/pending/"
				+ MainTabActivity.getUserId(activity));
		activity.startActivity(intent);
	}

}
