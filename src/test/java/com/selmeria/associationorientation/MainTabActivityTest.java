/*
 * Robolectric tests of the main tab screen. start(), pass() and next() are static helpers that the
 * other screen tests in the package share. The tests cover switching between the four tabs, the
 * manager popup with its pending badge, the centre button for each type of user, the press-twice
 * exit including the club page's own back history, and recreation without duplicated tab
 * fragments. Each account's role comes from the backend replacement started before every test.
 */
package com.selmeria.associationorientation;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/** Logs in and opens the main tabs with the Intent the login screen sends. */
	static MainTabActivity start(String account) {
		// The main screen is built from the intent the login screen sent, so it sees the same
		// logged-in state.
		Intent next = TestSupport.logIn(account, "abc123");
		return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
	}

	/** Lets the main looper's clock run on (auto-flow, pull-to-refresh scrolling). */
	static void pass(long millis) {
		// Runs posted and delayed work on the main looper as if millis had passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(android.app.Activity activity) {
		// Returns the oldest intent the activity started that has not yet been taken, or null when
		// none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tabsSwitchAndManagerPopupOpensEachEntryWithPendingBadge() {
		AppUtils.setIsUsed(RuntimeEnvironment.getApplication(), "0"); // the start page switched off: not the association's flag
		final MainTabActivity main = start("zhangsan");
		// Parallel arrays: after tapping tabs[i], only roots[i] may be shown.
		int[] tabs = {R.id.message_tab_layout, R.id.contact_tab_layout, R.id.profile_tab_layout, R.id.home_tab_layout};
		int[] roots = {R.id.webView1, R.id.scroll_pull, R.id.myActivityLayout, R.id.scrollView_home_page};
		for (int i = 0; i < tabs.length; i++) {
			TestSupport.click(main.findViewById(tabs[i]));
			for (int j = 0; j < roots.length; j++) {
				View root = main.findViewById(roots[j]);
				// A tab's root is null until its fragment has been created, and counts as not
				// shown.
				assertEquals(i == j, root != null && root.isShown());
			}
		}

		// The pending-audit badge appears once the manager's counts arrive from the backend.
		TestSupport.waitFor("pending badge", () -> main.findViewById(R.id.popup_icon).getVisibility() == View.VISIBLE);
		int[] entries = {R.id.m_manage_association_layout, R.id.manage_activity_layout, R.id.audit_pending_layout, R.id.message_manage_layout};
		String[] opens = {AssociationManageActivity.class.getName(), ActivityManageActivity.class.getName(),
				"http://app-server.example/ionic_app/www/#/auditManage/pending/1", "http://app-server.example/ionic_app/www/#/messegeManage/1"};
		// Clicking an entry closes the popup, so each round opens it again from the menu tab.
		for (int i = 0; i < entries.length; i++) {
			TestSupport.click(main.findViewById(R.id.menu_tab_layout));
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.audit_pending_badge).getVisibility());
			TestSupport.click(popup.getContentView().findViewById(entries[i]));
			assertFalse(popup.isShowing());
			Intent opened = next(main);
			// The first two entries open native screens; the other two open web pages given by
			// their "url" extra.
			assertEquals(opens[i], i < 2 ? opened.getComponent().getClassName() : opened.getStringExtra("url"));
		}
		TestSupport.click(main.findViewById(R.id.menu_tab_layout));
		// The centre icon hides while the popup shows and comes back when the popup closes.
		assertEquals(View.GONE, main.findViewById(R.id.menu_icon).getVisibility());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSupport.click(popup.getContentView().findViewById(R.id.close_bottom_popup_icon));
		assertFalse(popup.isShowing());
		assertEquals(View.VISIBLE, main.findViewById(R.id.menu_icon).getVisibility());
		// the menu tab tapped again while the popup shows only closes it
		TestSupport.click(main.findViewById(R.id.menu_tab_layout));
		TestSupport.click(main.findViewById(R.id.menu_tab_layout));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals(View.VISIBLE, main.findViewById(R.id.menu_icon).getVisibility());
	}

	@Test
	public void centreButtonFollowsUserTypeManagerAndAssociationState() {
		// For a plain member, the centre button opens association creation instead of the popup.
		MainTabActivity member = start("lisi");
		TestSupport.click(member.findViewById(R.id.menu_tab_layout));
		assertEquals(CreateAssociationActivity.class.getName(), next(member).getComponent().getClassName());

		MainTabActivity disabled = start("zhaoliu"); // his association is disabled on the backend
		shadowOf(disabled).clearNextStartedActivities();
		TestSupport.click(disabled.findViewById(R.id.menu_tab_layout));
		assertEquals("社团已禁用，请联系管理员021-00000000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(next(disabled));

		MainTabActivity teacher = start("teacher");
		// A teacher gets no title, and the centre button is not clickable: no screen and no popup
		// follows a click.
		assertEquals(View.INVISIBLE, teacher.findViewById(R.id.main_title_text).getVisibility());
		assertFalse(teacher.findViewById(R.id.menu_tab_layout).isClickable());
		shadowOf(teacher).clearNextStartedActivities();
		TestSupport.click(teacher.findViewById(R.id.menu_tab_layout));
		assertNull(next(teacher));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	@Test
	public void backTwiceExitsAndOnTheClubTabGoesBackInThePageFirst() {
		MainTabActivity main = start("lisi");
		// The first back press only warns; a second one finishes the screen.
		main.onBackPressed();
		assertEquals(main.getString(R.string.press_twice_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());

		main = start("lisi");
		TestSupport.click(main.findViewById(R.id.message_tab_layout));
		WebView web = (WebView) main.findViewById(R.id.webView1);
		// Two history entries let the WebView go back once.
		shadowOf(web).pushEntryToHistory("http://campus.example/ionic_app/www/#/clubIndex/typeList/2");
		shadowOf(web).pushEntryToHistory("http://campus.example/ionic_app/www/#/clubDetails/indexDetails/1/1/2");
		main.onBackPressed();
		// While the club tab shows and its page can go back, back goes back in the page and the
		// screen stays.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// With no page history left, back gives the club tab's own exit toast.
		assertEquals(main.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
		// once another tab shows, back is the press-twice exit again, not the club page's
		TestSupport.click(main.findViewById(R.id.home_tab_layout));
		main.onBackPressed();
		assertEquals(main.getString(R.string.press_twice_exit), ShadowToast.getTextOfLatestToast());
		// The WebView was not asked to go back again, because the home tab now shows.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void recreationTakesTheTabFragmentsBackInsteadOfAddingThemAgain() {
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
				TestSupport.logIn("lisi", "abc123")).setup();
		TestSupport.click(controller.get().findViewById(R.id.profile_tab_layout));
		// Child count of the tab container after the mine tab's fragment has been added.
		int tabs = ((ViewGroup) controller.get().findViewById(R.id.main_container)).getChildCount();
		controller.recreate();	// e.g. turning the phone
		assertEquals(tabs, ((ViewGroup) controller.get().findViewById(R.id.main_container)).getChildCount());
		TestSupport.click(controller.get().findViewById(R.id.profile_tab_layout));
		// Showing the mine tab again after recreation adds no second copy of its fragment.
		assertEquals(tabs, ((ViewGroup) controller.get().findViewById(R.id.main_container)).getChildCount());
	}
}
