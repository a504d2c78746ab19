/*
 * Negative-button listener for the join dialog whose click does nothing, so the dialog's own
 * dismissal is the only effect.
 */
package unnamed;

import android.content.DialogInterface;

class JoinCancelDialogListener implements DialogInterface.OnClickListener
{
	final JoinActivityResponseHandler owner;

	JoinCancelDialogListener(JoinActivityResponseHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}

}
