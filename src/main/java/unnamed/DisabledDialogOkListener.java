/*
 * Positive-button handler for the warning dialog built by CreateAssociationClickListener; pressing
 * the button just dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DisabledDialogOkListener implements DialogInterface.OnClickListener
{

	final CreateAssociationClickListener parent;

	DisabledDialogOkListener(CreateAssociationClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
