/*
 * Click handler that closes the HomePageNoticeActivity it was given by calling finish, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.HomePageNoticeActivity;

public class NoticeBackButtonListener implements View.OnClickListener
{

	final HomePageNoticeActivity activity;

	public NoticeBackButtonListener(HomePageNoticeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
