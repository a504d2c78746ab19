/*
 * Positive-button handler for the alert dialog built by StartupWebChromeClient; confirming the
 * JsResult lets the page's waiting alert() call return.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener
{
    final StartupWebChromeClient owner;
    private final JsResult result;

    JsAlertOkListener(StartupWebChromeClient owner, JsResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override public void onClick(DialogInterface dialog, int which)
    {
        // 简单的确认键事件
        result.confirm();
    }
}
