/*
 * Negative-button handler for the clear-history confirmation dialog; it only dismisses the dialog
 * and leaves the stored history untouched.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDeleteHistoryListener implements DialogInterface.OnClickListener {
	final DeleteHistoryClickListener holder;
	
	CancelDeleteHistoryListener(DeleteHistoryClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
