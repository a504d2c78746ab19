package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel button of a JavaScript confirm dialog, and an alert or confirm dialog closed without a
 * button. cancel() makes the page's confirm() return false.
 */
class WebViewJsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final WebViewChromeClient owner;
    private final JsResult result;

    WebViewJsConfirmCancelListener(WebViewChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Closing the dialog with back or an outside tap answers the page the same way.
        result.cancel();
    }
}
