/*
 * Closes the WebViewActivity it was built for when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.WebViewActivity;

public class CloseWebViewListener implements View.OnClickListener {
    final WebViewActivity activity;

    public CloseWebViewListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
