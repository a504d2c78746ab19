/*
 * Done button on the image picker. It appends the adapter's selected items, as strings, to the
 * shared BitmapSampler.otherItems list, then closes the picker.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ImageGridActivity;

import java.util.Iterator;

public class ImageGridDoneClickListener implements View.OnClickListener
{

	final ImageGridActivity activity;

	public ImageGridDoneClickListener(ImageGridActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Iterator<?> it = activity.adapter.selectedItems.values().iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			// The check runs for each item, so the shared list never grows past 9. With 7 already
			// queued and 4 selected, only the first 2 are added.
			if (BitmapSampler.otherItems.size() < 9) {
				BitmapSampler.otherItems.add(obj.toString());
			}
		}
		activity.finish();
	}
}
