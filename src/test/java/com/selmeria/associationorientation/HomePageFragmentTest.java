/*
 * Robolectric tests of the home tab of the main screen against the test backend. home() logs in
 * and waits until the activity feed and the floating notice button have appeared. Other tests in
 * the package share it. The tests cover the shortcut entries, the auto-flipping banners with their
 * dot indicator, pull-down reload and pull-up paging, the notice that opens only on the first
 * start, and the offline and server-down cases. Helpers from MainTabActivityTest start the screen,
 * run the looper clock and read started activities.
 */
package com.selmeria.associationorientation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selmeria.bannerview.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import backend.BackendServer;
import unnamed.AppUtils;

import static com.selmeria.associationorientation.MainTabActivityTest.next;
import static com.selmeria.associationorientation.MainTabActivityTest.pass;
import static com.selmeria.associationorientation.MainTabActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

	@Before
	public void setUp() {
		// Each test needs the backend replacement running before any screen sends a request.
		TestSupport.startBackend();
	}

	/** The home tab of a fresh main screen, once its feed, notice and unread state have arrived. */
	static MainTabActivity home(String account) {
		// The feed and the notice arrive asynchronously after the screen starts, so callers get a
		// screen whose first page has already loaded.
		final MainTabActivity main = start(account);
		final ListView feed = (ListView) main.findViewById(R.id.activity_list_view);
		TestSupport.waitFor("feed", () -> feed.getAdapter().getCount() > 0);
		TestSupport.waitFor("notice", () -> main.findViewById(R.id.float_notice_button).isShown());
		return main;
	}

	/** A plain request to the backend replacement, as another user's app would send it. */
	static void get(String url) {
		try {
			// Opening and closing the stream is enough to make the backend act on the request; the
			// body is not read, and any I/O failure fails the test.
			new URL(url).openStream().close();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The dot the indicator draws highlighted. */
	static int currentDot(View indicator) {
		// The indicator draws its dots as circles onto a Robolectric shadow canvas, which records
		// each circle with its paint.
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888));
		indicator.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// Returns the index of the first circle painted white, or -1 when none is white.
		for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++)
			if (drawn.getDrawnCircle(i).paint.getColor() == Color.WHITE) return i;
		return -1;
	}

	@Test
	public void homeShowsFeedNoticeUnreadIconAndEachShortcutOpensItsScreen() {
		MainTabActivity main = home("lisi");
		ListView feed = (ListView) main.findViewById(R.id.activity_list_view);
		// The first page of the feed holds six activities for this account.
		assertEquals(6, feed.getAdapter().getCount());
		TestSupport.waitFor("unread icon", () -> main.findViewById(R.id.info_notice_image_button).isShown());
		assertFalse(main.findViewById(R.id.scan_main_image_button).isShown());

		// The notice page opens by itself on start, so it is the first started activity.
		Intent notice = next(main);
		assertEquals(HomePageNoticeActivity.class.getName(), notice.getComponent().getClassName());
		HomePageNoticeActivity page = Robolectric.buildActivity(HomePageNoticeActivity.class, notice).setup().get();
		assertEquals("系统通知", ((TextView) page.findViewById(R.id.homepage_notice_title)).getText().toString());
		assertEquals("社团导向新版上线，\r\n欢迎大家报名参加各类活动。",
				((TextView) page.findViewById(R.id.homepage_notice_content)).getText().toString().trim());
		TestSupport.click(page.findViewById(R.id.homepage_notice_close));
		assertTrue(page.isFinishing());

		// Drops the other intents queued at start, so each shortcut click below is matched with
		// its own intent.
		shadowOf(main).clearNextStartedActivities();
		String token = AppUtils.getToken(main);
		// Parallel arrays: the click on shortcuts[i] must start something identified by opens[i].
		int[] shortcuts = {R.id.club_entry, R.id.activity_entry, R.id.order_entry, R.id.club_menu_icon, R.id.info_notice_image_button, R.id.float_notice_button};
		String[] opens = {"http://campus.example/app/processinfo/welcome.do?token=" + token,
				"http://app.example/ionic_app/www/#/clubFilter/clubTabs/joined/2", MyActivityActivity.class.getName(),
				SearchActivity.class.getName(), "http://app.example/ionic_app/www/#/messegeList/info/2", "系统通知"};
		for (int i = 0; i < shortcuts.length; i++) {
			TestSupport.click(main.findViewById(shortcuts[i]));
			Intent opened = next(main);
			// A web entry is identified by its "url" extra, a notice page by its "notice_title"
			// extra, and anything else by its activity class name.
			String what = opened.hasExtra("url") ? opened.getStringExtra("url")
					: opened.hasExtra("notice_title") ? opened.getStringExtra("notice_title") : opened.getComponent().getClassName();
			assertEquals(opens[i], what);
		}

		feed.performItemClick(feed.getChildAt(0), 0, 0);
		Intent detail = next(main);
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives the activity id of the tapped row and the logged-in user's
		// id, "2" for lisi.
		assertEquals(((Map) feed.getAdapter().getItem(0)).get("activity_id"), detail.getStringExtra("activity_id"));
		assertEquals("2", detail.getStringExtra("user_id"));
	}

	@Test
	public void bannersFlipOnTheirOwnTheDotFollowsAndOnlyALinkedBannerOpens() {
		MainTabActivity main = home("lisi");
		shadowOf(main).clearNextStartedActivities();
		ViewFlow flow = (ViewFlow) main.findViewById(R.id.viewflow);
		View dots = main.findViewById(R.id.viewflow_indicator);
		TestSupport.waitFor("banners", () -> flow.getSelectedView() != null);
		// The first banner is highlighted before the flow has moved.
		assertEquals(0, currentDot(dots));
		TestSupport.click(flow.getSelectedView());
		Intent banner = next(main);
		assertEquals("新学期社团招新", banner.getStringExtra("title"));
		assertEquals("http://campus.example/app/processinfo/welcome.do", banner.getStringExtra("url"));

		// Running the clock past 4.1 seconds flips to the next banner. With two banners, the next
		// flip wraps back to dot 0.
		pass(4100);
		assertEquals(1, currentDot(dots));
		TestSupport.click(flow.getSelectedView()); // 志愿服务月 has no link
		assertNull(next(main));
		pass(4100);
		assertEquals(0, currentDot(dots));
	}

	@Test
	public void pullDownReloadsPullUpPastTheLastPageSaysNoMoreAndNoticeOpensOnce() {
		MainTabActivity main = home("lisi");
		ListView feed = (ListView) main.findViewById(R.id.activity_list_view);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.scrollView_home_page);
		// Pulling up past the last page loads nothing new and leaves the six rows.
		ListGestures.pull(scroll, false);
		TestSupport.waitFor("next page", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(6, feed.getAdapter().getCount());
		get("http://server.example/app/webapp/actOffLine.do?activity_id=2"); // one activity less on the server
		ListGestures.pull(scroll, true);
		// A reload replaces the rows instead of appending, so one activity taken off the server
		// shows as five.
		TestSupport.waitFor("reload", () -> feed.getAdapter().getCount() == 5);

		// the same notice is not opened again on the next start
		shadowOf(main).clearNextStartedActivities();
		MainTabActivity again = home("lisi");
		// Drains every intent started by the second screen and checks that none of them is the
		// notice page.
		for (Intent i = next(again); i != null; i = next(again))
			assertFalse(HomePageNoticeActivity.class.getName().equals(i.getComponent().getClassName()));

		// offline: the fragment says so and the pull gives up
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		ListGestures.pull(scroll, true);
		assertEquals(main.getString(R.string.network_error_tips), ShadowToast.getTextOfLatestToast());
		assertFalse(scroll.isRefreshing());
		// Started offline, the main screen only warns and leaves the feed empty.
		MainTabActivity offline = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertEquals(main.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) offline.findViewById(R.id.activity_list_view)).getAdapter().getCount());
	}

	@Test
	public void failedPullsCloseThePullAndAFailedReloadKeepsNoOldRows() {
		MainTabActivity main = home("lisi");
		ListView feed = (ListView) main.findViewById(R.id.activity_list_view);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.scrollView_home_page);
		// Makes the backend fail every request, so both pulls below end in the server-busy toast.
		BackendServer.setDown(true);
		ListGestures.pull(scroll, false);	// only the feed's next page is asked for
		TestSupport.waitFor("the failed pull-up to close", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !scroll.isRefreshing());
		// A failed next page keeps the rows already shown.
		assertEquals(6, feed.getChildCount());
		ShadowToast.reset();
		ListGestures.pull(scroll, true);
		TestSupport.waitFor("the failed reload", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !scroll.isRefreshing());
		// A failed reload empties the list instead of keeping the old rows.
		assertEquals(0, feed.getChildCount());
	}
}
