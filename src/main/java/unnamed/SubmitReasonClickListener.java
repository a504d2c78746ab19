/*
 * Submits the exit reason: the typed text is saved on the activity as its mail content, and only a
 * reason with non-blank characters leads to cancelActivity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.ExitActivityReasonActivity;

public class SubmitReasonClickListener implements View.OnClickListener {
	final ExitActivityReasonActivity activity;
	
	public SubmitReasonClickListener(ExitActivityReasonActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {

		String s = ExitActivityReasonActivity.getReasonEdit(activity)
				.getEditableText().toString();
		ExitActivityReasonActivity.setMailContent(activity, s);
		// trim makes a reason of only spaces count as empty, so it gets the prompt toast instead
		// of being submitted.
		if (!ExitActivityReasonActivity.getMailContent(activity).trim().isEmpty()) {

			activity.cancelActivity();
		} else {
			Toast.makeText(activity, "请输入50个字以内的原因...",
					Toast.LENGTH_SHORT).show();
		}
	}
}
