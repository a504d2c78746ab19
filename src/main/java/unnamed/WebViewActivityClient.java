/*
 * Keeps navigation inside the WebViewActivity's web view and swaps in an error layout when a load
 * fails. Each URL the page navigates to is recorded on the activity. Mail, map and phone links go
 * to AppUtils.openLink, and every other URL is loaded into the same web view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmeria.associationorientation.WebViewActivity;

public class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    public WebViewActivityClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.d("URL", url);
        // The URL is stored first, and the scheme checks read it back from the activity.
        WebViewActivity.setPageUrl(activity, url);
        if (WebViewActivity.getPageUrl(activity).startsWith("mailto:") || WebViewActivity.getPageUrl(activity).startsWith("geo:")
                || WebViewActivity.getPageUrl(activity).startsWith("tel:")) {
            // These schemes are handed to another app through ACTION_VIEW. When no app handles
            // them, a toast says so.
            AppUtils.openLink(activity, WebViewActivity.getPageUrl(activity));
        } else {
            webView.loadUrl(url);
        }
        // Returning true tells the WebView that the navigation was handled here, so it does not
        // load the URL itself.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Both branches do the same: they hide the web view and show the navigation icon and
        // action text, which NetworkRetryClickListener reverses.
        if (!AppUtils.isNetworkConnected(activity)) {
            WebViewActivity.getNavIcon(activity).setVisibility(View.VISIBLE);
            WebViewActivity.getWebView(activity).setVisibility(View.GONE);
            WebViewActivity.getActionText(activity).setVisibility(View.VISIBLE);
        } else {
            WebViewActivity.getNavIcon(activity).setVisibility(View.VISIBLE);
            WebViewActivity.getWebView(activity).setVisibility(View.GONE);
            WebViewActivity.getActionText(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
