/*
 * Robolectric tests of the club tab, a WebView showing the club index page. clubTab() switches to
 * the tab and returns its WebView. The tests read the WebView's shadow for the loaded URL, the
 * JavaScript bridge named "jsObject" and the clients set on it. The clients are driven by hand to
 * check how links, tel: links and load errors are handled, online and offline.
 */
package com.selmeria.associationorientation;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomeWebJsBridge;

import static com.selmeria.associationorientation.MainTabActivityTest.next;
import static com.selmeria.associationorientation.MainTabActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWebFragmentTest {

	/**
	 * The index page is loaded for user id 2, so every test here must log in as lisi.
	 */
	static final String INDEX = "http://campus.example/ionic_app/www/#/clubIndex/typeList/2";

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	static WebView clubTab(MainTabActivity main) {
		TestSupport.click(main.findViewById(R.id.message_tab_layout));
		return (WebView) main.findViewById(R.id.webView1);
	}

	@Test
	public void clubTabLoadsTheIndexAndItsBridgeOpensAClubAndClosesTheApp() {
		MainTabActivity main = start("lisi");
		WebView web = clubTab(main);
		assertEquals(INDEX, shadowOf(web).getLastLoadedUrl());
		// The app appends "/SHM" to the WebView's user agent.
		assertTrue(web.getSettings().getUserAgentString().endsWith("/SHM"));
		WebViewActivityTest.closedDialogsAnswerCancelled(shadowOf(web).getWebChromeClient(), web);

		// The page calls this object as jsObject; here the test calls its methods directly, as the
		// page would.
		HomeWebJsBridge bridge = (HomeWebJsBridge) shadowOf(web).getJavascriptInterface("jsObject");
		assertEquals("JSON", bridge.sendMessage());
		shadowOf(main).clearNextStartedActivities();
		// Builds the club detail URL from both arguments followed by the user id 2, and opens it
		// in WebViewActivity.
		bridge.startCommunityActivity("1", "2");
		Intent club = next(main);
		assertEquals(WebViewActivity.class.getName(), club.getComponent().getClassName());
		assertEquals("http://campus.example/ionic_app/www/#/clubDetails/indexDetails/1/2/2", club.getStringExtra("url"));
		bridge.closeWindow();
		assertTrue(main.isFinishing());
	}

	@Test
	public void linksAndFailedLoadsRetryOnlineAndSaySoOffline() {
		MainTabActivity main = start("lisi");
		WebView web = clubTab(main);
		WebViewClient client = shadowOf(web).getWebViewClient();
		shadowOf(main).clearNextStartedActivities();
		// Returning false leaves ordinary page links to the WebView itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://campus.example/ionic_app/www/#/clubDetails/indexDetails/1/1/2"));
		// A tel: link is handed to another app with an ACTION_VIEW intent rather than loaded in
		// the page.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:13800000001"));
		assertEquals(Intent.ACTION_VIEW, next(main).getAction());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app to dial with
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:13800000001"));
		assertEquals("没有可以打开此链接的应用", ShadowToast.getTextOfLatestToast());

		web.loadUrl("http://campus.example/ionic_app/www/#/clubDetails/indexDetails/1/1/2");
		// A load error hides the WebView and shows the retry text and the logo in its place.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "down", "http://campus.example/ionic_app/www/");
		View retry = main.findViewById(R.id.error_text);
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.web_logo).getVisibility());

		ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		network.setDefaultNetworkActive(false);
		// While offline, a retry only shows a toast and keeps the error view.
		TestSupport.click(retry);
		assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, retry.getVisibility());

		network.setDefaultNetworkActive(true);
		TestSupport.click(retry);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, retry.getVisibility());
		// Once online, a retry shows the WebView again and reloads the index, not the page that
		// failed.
		assertEquals(INDEX, shadowOf(web).getLastLoadedUrl());
	}
}
