/*
 * Click handler that closes the gallery screen by finishing the gallery activity passed to its
 * constructor, without setting a result.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.GalleryActivity;

public class CloseGalleryListener implements View.OnClickListener {
	final GalleryActivity activity;
	
	public CloseGalleryListener(GalleryActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.finish();
	}

}
