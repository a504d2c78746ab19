/*
 * Per-cell holder for a publish grid that keeps the cell's ImageView and its adapter.
 */
package unnamed;

import android.widget.ImageView;

public class ImageViewHolder {
	 final PublishGridAdapter adapter;
	public ImageView image;
	
	public ImageViewHolder(PublishGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
