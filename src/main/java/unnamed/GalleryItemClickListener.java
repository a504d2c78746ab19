/*
 * Opens the image grid for the album tapped in the gallery, then closes the gallery.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.GalleryActivity;
import com.selmeria.associationorientation.ImageGridActivity;

import java.io.Serializable;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryActivity activity;
	
	public GalleryItemClickListener(GalleryActivity activity) {
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			Intent intent = new Intent(activity,ImageGridActivity.class);
			// Passes on the gallery's maximum selection count under "max", so the grid receives
			// the same limit.
			intent.putExtra("max",GalleryActivity.getMaxCount(activity));
			// arg2 is the tapped position and indexes activity.images directly; the bucket's item
			// list is sent as a Serializable extra under "imagelist".
			intent.putExtra("imagelist",(Serializable)((ImageBucket)activity.images.get(arg2)).items);
			activity.startActivity(intent);
			// The gallery is finished after starting the grid, so going back from the grid does
			// not return here.
			activity.finish();
	}
}
