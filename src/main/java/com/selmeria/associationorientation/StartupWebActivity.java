/*
 * Shows the web page named by the intent extras "url", "title" and "isNeedTitle" in a WebView.
 * JavaScript is on, caching is off, "/SHM" is appended to the user agent, and a StartupWebContext
 * is exposed to page scripts as jsObject. onCreate must run initViews before loadPage, because
 * loadPage uses the WebView and URL that initViews sets. The back key either logs in again with
 * the saved token or opens LoginActivity, and onStop finishes the activity. Listener and client
 * classes reach its views and URL through the static accessors and can reload with reloadPage.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.HttpMethod;
import unnamed.PageStatistics;
import unnamed.ApiParams;
import unnamed.ResumeTracker;
import unnamed.StartupWebChromeClient;
import unnamed.StartupWebContext;
import unnamed.StartupWebViewClient;
import unnamed.WebEnterClickListener;
import unnamed.WebLoginResponseHandler;
import unnamed.WebRetryClickListener;

/**
 * 
 * 启动页链接的网页
 */
public class StartupWebActivity extends Activity {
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_information_webview);

		initViews();
		loadPage();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop destroys this screen whenever another activity covers it, such as
		// LoginActivity started from onKeyDown, so it is never returned to from the back stack.
		this.finish();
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
		// Appending to the existing user agent keeps the system string and adds the suffix after
		// it.
		webSettings.setUserAgentString(userAgent + "/SHM");
		webSettings.setBuiltInZoomControls(true);
		// LOAD_NO_CACHE sends every load to the network, including loads from reloadPage.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Each extra is null when the launching intent did not supply it. In that case pageUrl
		// replaces its initial empty string with null.
		needTitle = getIntent().getStringExtra("isNeedTitle");
		pageUrl = getIntent().getStringExtra("url");
		pageTitle = getIntent().getStringExtra("title");

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.addJavascriptInterface(new StartupWebContext(this), "jsObject");

		// The title bar is made visible only when isNeedTitle is exactly "0". Any other value, or
		// no extra, leaves the layout's default visibility.
		if (needTitle != null && needTitle.equals("0")) {
			titleBar.setVisibility(View.VISIBLE);

		}

		if (pageTitle != null) {
			titleText.setText(pageTitle);
		}

		actionText.setOnClickListener(new WebRetryClickListener(this));
		backButton.setOnClickListener(new WebEnterClickListener(this));

	}

	/**
	 * 加载网页，设置网页的client
	 */
	private void loadPage() {
		// The load starts before the WebViewClient and WebChromeClient are set. reloadPage calls
		// this again and installs new client instances each time.
		webView.loadUrl(pageUrl);
		webView.setInitialScale(100);
		webView.setWebViewClient(new StartupWebViewClient(this));
		webView.setWebChromeClient(new StartupWebChromeClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean retValue = false;

		// Back is handled here without calling super, and the method returns false for it. With
		// stored user info it posts a login using the saved token; without it, LoginActivity is
		// started.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppUtils.getUserInfo(getApplicationContext()) != null) {
				loginWithToken(AppUtils.getToken(getApplicationContext()));

			}else {
				Intent loginIntent = new Intent(StartupWebActivity.this,
						LoginActivity.class);					
				startActivity(loginIntent);
			}
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}

		return retValue;
	}
	
	/**
	 * Same POST fields as the launch screen's login, but the reply goes to
	 * WebLoginResponseHandler. getUserInfo must be non-null, which onKeyDown checks before
	 * calling.
	 */
	public void loginWithToken(String token) {
		ApiParams params = new ApiParams();
		params.put("token", token);
		params.put("login_name", AppUtils.getUserInfo(getApplicationContext()).getLoginName());
		params.put("user_password", AppUtils.getUserInfo(getApplicationContext()).getUserPassword());
		params.put("user_id", AppUtils.getUserInfo(getApplicationContext()).getUserId());

		Log.i("login_name", AppUtils.getUserInfo(getApplicationContext()).getLoginName());

		ApiClient client = new ApiClient();
		client.send(HttpMethod.POST,
				"http://app.example/ZSYX_APP/webapp/login.do", params,
				new WebLoginResponseHandler(StartupWebActivity.this));
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
        ResumeTracker.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        PageStatistics.onPause(this);
	}

	/**
	 * These static accessors give helper classes the private views, the page URL and loadPage.
	 */
	public static WebView getWebView(StartupWebActivity activity) {
		return activity.webView;
	}

	public static ImageView getNavIcon(StartupWebActivity activity) {
		return activity.navIcon;
	}

	public static TextView getActionText(StartupWebActivity activity) {
		return activity.actionText;
	}

	public static TextView getTitleText(StartupWebActivity activity) {
		return activity.titleText;
	}

	public static ProgressBar getProgressBar(StartupWebActivity activity) {
		return activity.progressBar;
	}

	public static String getPageUrl(StartupWebActivity activity) {
		return activity.pageUrl;
	}

	public static void setPageUrl(StartupWebActivity activity, String pageUrl) {
		activity.pageUrl = pageUrl;
	}

	public static void reloadPage(StartupWebActivity activity) {
		activity.loadPage();
	}
}
