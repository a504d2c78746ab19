package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class TabTwoClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public TabTwoClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 2);
	}

}
