/*
 * Answers a JavaScript alert when the dialog's OK button is pressed, so the page's script can
 * continue.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WebViewJsAlertOkListener implements DialogInterface.OnClickListener {
    final WebViewChromeClient owner;
    private final JsResult result;

    WebViewJsAlertOkListener(WebViewChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.confirm();
    }
}
