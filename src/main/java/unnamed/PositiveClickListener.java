/*
 * Forwards a click on the positive button to the builder's positiveListener, passing the dialog
 * and BUTTON_POSITIVE; the listener is read when the click happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final DialogBuilder dialogBuilder;
	private final StyledDialog dialog;

	PositiveClickListener(DialogBuilder dialogBuilder,StyledDialog dialog) {
		this.dialogBuilder = dialogBuilder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialogBuilder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);

	}
}
