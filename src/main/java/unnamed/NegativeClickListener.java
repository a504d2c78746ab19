/*
 * Forwards a click on the negative button to the builder's negativeListener, passing the dialog
 * and BUTTON_NEGATIVE; the listener is read when the click happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final DialogBuilder dialogBuilder;
	private final StyledDialog dialog;

	NegativeClickListener(DialogBuilder dialogBuilder,StyledDialog dialog) {
		this.dialogBuilder = dialogBuilder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialogBuilder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);

	}
}
