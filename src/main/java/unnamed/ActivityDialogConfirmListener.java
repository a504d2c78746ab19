/*
 * Dialog button listener that calls cancelActivityJudgeTime on the ActivityDetailActivity for
 * whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.ActivityDetailActivity;

public class ActivityDialogConfirmListener implements DialogInterface.OnClickListener{

	final ActivityDetailActivity activity;
	
	public ActivityDialogConfirmListener(final ActivityDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cancelActivityJudgeTime();
	}

}
