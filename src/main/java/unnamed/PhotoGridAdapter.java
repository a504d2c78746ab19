/*
 * Feeds the photo grid on the event-publishing screen from the shared path list
 * BitmapSampler.otherItems. While fewer than five photos are chosen, it adds one trailing "add"
 * cell. Chosen photos are decoded through BitmapSampler.loadSampledBitmap, and the add cell uses
 * the bundled add drawable. Cells are reused through a PhotoGridHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

import java.io.IOException;

public class PhotoGridAdapter extends BaseAdapter {

	final CreateActivityPublishActivity activity;

	private LayoutInflater inflater;
	private int selectedIndex = -1;

	public PhotoGridAdapter(CreateActivityPublishActivity createActivityPublishActivity, Context context) {
		activity = createActivityPublishActivity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Example: 2 paths give 3 cells (two photos and the add cell); 5 paths give 5 cells and no
		// add cell.
		return BitmapSampler.otherItems.size() != 5 ? BitmapSampler.otherItems.size() + 1
				: 5;
	}

	@Override
	public Object getItem(int arg0) {
		// getItem returns null and getItemId returns 0; PhotoItemClickListener works from the
		// position alone.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		PhotoGridHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_createactivity_addpic_gridview_item,
					viewGroup, false);
			holder = new PhotoGridHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.activity_createactivity_addpic_imag_item);
			convertView.setTag(holder);
		} else {
			holder = (PhotoGridHolder) convertView.getTag();
		}

		// The cell whose index equals the path count is the add cell, matching the check in
		// PhotoItemClickListener.
		if (index == BitmapSampler.otherItems.size()) {
			Bitmap bitmap = AppUtils.loadBitmapFromResource(
					activity,
					R.drawable.add);
			holder.image.setImageBitmap(bitmap);
			if (index == 5) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			try {
				holder.image.setImageBitmap(BitmapSampler.loadSampledBitmap(
						(String) BitmapSampler.otherItems.get(index), 1000));
			} catch (IOException e) {
				e.printStackTrace();
				// A failed read clears the image, so the cell does not show a recycled cell's
				// earlier photo.
				holder.image.setImageBitmap(null);
			}
		}

		return convertView;
	}

}
