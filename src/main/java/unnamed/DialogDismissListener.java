/*
 * Dialog button listener that simply dismisses the dialog it is clicked in, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.AccountSetting;

public class DialogDismissListener implements DialogInterface.OnClickListener{

	final AccountSetting accountSetting;
	
	public DialogDismissListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
