/*
 * Tests the collections screen for a user with one collected activity. Each test calls open, which
 * starts the backend, logs in, builds the activity and waits for the single row. The tests cover
 * the category filter popup (a category with nothing in it, and one with the collected activity),
 * opening the detail page, removing the collection by swiping, and a pull down while the backend
 * fails.
 */
package com.selmeria.associationorientation;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

	/** lisi's collections, once the one row has loaded. */
	private static MyCollectionActivity open() {
		// There is no @Before, so open starts the backend itself, and every test must go through
		// it first.
		TestSupport.startBackend();
		TestSupport.logIn("lisi", "abc123");
		MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().get();
		ListView list = activity.findViewById(R.id.my_collection_list_visible);
		// lisi has exactly one collection, so one laid-out row means the first load has finished.
		TestSupport.waitFor("list", () -> list.getChildCount() == 1);
		return activity;
	}

	@Test
	public void filterUncollectAndOpenDetail() {
		MyCollectionActivity activity = open();
		ListView list = activity.findViewById(R.id.my_collection_list_visible);
		assertEquals("机器人编程工作坊", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		// 分类筛选: 体育下没有收藏
		TestSupport.click(activity.findViewById(R.id.my_collection_iv_filter));
		ListView filters = MyCollectionActivity.getPopupWindow(activity).getContentView().findViewById(R.id.my_collection_lv_filter_items);
		// Position 7 holds no collections, so the reload gives the no-more-data toast, an empty
		// adapter, and a popup that has closed itself.
		filters.performItemClick(null, 7, 7);
		TestSupport.waitFor("empty", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(MyCollectionActivity.getPopupWindow(activity).isShowing());
		TestSupport.click(activity.findViewById(R.id.my_collection_iv_filter));
		MyCollectionActivity.getPopupWindow(activity).getContentView().<ListView>findViewById(R.id.my_collection_lv_filter_items)
				.performItemClick(null, 8, 8);	// 科技
		TestSupport.waitFor("科技", () -> list.getChildCount() == 1);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The collected activity's detail intent carries activity_id "1".
		assertEquals("1", detail.getStringExtra("activity_id"));
		// 左滑删除 = 取消收藏, 然后重新加载
		TestSupport.click(ListGestures.swipeOpen(list, 0).getChildAt(0));
		// showedToast checks every toast shown so far, not only the latest; the adapter must also
		// be empty once the list reloads after the uncollect.
		TestSupport.waitFor("uncollect", () -> ShadowToast.showedToast("取消收藏成功") && list.getAdapter().getCount() == 0);
	}

	@Test
	public void aFailedPullDownClosesThePullAndKeepsNoOldRows() {
		MyCollectionActivity activity = open();
		ListView list = activity.findViewById(R.id.my_collection_list_visible);
		PullToRefreshScrollView refresh = activity.findViewById(R.id.my_collection_prsv_refresh);
		// The old row was loaded before the failure, so a zero child count shows the failed
		// refresh cleared it rather than leaving it.
		BackendServer.setDown(true);
		ListGestures.pull(refresh, true);
		TestSupport.waitFor("failure", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !MyCollectionActivity.getLoadingDialog(activity).isShowing());
		assertFalse(refresh.isRefreshing());
		assertEquals(0, list.getChildCount());	// 旧的行不再显示
	}
}
