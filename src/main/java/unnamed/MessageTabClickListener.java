/*
 * Click handler that asks MainTabActivity to switch to the tab with index 1 through its static
 * switchTab helper.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class MessageTabClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public MessageTabClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 1);
	}

}
