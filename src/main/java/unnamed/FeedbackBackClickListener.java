/*
 * Back button for IdealActivity: it clears the feedback draft through clearDraft, and only then
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.IdealActivity;

public class FeedbackBackClickListener implements View.OnClickListener
{
	final IdealActivity activity;

	public FeedbackBackClickListener(IdealActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.clearDraft();
		activity.finish();
	}

}
