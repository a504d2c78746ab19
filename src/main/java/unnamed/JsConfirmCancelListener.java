package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener
{
    final StartupWebChromeClient owner;
    private final JsResult result;

    JsConfirmCancelListener(StartupWebChromeClient owner, JsResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override public void onClick(DialogInterface dialog, int which)
    {
        result.cancel();
    }
}
