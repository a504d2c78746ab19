/*
 * Dialog button handler for PublishActivity that only dismisses the dialog it belongs to and has
 * no other effect on the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.PublishActivity;

public class PublishDismissListener implements android.content.DialogInterface.OnClickListener {
	final PublishActivity activity;
	
	public PublishDismissListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
