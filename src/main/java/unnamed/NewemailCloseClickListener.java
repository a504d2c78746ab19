/*
 * Click listener that closes the NewemailActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.NewemailActivity;

public class NewemailCloseClickListener implements View.OnClickListener {
	final NewemailActivity activity;

	public NewemailCloseClickListener(NewemailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
