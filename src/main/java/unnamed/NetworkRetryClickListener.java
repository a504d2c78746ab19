/*
 * Retries a failed page. With a network it restores the web view, hides the error icon and text,
 * and reloads; without one it shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.WebViewActivity;

public class NetworkRetryClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    public NetworkRetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Undoes the layout that WebViewActivityClient.onReceivedError sets up, but only when
        // AppUtils reports a connection.
        if (AppUtils.isNetworkConnected(activity)) {
            WebViewActivity.getWebView(activity).setVisibility(View.VISIBLE);
            WebViewActivity.getNavIcon(activity).setVisibility(View.GONE);
            WebViewActivity.getActionText(activity).setVisibility(View.GONE);
            WebViewActivity.reloadPage(activity);
        } else {
            Toast.makeText(activity, "请先连接网络", Toast.LENGTH_SHORT).show();
        }
    }
}
