/*
 * OK button of a JavaScript alert dialog: confirming the stored JsResult lets the page's alert
 * call return and its script go on.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class HomeWebJsAlertOkListener implements DialogInterface.OnClickListener {
	
	final HomeWebChromeClient owner;
	private final JsResult result;

	HomeWebJsAlertOkListener(HomeWebChromeClient ownerIn, JsResult resultIn) {
		owner = ownerIn;
		result = resultIn;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		result.confirm();
	}

}
