/*
 * Cancels a pending JavaScript dialog result. It serves as the confirm dialog's negative button
 * and as the dismiss handler for both alert and confirm dialogs, so a waiting script resumes.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener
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

    // 按返回键或点对话框外关闭时也要结束脚本的等待
    @Override public void onCancel(DialogInterface dialog)
    {
        result.cancel();
    }
}
