/*
 * Stores the user's pick from the feedback type list. It shows the picked label in the type view
 * and saves a one-based string code on IdealActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.IdealActivity;

class FeedbackTypeItemListener implements DialogInterface.OnClickListener
{

	final FeedbackTypeClickListener parent;

	FeedbackTypeItemListener(FeedbackTypeClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Index 0, 1 and 2 map to codes "1", "2" and "3". Any other index is ignored, so only the
		// first three entries of the type array can be chosen.
		switch (which) {

		case 0:
			IdealActivity.getTypeView(parent.activity).setText(IdealActivity.getFeedbackTypes(parent.activity)[0]);
			IdealActivity.setFeedbackType(parent.activity, "1");
			break;
		case 1:
			IdealActivity.getTypeView(parent.activity).setText(IdealActivity.getFeedbackTypes(parent.activity)[1]);
			IdealActivity.setFeedbackType(parent.activity, "2");
			break;
		case 2:
			IdealActivity.getTypeView(parent.activity).setText(IdealActivity.getFeedbackTypes(parent.activity)[2]);
			IdealActivity.setFeedbackType(parent.activity, "3");
			break;
		}

	}

}
