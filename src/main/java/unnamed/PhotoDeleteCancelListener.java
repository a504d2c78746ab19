/*
 * Negative-button handler of the photo delete confirmation dialog; it only dismisses the dialog
 * and leaves the photos unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class PhotoDeleteCancelListener implements DialogInterface.OnClickListener {
	final PhotoDeleteClickListener owner;
	
	PhotoDeleteCancelListener(PhotoDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
