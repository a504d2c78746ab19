/*
 * Dialog button handler for CreateActivityPublishActivity that closes the dialog whichever button
 * was pressed and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.createassoc.CreateActivityPublishActivity;

public class PublishImageSourceDismissListener implements DialogInterface.OnClickListener {

	final CreateActivityPublishActivity activity;

	public PublishImageSourceDismissListener(CreateActivityPublishActivity createActivityPublishActivity) {
		activity = createActivityPublishActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
