package unnamed;

import android.view.View;

import com.selmeria.associationorientation.MainTabActivity;

public class TabOneClickListener implements View.OnClickListener
{

	final MainTabActivity activity;

	public TabOneClickListener(MainTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MainTabActivity.switchTab(activity, 1);
	}

}
