/*
 * Tests SearchActivity, which setUp builds from the intent that the home tab's search icon started
 * for lisi. The tests type keywords and press the button whose label switches between search and
 * cancel. They check the result rows and the search history stored in the association.db SQLite
 * history table. They also cover the hot-key tags, the type popup that switches between
 * associations and activities, paging pulls, offline searches, star icons in reused rows, and a
 * failed pull.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import unnamed.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private SearchActivity activity;
	private EditText input;
	private TextView button;
	private PullToRefreshListView results;
	private ListView history;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		// the home tab's search icon starts it
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, TestSupport.logIn("lisi", "abc123")).setup().get();
		TestSupport.click(main.findViewById(R.id.club_menu_icon));
		// Uses the intent the icon actually started rather than building a new one, so the
		// activity gets whatever extras the home tab put in it.
		activity = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup().get();
		input = (EditText) activity.findViewById(R.id.et_search);
		button = (TextView) activity.findViewById(R.id.tv_cancle);
		results = (PullToRefreshListView) activity.findViewById(R.id.searchresult_listview);
		history = (ListView) activity.findViewById(R.id.search_listview);
	}

	/** The next activity of that class started (the home tab behind may open its notice page too). */
	private static Intent started(Class<?> c) {
		// Drains the application's started-activity queue and discards intents of other classes,
		// so later calls no longer see them; gives null once the queue is empty.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			if (i.getComponent().getClassName().equals(c.getName())) return i;
		return null;
	}

	/** The hot-key tags once they have arrived. */
	private List<TextView> hotKeys() {
		// The tags sit in rows inside the container; the wait needs at least one row, and only
		// TextView children are collected.
		ViewGroup hot = (ViewGroup) activity.findViewById(R.id.all_search);
		TestSupport.waitFor("hot keys", () -> hot.getChildCount() > 0);
		List<TextView> tags = new ArrayList<>();
		for (int i = 0; i < hot.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) hot.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
				if (row.getChildAt(j) instanceof TextView) tags.add((TextView) row.getChildAt(j));
		}
		return tags;
	}

	private List<String> texts(List<TextView> views) {
		List<String> out = new ArrayList<>();
		for (TextView v : views) out.add(v.getText().toString());
		return out;
	}

	/** The result rows shown (the list has the pull header at position 0 and a footer). */
	private List<String> rows(int textId, int expected) {
		ListView list = results.getRefreshableView();
		// With the header and footer, two results give four children: the header at 0, the rows at
		// 1 and 2, and the footer at 3; so the loop reads 1 to expected.
		TestSupport.waitFor("results", () -> list.isShown() && list.getChildCount() == expected + 2);
		List<String> out = new ArrayList<>();
		for (int i = 1; i <= expected; i++)
			out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
		return out;
	}

	/** Taps the shown result row at position, as a finger would. */
	private void tap(int position) {
		ListView list = results.getRefreshableView();
		// Subtracts the first visible position, because child indexes count only the rows on
		// screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// Sends touch input at the row's centre through ListGestures instead of performItemClick.
		ListGestures.drag(list, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0, 0);
	}

	private void search(String keyword) {
		input.setText(keyword);
		TestSupport.click(button);
	}

	private void waitToast(String text) {
		TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private List<String> storedHistory() {
		// Ordered by descending id, so the newest entry comes first.
		Cursor c = new DatabaseManager(activity, "association.db").query("select _historyname from history order by id desc", null);
		List<String> out = new ArrayList<>();
		while (c.moveToNext()) out.add(c.getString(0));
		c.close();
		return out;
	}

	/** A community row's stars, one letter each: F filled, H half, - empty. */
	private static String stars(View row) {
		ViewGroup container = (ViewGroup) row.findViewById(R.id.stars_container);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < container.getChildCount(); i++) {
			Drawable d = container.getChildAt(i).getBackground();
			int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
			b.append(id == R.drawable.liststar2 ? 'F' : id == R.drawable.liststar1 ? 'H' : '-');
		}
		return b.toString();
	}

	@Test
	public void searchAssociationsShowsResultsSavesHistoryAndOpensThem() {
		assertEquals(Arrays.asList("青年志愿者协会", "科技创新社"), texts(hotKeys()));
		input.setText("社");
		// Typing text turns the button into search and shows the clear icon.
		assertEquals("搜索", button.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_search).getVisibility());
		TestSupport.click(button);

		assertEquals(Arrays.asList("科技创新社", "旧书交流社"), rows(R.id.community_name, 2));
		assertEquals(Arrays.asList("让想法落地", "书香满园"), rows(R.id.slogan, 2));
		assertEquals(View.GONE, activity.findViewById(R.id.search_history).getVisibility());
		// The keyword is saved to history once the search has been run.
		assertEquals(Arrays.asList("社"), storedHistory());

		tap(2);
		// Row 2 is a community disabled by the admin, so it shows a toast and opens no web page;
		// started also drains the queue before the next tap.
		waitToast("该社团已被管理员禁用");
		assertNull(started(WebViewActivity.class));
		tap(1);
		Intent web = started(WebViewActivity.class);
		assertEquals("http://app-host.example/ionic_app/www/#/clubDetails/indexDetails/1/1/2", web.getStringExtra("url"));
	}

	@Test
	public void typePopupSwitchesToActivitiesAndHotKeyTagSearchesThem() {
		hotKeys();
		// The type label opens the popup; picking activities closes it and relabels the label.
		TestSupport.click(activity.findViewById(R.id.tv_search));
		PopupWindow popup = SearchActivity.getPopupWindow(activity);
		assertTrue(popup.isShowing());
		TestSupport.click(popup.getContentView().findViewById(R.id.tv_popup_activity));
		assertFalse(popup.isShowing());
		assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());

		// activity hot keys (list1): the most signed-up / collected open activities first
		List<TextView> tags = hotKeys();
		assertEquals("周末公益植树", tags.get(0).getText().toString());
		assertTrue(texts(tags).contains("机器人编程工作坊"));
		// Clicking a tag fills the box with its text and searches it.
		TestSupport.click(tags.get(0));
		assertEquals("周末公益植树", input.getText().toString());
		assertEquals(Arrays.asList("周末公益植树"), rows(R.id.activity_title, 1));
		assertEquals(Arrays.asList("周末公益植树"), storedHistory());

		tap(1);
		Intent detail = started(ActivityDetailActivity.class);
		assertEquals("3", detail.getStringExtra("activity_id"));
		assertEquals("2", detail.getStringExtra("user_id"));
	}

	@Test
	public void pullUpPastTheLastPageKeepsRowsAndPullDownReloads() {
		search("社");
		rows(R.id.community_name, 2);
		ListGestures.pull(results, false);
		// an answer within the gesture lets it pull up again: wait until the last pull-up is answered
		TestSupport.waitFor("the last pull-up", () -> !results.isRefreshing());
		waitToast("没有更多数据");
		assertEquals(1, SearchActivity.getPageNo(activity));
		assertEquals(Arrays.asList("科技创新社", "旧书交流社"), rows(R.id.community_name, 2));

		// Cleared so that the null check later shows the pull down raised no toast.
		ShadowToast.reset();
		ListGestures.pull(results, true);
		// Two result items, not four, shows that the reload replaced the rows rather than adding
		// to them.
		TestSupport.waitFor("reload", () -> !results.isRefreshing() && SearchActivity.getResultItems(activity).size() == 2);
		assertEquals(Arrays.asList("科技创新社", "旧书交流社"), rows(R.id.community_name, 2));
		assertNull(ShadowToast.getTextOfLatestToast());

		// a keyword nothing matches shows the empty view
		search("没有这个社团");
		TestSupport.waitFor("empty", () -> activity.findViewById(R.id.no_searchresutl).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, results.getVisibility());
	}

	@Test
	public void historyRowsSearchAgainAndAreClearedAfterTheConfirm() {
		search("社");
		rows(R.id.community_name, 2);
		search("协会");
		rows(R.id.community_name, 1);
		// Clearing empties the box, which turns the button back into cancel and shows the history.
		TestSupport.click(activity.findViewById(R.id.clear_search));
		assertEquals("", input.getText().toString());
		assertEquals("取消", button.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history).getVisibility());
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("协会", history.getAdapter().getItem(0));

		// Position 1 is "社"; searching it again moves it to the top without adding a duplicate, so
		// the history still holds two entries.
		history.performItemClick(null, 1, 1);
		assertEquals("社", input.getText().toString());
		assertEquals(Arrays.asList("科技创新社", "旧书交流社"), rows(R.id.community_name, 2));
		assertEquals(Arrays.asList("社", "协会"), storedHistory());

		TestSupport.click(activity.findViewById(R.id.clear_search));
		// The clear-all control appears only in the last history row; row 0's is hidden.
		View last = history.getAdapter().getView(1, null, history);
		assertEquals(View.GONE, history.getAdapter().getView(0, null, history).findViewById(R.id.ll_clear_contents).getVisibility());
		TestSupport.click(last.findViewById(R.id.ll_clear_contents));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除全部搜索记录？", shadowOf(dialog).getMessage().toString());
		// The negative button keeps both stored entries.
		TestSupport.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(2, storedHistory().size());

		TestSupport.click(last.findViewById(R.id.ll_clear_contents));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button clears the table and the adapter, and hides the history title.
		TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(storedHistory().isEmpty());
		assertEquals(0, history.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_search_history).getVisibility());
	}

	@Test
	public void offlineSearchAlertsAndCancelCloses() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the shadow network off, the search shows the network toast, saves nothing to
		// history and keeps the results hidden.
		shadowOf(cm).setDefaultNetworkActive(false);
		search("社");
		waitToast(activity.getString(R.string.alert_network));
		assertTrue(storedHistory().isEmpty());
		assertEquals(View.GONE, results.getVisibility());

		TestSupport.click(activity.findViewById(R.id.clear_search));
		// With an empty box the button reads cancel, and clicking it finishes the activity.
		TestSupport.click(button);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aReusedResultRowShowsItsOwnCommunitysStars() {
		search("社");
		assertEquals(Arrays.asList("科技创新社", "旧书交流社"), rows(R.id.community_name, 2));
		ListView list = results.getRefreshableView();
		assertEquals("FFF--", stars(list.getChildAt(1)));
		assertEquals("F----", stars(list.getChildAt(2)));
		// the list hands the first row's view back for the second community, as it does when scrolling
		View reused = SearchActivity.getResultAdapter(activity).getView(1, list.getChildAt(1), list);
		assertEquals("旧书交流社", ((TextView) reused.findViewById(R.id.community_name)).getText().toString());
		assertEquals("F----", stars(reused));
	}

	@Test
	public void aFailedPullClosesThePull() {
		search("社");
		rows(R.id.community_name, 2);
		// The failure must still close the pull header after the busy toast.
		BackendServer.setDown(true);
		ListGestures.pull(results, true);
		TestSupport.waitFor("the failed pull to close", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !results.isRefreshing());
	}
}
