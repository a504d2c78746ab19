package unnamed;

import android.view.View;

import com.selmeria.associationorientation.HomePageNoticeActivity;

public class NoticeCloseClickListener implements View.OnClickListener
{

	final HomePageNoticeActivity activity;

	public NoticeCloseClickListener(HomePageNoticeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
