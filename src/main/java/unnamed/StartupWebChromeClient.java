/*
 * Chrome client for StartupWebActivity's WebView. It replaces JavaScript alert and confirm with
 * native dialogs, and mirrors page load progress and title into the activity's progress bar and
 * title view. The dialog methods hand the JsResult to small listener classes, which confirm or
 * cancel it when the user answers.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.StartupWebActivity;

public class StartupWebChromeClient extends WebChromeClient
{
    final StartupWebActivity activity;

    public StartupWebChromeClient(StartupWebActivity activity)
    {
        this.activity = activity;
    }

    /**
     * js的alert控制方法
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.location_title);
        b.setMessage(message);
        b.setPositiveButton(R.string.ok, new JsAlertOkListener(this,result));
        b.setOnCancelListener(new JsConfirmCancelListener(this,result));
        b.setCancelable(true);
        b.create();
        b.show();
        // Returning true tells the WebView the dialog is handled here, so the page stays blocked
        // until a listener confirms or cancels the result.
        return true;
    }

    /**
     * js的confirm控制方法
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.text_title);
        b.setMessage(message);
        b.setPositiveButton(R.string.ok, new JsConfirmOkListener(this,result));
        // The Cancel button and back or outside dismissal both cancel, so confirm() returns false
        // in either case.
        b.setNegativeButton(R.string.cancel, new JsConfirmCancelListener(this,result));
        b.setOnCancelListener(new JsConfirmCancelListener(this,result));
        b.setCancelable(true);
        b.create();
        b.show();
        return true;
    }

    /**
     * 更新网页加载进度条
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress == 100)
        {
            // 网页加载完毕，关闭进度条显示
            StartupWebActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
        else
        {
            // A progress below 100 after the bar was hidden, such as a new page starting at 10,
            // shows the bar again before updating it.
            if (View.GONE == StartupWebActivity.getProgressBar(activity).getVisibility())
            {
                StartupWebActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            }
            // 更新进度条显示
            StartupWebActivity.getProgressBar(activity).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 从网页中提取标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        StartupWebActivity.getTitleText(activity).setText(title);
    }
}
