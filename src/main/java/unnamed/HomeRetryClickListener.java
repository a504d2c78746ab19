/*
 * When the error text is tapped and the network is up, shows the shared web view, hides the logo
 * and error text, and calls loadPage; offline it only toasts.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

class HomeRetryClickListener implements View.OnClickListener {
	final HomeWebFragment owner;

	HomeRetryClickListener(HomeWebFragment ownerIn) {
		owner = ownerIn;
	}

	public void onClick(View v) {
		if (!AppUtils.isNetworkConnected(owner.getActivity())) {
			Toast.makeText(HomeWebFragment.appContext, "请先连接网络",
					Toast.LENGTH_SHORT).show();
			return;
		}
		HomeWebFragment.webView.setVisibility(View.VISIBLE);
		owner.logoView.setVisibility(View.GONE);
		owner.retryView.setVisibility(View.GONE);
		owner.loadPage();
	}
	
}
