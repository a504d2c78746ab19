/*
 * Click handler for a popup menu item on the main tab screen that closes the popup, shows the menu
 * icon and opens the association-management screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.AssociationManageActivity;
import com.selmeria.associationorientation.MainTabActivity;

public class ManageAssociationClickListener implements View.OnClickListener{

	private final MainTabActivity activity;

	public ManageAssociationClickListener(MainTabActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainTabActivity.getPopupWindow(activity).dismiss();
		// Unlike the activity-management item, this one also sets the main screen's menu icon
		// visible before leaving.
		MainTabActivity.getMenuIcon(activity).setVisibility(View.VISIBLE);
		final Intent intent = new Intent(activity, AssociationManageActivity.class);
		activity.startActivity(intent);
	}

}
