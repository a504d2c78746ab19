/*
 * Runs when the image loader has finished loading a picked photo. It compresses the bitmap and
 * writes it to the first free numbered file in external storage, then appends that path to the
 * shared list BitmapSampler.otherItems. It then refreshes the activity's photo grid and may
 * dismiss the progress dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

import java.io.File;
import java.util.List;

public class ImageSaveCallback extends SimpleImageLoadingListener {

	final CreateActivityPublishActivity activity;
	private final List photos;

	public ImageSaveCallback(CreateActivityPublishActivity createActivityPublishActivity, List photos) {
		activity = createActivityPublishActivity;
		this.photos = photos;
	}

	@SuppressLint("NewApi")
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int j = 0;
		// Probes prefix0.jpg to prefix4.jpg and stops at the first name that does not exist.
		// Example: if prefix0 and prefix1 exist, j ends at 2 and prefix2.jpg is written. If all
		// five exist, j ends at 5 and tempFile stays on prefix4.jpg.
		for (j = 0; j < 5; j++) {
			activity.tempFile = new File(
					Environment.getExternalStorageDirectory(),
					String.valueOf(CreateActivityPublishActivity.getFilePrefix(activity)) + j
							+ ".jpg");
			if (!activity.tempFile.exists())
				break;
		}

		byte[] bytes = AppUtils.compressBitmap(loadedImage);
		AppUtils.saveBytesToFile(bytes, activity.tempFile);

		BitmapSampler.otherItems.add(activity.tempFile.getAbsolutePath());

		activity.adapter.notifyDataSetChanged();

		// Compares the slot index j with the last index of photos. Example: with three photos, the
		// dialog closes when slot 2 is written.
		if (j == photos.size() - 1) {
			AppUtils.dismissProgressDialog();
		}
	}
}
