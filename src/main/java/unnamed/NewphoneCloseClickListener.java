/*
 * Click listener that closes the Newphone activity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.Newphone;

public class NewphoneCloseClickListener implements View.OnClickListener {
	final Newphone activity;

	public NewphoneCloseClickListener(Newphone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
