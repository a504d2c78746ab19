/*
 * Click listener that closes the NumberActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.NumberActivity;

public class NumberCloseClickListener implements View.OnClickListener {
	final NumberActivity activity;

	public NumberCloseClickListener(NumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
