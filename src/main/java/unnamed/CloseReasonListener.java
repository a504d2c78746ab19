/*
 * Click handler that closes the exit-reason screen by finishing its activity, without submitting
 * anything typed into the reason field.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ExitActivityReasonActivity;

public class CloseReasonListener implements View.OnClickListener {
	final ExitActivityReasonActivity activity;
	
	public CloseReasonListener(ExitActivityReasonActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
