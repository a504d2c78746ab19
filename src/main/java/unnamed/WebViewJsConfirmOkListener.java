/*
 * Answers the OK button of a JavaScript confirm dialog, so the page's confirm() call returns true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WebViewJsConfirmOkListener implements DialogInterface.OnClickListener {
    final WebViewChromeClient owner;
    private final JsResult result;

    WebViewJsConfirmOkListener(WebViewChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.confirm();
    }
}
