/*
 * Navigation and error handling for StartupWebActivity's WebView. Every link followed inside the
 * page is recorded on the activity. Links with the mailto, geo or tel scheme go to the system; all
 * others are loaded in the same WebView. A load error swaps the WebView for the retry views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmeria.associationorientation.StartupWebActivity;

public class StartupWebViewClient extends WebViewClient
{
    final StartupWebActivity activity;

    public StartupWebViewClient(StartupWebActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // 打印URL
        Log.d("URL", url);
        // 如果是网页请求，则使用本类处理
        StartupWebActivity.setPageUrl(activity,url);
        // For example, "tel:12345" goes to AppUtils.openLink while an http address is loaded here;
        // returning true means the WebView never handles the link itself.
        if (StartupWebActivity.getPageUrl(activity).startsWith("mailto:") || StartupWebActivity.getPageUrl(activity).startsWith("geo:") || StartupWebActivity.getPageUrl(
            activity).startsWith("tel:"))
        {
            AppUtils.openLink(activity, StartupWebActivity.getPageUrl(activity));
        }
        else
        {
            view.loadUrl(url);
        }
        return true;
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Both branches hide the WebView and show the nav icon and action text;
        // WebRetryClickListener undoes exactly these changes.
        if (!AppUtils.isNetworkConnected(activity))
        {
            StartupWebActivity.getNavIcon(activity).setVisibility(View.VISIBLE);
            StartupWebActivity.getWebView(activity).setVisibility(View.GONE);
            StartupWebActivity.getActionText(activity).setVisibility(View.VISIBLE);
        }
        else
        {
            StartupWebActivity.getNavIcon(activity).setVisibility(View.VISIBLE);
            StartupWebActivity.getWebView(activity).setVisibility(View.GONE);
            StartupWebActivity.getActionText(activity).setVisibility(View.VISIBLE);
        }
    }
    @Override public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }

}
