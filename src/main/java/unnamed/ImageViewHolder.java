package unnamed;

import android.widget.ImageView;

/**
 * Keeps an image view alongside the PublishGridAdapter passed in at construction.
 */
public class ImageViewHolder {
	 final PublishGridAdapter holder;
	public ImageView image;
	
	public ImageViewHolder(PublishGridAdapter position) {
		super();
		this.holder = position;
	}
	
}
