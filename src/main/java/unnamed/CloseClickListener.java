/*
 * Closes the message-sending screen without sending anything, by finishing the activity passed to
 * the constructor.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.SendActivityMessage;

public class CloseClickListener implements View.OnClickListener {

	final SendActivityMessage activity;
	
	public CloseClickListener(SendActivityMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
