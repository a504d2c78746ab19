/*
 * Click handler that switches MainTabActivity to the tab with index 3 through its static switchTab
 * helper.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class ProfileTabClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public ProfileTabClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 3);
	}

}
