/*
 * Hosts the home page in a WebView with JavaScript, zoom, no caching and a "jsObject" bridge, and
 * handles the back key for it. The web view, its URL and the hosting context are static fields.
 * HomeRetryClickListener and the static handleBackPress therefore act on the instance whose view
 * was created last. onCreateView reuses the cached root view but reruns initViews and loadPage
 * each time, rebuilding the URL from the current user id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.associationorientation.R;

public class HomeWebFragment extends Fragment {

	static String homeUrl; // 首页
	TextView retryView;// 网络错误
	ProgressBar progressBar;// 进度条
	ImageView logoView;
	private View rootView;
	static WebView webView;
	private WebSettings webSettings;
	String userId = null;
	
	// 记录上次点击返回键的时间
	private static long lastBackTime;
	static String emptyText = "";
	static Context appContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = View.inflate(getActivity(), R.layout.fragment_web_home,
					null);
		}
		// Set before initViews so the static back handler and the retry toast have a context.
		appContext = getActivity();
		initViews(rootView);
		loadPage();
		return rootView;
	}

	private void initViews(View rootView) {
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		logoView = (ImageView) rootView.findViewById(R.id.web_logo);
		retryView = (TextView) rootView.findViewById(R.id.error_text);
		webView = (WebView) rootView.findViewById(R.id.webView1);
		webSettings = webView.getSettings();
		// 启用JavaScript
		webSettings.setJavaScriptEnabled(true);
		// 设置是否支持缩放
		webSettings.setSupportZoom(true);
		// 设置默认编码
		webSettings.setDefaultTextEncodingName("UTF-8");
		String useragent = webSettings.getUserAgentString();
		// Appends a fixed suffix to the device's default user agent.
		webSettings.setUserAgentString(useragent + "/SHM");
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);// 将图片调整到合适webview的大小
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		// 不使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); 
		userId = AppUtils.getUserInfo(getActivity()).getUserId();
		// Rebuilt from the current user id on each initViews; loadPage reads it.
		homeUrl="http://campus.example/ionic_app/www/#/clubIndex/typeList/"+userId;
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Exposes HomeWebJsBridge to page scripts under the name jsObject.
		webView.addJavascriptInterface(new HomeWebJsBridge(this), "jsObject");
		retryView.setOnClickListener(new HomeRetryClickListener(this));
	}

	/**
	 * 在首页加载网页
	 */
	final void loadPage() {
		webView.loadUrl(homeUrl);
		webView.setInitialScale(100);
		webView.setWebViewClient(new HomeWebViewClient(this));
		webView.setWebChromeClient(new HomeWebChromeClient(this));
	}

	/**
	 * 处理返回键
	 */
	public static void handleBackPress() {
		// Back walks the web history first; only at its start does double-press exit apply. A
		// second press within 2000 ms of the toast finishes the activity: presses 1500 ms apart
		// exit, while presses 2500 ms apart just toast again.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			if ((System.currentTimeMillis() - lastBackTime) > 2000) {
				Toast.makeText(
						appContext,
						appContext.getResources().getString(
								R.string.toast_exit), Toast.LENGTH_SHORT)
						.show();
				lastBackTime = System.currentTimeMillis();
			} else {
				((Activity) appContext).finish();
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatistics.onPageStart("HomePageFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("HomePageFragment");
	}
}
