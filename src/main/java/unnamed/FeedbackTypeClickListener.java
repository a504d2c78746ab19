/*
 * Opens a cancelable list dialog of feedback types. FeedbackTypeItemListener records the choice,
 * and FeedbackTypeCancelListener closes the dialog without choosing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.selmeria.associationorientation.IdealActivity;

public class FeedbackTypeClickListener implements View.OnClickListener
{

	final IdealActivity activity;

	public FeedbackTypeClickListener(IdealActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The items come from IdealActivity's type array, so the order of that array sets which
		// index maps to which code.
		new AlertDialog.Builder(activity).setTitle("反馈类型").setCancelable(true)
				.setItems(IdealActivity.getFeedbackTypes(activity), new FeedbackTypeItemListener(this))
				.setNegativeButton("取消", new FeedbackTypeCancelListener(this)).show();
	}

}
