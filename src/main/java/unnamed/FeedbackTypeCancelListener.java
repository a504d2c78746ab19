/*
 * Negative-button handler for the feedback type picker; it only dismisses the dialog and leaves
 * the chosen type unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class FeedbackTypeCancelListener implements DialogInterface.OnClickListener
{

	final FeedbackTypeClickListener parent;

	FeedbackTypeCancelListener(FeedbackTypeClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
