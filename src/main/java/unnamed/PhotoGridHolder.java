/*
 * Holds the single image view of a photo grid cell; PhotoGridAdapter keeps it in the cell's view
 * tag.
 */
package unnamed;

import android.widget.ImageView;

public class PhotoGridHolder {
	public ImageView image;
	final PhotoGridAdapter outer;

	public PhotoGridHolder(PhotoGridAdapter photoGridAdapter) {
		outer = photoGridAdapter;
	}
}
