/*
 * Retry button shown after a load error. Without a network it only shows a toast. With one, it
 * restores the WebView, hides the nav icon and action text that
 * StartupWebViewClient.onReceivedError showed, and reloads the page.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.StartupWebActivity;

public class WebRetryClickListener implements View.OnClickListener
{
    final StartupWebActivity activity;

    public WebRetryClickListener(StartupWebActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick(View view)
    {
        // 如果没有网络，则提示
        if (!AppUtils.isNetworkConnected(activity))
        {
            Toast.makeText(activity, "请先连接网络", Toast.LENGTH_SHORT).show();
            // 否则刷新界面
        }
        else
        {
            StartupWebActivity.getWebView(activity).setVisibility(View.VISIBLE);
            StartupWebActivity.getNavIcon(activity).setVisibility(View.GONE);
            StartupWebActivity.getActionText(activity).setVisibility(View.GONE);
            StartupWebActivity.reloadPage(activity);
        }
    }
}
