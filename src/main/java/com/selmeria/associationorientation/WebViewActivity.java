/*
 * Shows a web page in a WebView set up as in the start-page web screen, but with a JsBridge
 * exposed to scripts as jsObject and its own client classes. The URL, title and title-bar flag
 * come from intent extras, and initViews must run before loadPage. The back key walks the WebView
 * history or closes the screen. Page statistics start on resume and end on pause. Helper classes
 * reach the views and URL through the static accessors and reload with reloadPage.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CloseWebViewListener;
import unnamed.NetworkRetryClickListener;
import unnamed.PageStatistics;
import unnamed.ResumeTracker;
import unnamed.JsBridge;
import unnamed.WebViewActivityClient;
import unnamed.WebViewChromeClient;

/**
 * 直接加载页面的网页界面
 */
public class WebViewActivity extends Activity {

	/** 显示网络页面的控件 */
	private WebView webView;
	/** 与webView相关的设置 */
	private WebSettings webSettings;
	/** webView的url */
	private String pageUrl = "";
	/** url的标题 */
	private String pageTitle;
	private ImageView backButton;
	/** 进度条 */
	private ProgressBar progressBar;
	/** 标题 */
	private TextView titleText;
	/** 显示标题的布局 */
	private RelativeLayout titleBar;
	/** 是否需要标题 */
	private String needTitle;
	private ImageView navIcon;
	private TextView actionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_information_webview);

		initViews();
		loadPage();
	}
	
	/**
	 * 初始化各个字段
	 */
	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress_horizontal_frm_information_webView);
		navIcon = (ImageView) findViewById(R.id.nav_icon_pqh_webview);
		actionText = (TextView) findViewById(R.id.action_text_pqh_webview);
		backButton = (ImageView) findViewById(R.id.backbtn_webview);
		titleText = (TextView) findViewById(R.id.txt_title_frm_webview);
		titleBar = (RelativeLayout) findViewById(R.id.title_frm_webview);

		webView = (WebView) findViewById(R.id.webv_frm_information_webView);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		String userAgent = webSettings.getUserAgentString();
		webSettings.setUserAgentString(userAgent + "/SHM");
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		needTitle = getIntent().getStringExtra("isNeedTitle");
		// An absent extra leaves pageUrl null instead of its initial empty string.
		pageUrl = getIntent().getStringExtra("url");
		pageTitle = getIntent().getStringExtra("title");

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 注册JS，以便Html可以调用该函数
		webView.addJavascriptInterface(new JsBridge(WebViewActivity.this),
				"jsObject");

		// Only the exact string "0" shows the title bar.
		if (needTitle != null && needTitle.equals("0")) {
			titleBar.setVisibility(View.VISIBLE);
		}

		if (pageTitle != null) {
			titleText.setText(pageTitle);
		}

		actionText.setOnClickListener(new NetworkRetryClickListener(
				WebViewActivity.this));
		backButton.setOnClickListener(new CloseWebViewListener(
				WebViewActivity.this));

	}

	private void loadPage() {
		// The clients are set after loading starts. reloadPage reruns this with new client
		// instances.
		webView.loadUrl(pageUrl);
		webView.setInitialScale(100);
		webView.setWebViewClient(new WebViewActivityClient(WebViewActivity.this));
		webView.setWebChromeClient(new WebViewChromeClient(WebViewActivity.this));
	}

	/**
	 * 返回键处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean retValue = false;

		// finish() only marks the activity to close and returns, so the history check still runs
		// after either early check. Example: with isNeedTitle "0" and one page of history, both
		// finish() and goBack() are called. With no title flag, a hidden nav icon and no history,
		// only the last finish() runs. Back is always consumed by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (needTitle != null && needTitle.equals("0")) {
				this.finish();
			}

			if (navIcon.getVisibility() == View.VISIBLE) {
				this.finish();
			}

			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				this.finish();
			}

			retValue = true;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}

		return retValue;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		ResumeTracker.onResume(this);
		// The same page name is passed to onPageEnd in onPause.
		PageStatistics.onPageStart("WebViewActivity");
		PageStatistics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("WebViewActivity");
		PageStatistics.onPause(this);
	}

	/**
	 * These static accessors give helper classes the private views and the page URL.
	 */
	public static WebView getWebView(WebViewActivity activity) {
		return activity.webView;
	}

	public static ImageView getNavIcon(WebViewActivity activity) {
		return activity.navIcon;
	}

	public static TextView getActionText(WebViewActivity activity) {
		return activity.actionText;
	}

	public static TextView getTitleText(WebViewActivity activity) {
		return activity.titleText;
	}

	public static ProgressBar getProgressBar(WebViewActivity activity) {
		return activity.progressBar;
	}

	public static String getPageUrl(WebViewActivity activity) {
		return activity.pageUrl;
	}

	public static void setPageUrl(WebViewActivity activity, String pageUrl) {
		activity.pageUrl = pageUrl;
	}

	public static void reloadPage(WebViewActivity activity) {
		activity.loadPage();
	}
}
