/*
 * Home tab button on the main screen; it asks MainTabActivity to switch to tab index 0.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class HomeTabClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public HomeTabClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 0);
	}

}
