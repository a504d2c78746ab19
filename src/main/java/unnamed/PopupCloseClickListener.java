/*
 * Click handler that dismisses MainTabActivity's popup when one exists and is showing, then always
 * makes the menu icon visible again.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class PopupCloseClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public PopupCloseClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The null check covers a popup that has not been created yet.
		if (MainTabActivity.getPopupWindow(activity) != null
				&& MainTabActivity.getPopupWindow(activity).isShowing()) {
			MainTabActivity.getPopupWindow(activity).dismiss();
		}
		MainTabActivity.getMenuIcon(activity).setVisibility(View.VISIBLE);
	}

}
