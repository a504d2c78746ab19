/*
 * Robolectric tests cover WebViewActivity. They check the page opened from the main tab with its
 * URL, title and the JsBridge registered as "jsObject". They check that the chrome client drives
 * progress and title and turns JavaScript alerts and confirms into AlertDialogs. They also check
 * link, error and retry handling, and back stepping through history before closing.
 * closedDialogsAnswerCancelled is shared with StartupWebActivityTest, since both pages handle
 * dialogs the same way.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	private static WebViewActivity open(Intent intent) {
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	/**
	 * The shadow exposes what Robolectric recorded: the last loaded URL, both clients, the
	 * JavaScript interfaces and the goBack calls.
	 */
	private static ShadowWebView web(WebViewActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webv_frm_information_webView));
	}

	private static String text(WebViewActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void myClubsPageOpensWithItsTitleAndItsBridgeOpensAnActivityDetail() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, TestSupport.logIn("lisi", "abc123")).setup().get();
		TestSupport.click(main.findViewById(R.id.activity_entry));
		WebViewActivity page = open(shadowOf(main).getNextStartedActivity());
		assertEquals("http://app.example/ionic_app/www/#/clubFilter/clubTabs/joined/2", web(page).getLastLoadedUrl());
		assertEquals("我的社团", text(page, R.id.txt_title_frm_webview));

		// The bridge is called directly, as the page's JavaScript would. sendMessage answers
		// "JSON", startActivityDeatilActivity passes its two arguments as activity_id and user_id,
		// and closeWindow finishes the page.
		JsBridge js = (JsBridge) web(page).getJavascriptInterface("jsObject");
		assertEquals("JSON", js.sendMessage());
		js.startActivityDeatilActivity("1001", "2");
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("activity_id"));
		assertEquals("2", detail.getStringExtra("user_id"));
		js.closeWindow();
		assertTrue(page.isFinishing());
	}

	@Test
	public void chromeClientDrivesProgressTitleAndTurnsAlertsAndConfirmsIntoDialogs() {
		WebViewActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", "http://campus.example/app/processinfo/welcome.do").putExtra("isNeedTitle", "0"));
		// As in StartupWebActivity, the title bar shows although isNeedTitle is "0".
		assertEquals(View.VISIBLE, page.findViewById(R.id.title_frm_webview).getVisibility());
		WebView view = (WebView) page.findViewById(R.id.webv_frm_information_webView);
		WebChromeClient chrome = web(page).getWebChromeClient();
		ProgressBar bar = (ProgressBar) page.findViewById(R.id.progress_horizontal_frm_information_webView);
		chrome.onProgressChanged(view, 40);
		assertEquals(40, bar.getProgress());
		chrome.onProgressChanged(view, 100);
		assertEquals(View.GONE, bar.getVisibility());
		chrome.onReceivedTitle(view, "社团导向");
		assertEquals("社团导向", text(page, R.id.txt_title_frm_webview));

		final List<JsResult> confirmed = new ArrayList<>();
		// All three results share one receiver that appends to confirmed. The assertions below
		// expect only the alert and the accepted confirm there, with the refused confirm marked
		// cancelled.
		JsResult alert = new JsResult(confirmed::add), no = new JsResult(confirmed::add), yes = new JsResult(confirmed::add);
		// Returning true means the page handles the alert with its own dialog.
		assertTrue(chrome.onJsAlert(view, "", "报名成功", alert));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("报名成功", shadowOf(dialog).getMessage().toString());
		// The positive button of the alert dialog completes the alert's result.
		TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(chrome.onJsConfirm(view, "", "确定退出社团吗？", no));
		// The negative button of a confirm dialog cancels that result.
		TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		chrome.onJsConfirm(view, "", "确定退出社团吗？", yes);
		TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(Arrays.asList(alert, yes), confirmed);
		assertTrue(shadowOf(no).wasCancelled());
		closedDialogsAnswerCancelled(chrome, view);

		// with the title bar, back closes the screen at once
		page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(page.isFinishing());
	}

	/** An alert and a confirm of the page closed without a button (back or a tap outside) answer it as cancelled. */
	static void closedDialogsAnswerCancelled(WebChromeClient chrome, WebView view) {
		// Only the cancelled flag is checked, so the receivers do nothing.
		JsResult alert = new JsResult(r -> { }), confirm = new JsResult(r -> { });
		chrome.onJsAlert(view, "", "报名成功", alert);
		// cancel() acts as back or a tap outside the dialog.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		chrome.onJsConfirm(view, "", "确定退出社团吗？", confirm);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// The dialog's cancel listener runs from a posted message, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(alert).wasCancelled());
		assertTrue(shadowOf(confirm).wasCancelled());
	}

	@Test
	public void linksErrorsRetryAndBack() {
		String url = "http://portal.example/ionic_app/www/#/clubMembers/1";
		WebViewActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url));
		WebView view = (WebView) page.findViewById(R.id.webv_frm_information_webView);
		// A tel: link without an app to open it ends in a toast, the same as in
		// StartupWebActivity.
		web(page).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086");
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app to dial with
		web(page).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086");
		assertEquals("没有可以打开此链接的应用", ShadowToast.getTextOfLatestToast());
		web(page).getWebViewClient().shouldOverrideUrlLoading(view, url);
		assertEquals(url, web(page).getLastLoadedUrl());

		web(page).getWebViewClient().onReceivedError(view, -2, "net::ERR", url);
		assertEquals(View.GONE, view.getVisibility());
		View retry = page.findViewById(R.id.action_text_pqh_webview);
		assertEquals(View.VISIBLE, retry.getVisibility());
		ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, retry toasts and keeps the WebView hidden.
		shadowOf(cm).setDefaultNetworkActive(false);
		TestSupport.click(retry);
		assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view.getVisibility());
		shadowOf(cm).setDefaultNetworkActive(true);
		// Pointing the WebView at about:blank first means the last-URL check below proves that
		// retry reloaded the original URL.
		view.loadUrl("about:blank");
		TestSupport.click(retry);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(url, web(page).getLastLoadedUrl());

		// back steps through the page history, then closes
		web(page).setCanGoBack(true);
		// With history available, back calls goBack once and keeps the screen open; without
		// history it finishes.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, web(page).getGoBackInvocations());
		assertFalse(page.isFinishing());
		web(page).setCanGoBack(false);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(page.isFinishing());
	}
}
