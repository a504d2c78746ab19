/*
 * Robolectric tests drive StartupWebActivity, opened with the extras the splash sends. They cover
 * loading the URL, title and progress from the chrome client, and the error view with retry both
 * with and without a network. They also cover links handed to other apps, and back leading to
 * LoginActivity or, with a saved login, through token login to MainTabActivity. Robolectric's
 * WebView loads nothing, so the tests call the WebChromeClient and WebViewClient directly.
 */
package com.selmeria.associationorientation;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupWebActivityTest {
	private static final String URL = "http://app.example/ionic_app/www/#/start";

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/** Opens the page with the extras the splash puts on a tap of its start image. */
	private static StartupWebActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartupWebActivity.class);
		intent.putExtra("title", "启动页");
		intent.putExtra("isNeedTitle", "0");
		intent.putExtra("url", URL);
		return Robolectric.buildActivity(StartupWebActivity.class, intent).setup().get();
	}

	@Test
	public void loadsThePageAndRetriesAfterAnError() {
		StartupWebActivity page = open();
		WebView web = (WebView) page.findViewById(R.id.webv_frm_information_webView);
		View retry = page.findViewById(R.id.action_text_pqh_webview);
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());
		// The title bar is visible even though isNeedTitle is "0".
		assertEquals(View.VISIBLE, page.findViewById(R.id.title_frm_webview).getVisibility());

		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新学期社团招新");
		assertEquals("新学期社团招新", ((TextView) page.findViewById(R.id.txt_title_frm_webview)).getText().toString());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		// Progress 100 hides the horizontal progress bar.
		assertEquals(View.GONE, page.findViewById(R.id.progress_horizontal_frm_information_webView).getVisibility());
		WebViewActivityTest.closedDialogsAnswerCancelled(shadowOf(web).getWebChromeClient(), web);

		WebViewClient client = shadowOf(web).getWebViewClient();
		// A load error hides the WebView and shows the retry view; with a network, retry swaps
		// them back.
		client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, retry.getVisibility());
		TestSupport.click(retry);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, retry.getVisibility());

		client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
		// With the default network marked inactive, retry only toasts and leaves the WebView
		// hidden.
		shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		TestSupport.click(retry);
		assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, web.getVisibility());

		// An http link is loaded in the same WebView instead of being handed to another app.
		client.shouldOverrideUrlLoading(web, "http://app.example/ionic_app/www/#/next");
		assertEquals("http://app.example/ionic_app/www/#/next", shadowOf(web).getLastLoadedUrl());
		// A tel: link becomes an ACTION_VIEW Intent carrying that URI.
		client.shouldOverrideUrlLoading(web, "tel:10086");
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an Intent no
		// activity resolves, and the page turns that into this toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app to dial with
		client.shouldOverrideUrlLoading(web, "tel:10086");
		assertEquals("没有可以打开此链接的应用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backLeadsToLoginOrTokenLogin() {
		// An empty user table means back has no saved login and opens LoginActivity.
		AppUtils.createUserInfoTable(RuntimeEnvironment.getApplication());
		StartupWebActivity page = open();
		TestSupport.click(page.findViewById(R.id.backbtn_webview));
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// After a real login, a fresh page's hardware back starts a token login, which is awaited
		// because it goes over the network.
		TestSupport.logIn("lisi", "abc123");
		final StartupWebActivity again = open();
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TestSupport.waitFor("token login", () -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(MainTabActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
