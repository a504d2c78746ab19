/*
 * Handles the choice made in PublishActivity's picture-source dialog: index 0 opens
 * GalleryActivity, index 1 calls openCamera on the activity, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.selmeria.associationorientation.GalleryActivity;
import com.selmeria.associationorientation.PublishActivity;

public class PublishDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final PublishActivity activity;
	private final Context context;
	
	public PublishDialogClickListener(PublishActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
	        case 0 :
	            // The intent is built from the context passed in, but it is started through the
	            // activity.
	            Intent intent = new Intent(context, GalleryActivity.class);
	            activity.startActivity(intent);
	            break;
	            
	        case 1 :
	            activity.openCamera();
	            break;
	            
	        default :
	            break;
		}
	}
}
