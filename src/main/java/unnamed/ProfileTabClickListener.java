package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class TabThreeClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public TabThreeClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 3);
	}

}
