/*
 * Records a cancel of the progress dialog by setting AppUtils.cancelled.
 */
package unnamed;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
		AppUtils.cancelled = true;
	}

}
