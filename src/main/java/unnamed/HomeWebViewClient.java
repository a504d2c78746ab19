/*
 * WebView callbacks for the home fragment. They route chosen URL schemes out of the view and
 * switch the fragment to its error state, using the static web view and the owner's logo and retry
 * views.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 首页网页：链接在 WebView 内打开，mailto:/geo:/tel: 交给其他应用；出错时显示重试界面
 */
class HomeWebViewClient extends WebViewClient {

	final HomeWebFragment owner;

	HomeWebViewClient(HomeWebFragment ownerIn) {
		owner = ownerIn;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("URL", url);
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			// 交给能处理的应用；没有时提示
			AppUtils.openLink(owner.getActivity(), url);
			// Returning true tells the WebView the URL is handled, so the WebView never tries to
			// load the scheme itself.
			return true;
		}
		// 其他链接（http/https）留在 WebView 中加载
		return false;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// 隐藏网页，显示logo和重试，HomeRetryClickListener 会恢复
		HomeWebFragment.webView.setVisibility(View.GONE);
		owner.logoView.setVisibility(View.VISIBLE);
		owner.retryView.setVisibility(View.VISIBLE);
	}
}
