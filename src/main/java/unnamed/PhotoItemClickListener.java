/*
 * Handles taps in the photo grid using the same cell layout as PhotoGridAdapter. The cell whose
 * position equals the photo count is the add cell and opens the activity's image-source dialog.
 * Any other cell opens PhotoActivity with its position as the "ID" extra, which is an index into
 * BitmapSampler.otherItems.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.PhotoActivity;
import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

public class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final CreateActivityPublishActivity activity;
	private final Context context;

	public PhotoItemClickListener(CreateActivityPublishActivity createActivityPublishActivity, Context context) {
		activity = createActivityPublishActivity;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (position == BitmapSampler.otherItems.size()) {
			activity.showImageSourceDialog(context);
		} else {
			Intent i = new Intent(context, PhotoActivity.class);
			i.putExtra("ID", position);
			activity.startActivity(i);
		}
	}
}
