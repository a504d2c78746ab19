/*
 * Click listener that closes the ParticpantsDetailActivity it was built with by calling finish on
 * it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ParticpantsDetailActivity;

public class ParticipantsDetailCloseListener implements View.OnClickListener {
	final ParticpantsDetailActivity activity;

	public ParticipantsDetailCloseListener(ParticpantsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
