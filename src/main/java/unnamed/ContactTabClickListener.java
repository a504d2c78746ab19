/*
 * Click handler that asks the main tab screen to switch to tab index 2, reaching the screen
 * through its static switchTab helper.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class ContactTabClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public ContactTabClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 2);
	}

}
