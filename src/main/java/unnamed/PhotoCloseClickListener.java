/*
 * Click listener that closes the PhotoActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.PhotoActivity;

public class PhotoCloseClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	
	public PhotoCloseClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
