/*
 * Cancels the stored JsResult both when the dialog's cancel button is pressed and when the dialog
 * is cancelled by back, so the page's confirm call returns false either way.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class HomeWebJsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	final HomeWebChromeClient owner;
	private final JsResult result;

	HomeWebJsConfirmCancelListener(HomeWebChromeClient ownerIn, JsResult resultIn) {
		owner = ownerIn;
		result = resultIn;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		result.cancel();
	}

	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}

}
