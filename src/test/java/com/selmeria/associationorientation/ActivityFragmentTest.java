/*
 * Exercises the activities tab of MainTabActivity. After logging in and switching to the tab, the
 * tests read the list adapter's rows, step through the sort orders, filter by type through a
 * popup, and page with pull gestures. They also check the banner autoplay and the item click that
 * opens the detail. Backend state is set up through get() before the screen starts, and helpers
 * borrowed from the home page and main tab tests start the screen and advance time.
 */
package com.selmeria.associationorientation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selmeria.bannerview.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static com.selmeria.associationorientation.HomePageFragmentTest.currentDot;
import static com.selmeria.associationorientation.HomePageFragmentTest.get;
import static com.selmeria.associationorientation.MainTabActivityTest.next;
import static com.selmeria.associationorientation.MainTabActivityTest.pass;
import static com.selmeria.associationorientation.MainTabActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/** The activity ids the list shows, once the list answer for them has arrived. */
	static List<Object> shown(final ListView list, final int count) {
		// The wait holds until the adapter has exactly count rows, and only then are each row's
		// activity_id values collected in list order.
		TestSupport.waitFor(count + " activities", () -> list.getAdapter().getCount() == count);
		List<Object> ids = new ArrayList<>();
		for (int i = 0; i < count; i++) ids.add(((Map) list.getAdapter().getItem(i)).get("activity_id"));
		return ids;
	}

	static int icon(View view) {
		// Gives the drawable resource that the ImageView was set from.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void activitiesTabShowsBannersSortsFiltersByTypeAndOpensTheDetail() {
		get("http://server.example/app/webapp/addCollection.do?user_id=3&collection_src=5");
		// User 3 collects activity 5 on the backend before the screen starts, so that collection
		// counts toward the default order checked below.
		MainTabActivity main = start("lisi");
		TestSupport.click(main.findViewById(R.id.contact_tab_layout));
		ListView list = (ListView) main.findViewById(R.id.activity_list);
		View sort = main.findViewById(R.id.activity_main_sort_icon);

		// most collected first (1), then newest (3), oldest (2) and back
		assertEquals(Arrays.asList("1", "3", "5", "6", "2", "4"), shown(list, 6));
		assertEquals(R.drawable.activity_sort_down, icon(sort));
		// Each click on the sort layout moves to the next row of orders, and icons gives the sort
		// icon expected at the same step; the third step returns to the starting order and icon.
		String[][] orders = {{"1", "3", "6", "2", "4", "5"}, {"5", "4", "2", "6", "3", "1"}, {"1", "3", "5", "6", "2", "4"}};
		int[] icons = {R.drawable.activity_latest_icon, R.drawable.activity_firstborn_icon, R.drawable.activity_sort_down};
		for (int i = 0; i < orders.length; i++) {
			TestSupport.click(main.findViewById(R.id.activity_main_sort_layout));
			assertEquals(Arrays.asList((Object[]) orders[i]), shown(list, 6));
			assertEquals(icons[i], icon(sort));
		}

		TestSupport.click(main.findViewById(R.id.activity_main_type_layout));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView types = (ListView) popup.getContentView().findViewById(R.id.popup_type_list);
		assertEquals(10, types.getAdapter().getCount());
		// Row 4 of the ten type rows is the type whose label is checked next, and only activity 3
		// carries it.
		types.performItemClick(null, 4, 4);
		assertEquals("公益", ((TextView) main.findViewById(R.id.activity_main_type_text)).getText().toString());
		assertEquals(Arrays.asList("3"), shown(list, 1));

		// Cleared so that next(main) returns the detail intent rather than one started earlier.
		shadowOf(main).clearNextStartedActivities();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = next(main);
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("activity_id"));
		// The detail gets the logged-in user's id, 2, as user_id.
		assertEquals("2", detail.getStringExtra("user_id"));

		ViewFlow flow = (ViewFlow) main.findViewById(R.id.banner_viewflow);
		View dots = main.findViewById(R.id.banner_flow_indicator);
		TestSupport.waitFor("banners", () -> flow.getSelectedView() != null);
		assertEquals(View.VISIBLE, dots.getVisibility());
		// The banner dots alternate between 0 and 1 here, so 1 - first is the other dot; passing
		// 4100 ms lets autoplay take one step.
		int first = currentDot(dots);
		pass(4100);
		assertEquals(1 - first, currentDot(dots));
	}

	@Test
	public void pullUpPastTheLastPageSaysNoMoreAndPullDownStartsAgainWithTheChosenType() {
		MainTabActivity main = start("lisi");
		TestSupport.click(main.findViewById(R.id.contact_tab_layout));
		ListView list = (ListView) main.findViewById(R.id.activity_list);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.scroll_pull);
		shown(list, 6);
		// Pulling up with all six rows shown asks for a page the backend doesn't have, so the list
		// keeps six rows and reports that there is no more data.
		ListGestures.pull(scroll, false);
		TestSupport.waitFor("next page", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(6, list.getAdapter().getCount());

		TestSupport.click(main.findViewById(R.id.activity_main_type_layout));
		ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.popup_type_list);
		// Row 7 picks a type that only activity 5 carries.
		types.performItemClick(null, 7, 7);
		assertEquals(Arrays.asList("5"), shown(list, 1));
		get("http://server.example/app/webapp/actOffLine.do?activity_id=5");
		ShadowToast.reset();
		// Pulling down must reload page one of the chosen type and leave 0 rows rather than keep
		// activity 5.
		ListGestures.pull(scroll, true);
		TestSupport.waitFor("reload", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 0);
	}

	@Test
	public void afterPullingUpAChangedSortPagesOnFromItsFirstPage() {
		for (int i = 0; i < 5; i++) // eleven activities: pages of ten and one
			get("http://server.example/app/webapp/createActivityText.do?user_id=1&activity_title=a" + i + "&activity_deadline=2030-01-01%2000:00:00"
					+ "&activity_start_time=2030-01-01%2000:00:00&activity_end_time=2030-01-02%2000:00:00");
		MainTabActivity main = start("lisi");
		TestSupport.click(main.findViewById(R.id.contact_tab_layout));
		ListView list = (ListView) main.findViewById(R.id.activity_list);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.scroll_pull);
		// The first page holds ten activities, and pulling up brings the eleventh.
		shown(list, 10);
		ListGestures.pull(scroll, false);
		shown(list, 11);
		// Changing the sort reloads page one of the new order, dropping back to ten rows, so the
		// next pull must ask for page two of that order.
		TestSupport.click(main.findViewById(R.id.activity_main_sort_layout));
		shown(list, 10);
		ListGestures.pull(scroll, false);
		assertEquals("5", shown(list, 11).get(10)); // newest first: the oldest seed activity ends page 2
	}

	@Test
	public void aFailedPullDownKeepsNoOldRows() {
		MainTabActivity main = start("lisi");
		TestSupport.click(main.findViewById(R.id.contact_tab_layout));
		ListView list = (ListView) main.findViewById(R.id.activity_list);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.scroll_pull);
		shown(list, 6);
		// With the backend down the refresh fails; the list must end with no rows and the pull
		// indicator closed.
		BackendServer.setDown(true);
		ListGestures.pull(scroll, true);
		TestSupport.waitFor("the failed pull to close", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !scroll.isRefreshing());
		assertEquals(0, list.getChildCount());
	}
}
