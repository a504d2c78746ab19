/*
 * Replaces the WebView's JavaScript dialogs with AlertDialogs on WebViewActivity. It also mirrors
 * page progress into the activity's progress bar and the page title into its title text. Each
 * dialog answers its JsResult through one listener per outcome: WebViewJsAlertOkListener or
 * WebViewJsConfirmOkListener confirm it, and WebViewJsConfirmCancelListener cancels it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selmeria.associationorientation.R;
import com.selmeria.associationorientation.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true means this client owns the dialog. The page's script waits until the JsResult
     * gets an answer, so every way of closing the dialog is wired to a listener.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.web_alert_message);
        b.setMessage(message);
        b.setPositiveButton(R.string.ok, new WebViewJsAlertOkListener(this, result));
        b.setOnCancelListener(new WebViewJsConfirmCancelListener(this, result));
        b.setCancelable(true);
        b.create();
        b.show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: 40 makes a hidden bar visible and sets it to 40; 100 hides the bar.
        if (newProgress == 100) {
            WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        } else {
            if (View.GONE == WebViewActivity.getProgressBar(activity).getVisibility()) {
                WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            }
            WebViewActivity.getProgressBar(activity).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title view follows whatever title the page reports.
        WebViewActivity.getTitleText(activity).setText(title);
    }

    /**
     * OK makes the page's confirm() return true; the cancel button, back, or an outside tap make
     * it return false.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.web_confirm_message);
        b.setMessage(message);
        b.setPositiveButton(R.string.ok, new WebViewJsConfirmOkListener(this, result));
        b.setNegativeButton(R.string.cancel, new WebViewJsConfirmCancelListener(this, result));
        b.setOnCancelListener(new WebViewJsConfirmCancelListener(this, result));
        b.setCancelable(true);
        b.create();
        b.show();
        return true;
    }
}
