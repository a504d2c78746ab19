/*
 * Acts on the choice made in the image-source dialog, where which is the chosen item's position.
 * Item 0 opens GalleryActivity and item 1 starts camera capture through the activity's takePhoto.
 * Any other value does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.selmeria.associationorientation.GalleryActivity;
import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

public class PhotoPickListener implements DialogInterface.OnClickListener {

	final CreateActivityPublishActivity activity;
	private final Context context;

	public PhotoPickListener(CreateActivityPublishActivity createActivityPublishActivity, Context context) {
		activity = createActivityPublishActivity;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent(context, GalleryActivity.class);
			// The "max" extra passed to GalleryActivity is 5, the same five-photo cap used by
			// PhotoGridAdapter and ImageSaveCallback.
			intent.putExtra("max", 5);
			activity.startActivity(intent);
			break;
		case 1:
			activity.takePhoto();
			break;
		default:
		}
	}
}
