/*
 * Grid item click handler for the image picker; a tap only makes the adapter redraw its items.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.ImageGridActivity;

public class ImageGridItemClickListener implements AdapterView.OnItemClickListener
{

	final ImageGridActivity activity;

	public ImageGridItemClickListener(ImageGridActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Redrawing lets the item views reflect any selection state the adapter holds.
		activity.adapter.notifyDataSetChanged();
	}
}
