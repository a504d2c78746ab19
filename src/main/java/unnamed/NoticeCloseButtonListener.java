/*
 * Click handler that finishes its HomePageNoticeActivity on any click, acting exactly like the
 * notice back button listener.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.HomePageNoticeActivity;

public class NoticeCloseButtonListener implements View.OnClickListener
{
	final HomePageNoticeActivity activity;

	public NoticeCloseButtonListener(HomePageNoticeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
