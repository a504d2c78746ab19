package unnamed;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final DeleteHistoryClickListener holder;
	
	CancelDialogListener2(DeleteHistoryClickListener holder2) {
		holder = holder2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog and leaves history untouched.
		dialog.dismiss();
	}
}
