/*
 * Positive button of the confirm dialog: confirming the JsResult makes the page's waiting
 * confirm() call return true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener
{
    final StartupWebChromeClient owner;
    private final JsResult result;

    JsConfirmOkListener(StartupWebChromeClient owner, JsResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override public void onClick(DialogInterface dialog, int which)
    {
        result.confirm();
    }
}
