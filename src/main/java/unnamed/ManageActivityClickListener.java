/*
 * Click handler for a popup menu item on the main tab screen that closes the popup and then opens
 * the activity-management screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.ActivityManageActivity;
import com.selmeria.associationorientation.MainTabActivity;

public class ManageActivityClickListener implements View.OnClickListener{

	private final MainTabActivity activity;

	public ManageActivityClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed before the new screen starts, so it is not left open behind it.
		MainTabActivity.getPopupWindow(activity).dismiss();
		final Intent intent = new Intent(activity, ActivityManageActivity.class);
		activity.startActivity(intent);
	}

}
