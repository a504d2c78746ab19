package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel button of a JavaScript confirm dialog. cancel() makes the page's confirm() return false.
 */
class JsConfirmCancelListener2 implements DialogInterface.OnClickListener {
    final WebViewChromeClient owner;
    private final JsResult result;

    JsConfirmCancelListener2(WebViewChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.cancel();
    }
}
