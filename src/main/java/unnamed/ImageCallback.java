/*
 * Receiver for a loaded bitmap; ImageLoader passes the url as the single extra argument.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageCallback {

	public void onImageLoaded(ImageView view, Bitmap bitmap, Object... parmas) ;
}
