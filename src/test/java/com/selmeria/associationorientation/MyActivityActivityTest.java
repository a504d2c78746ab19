/*
 * Tests the list of activities that the logged-in user signed up for or created, as served by the
 * test backend. setUp starts the backend, logs in and builds MyActivityActivity. Each test first
 * waits for the five rows to load and then swipes, filters or pulls. The tests check that
 * cancelling a sign-up reloads the list and lowers the stored activity times by one, that an ended
 * activity can be deleted, that a row opens its detail page, and how the category filter, an
 * offline pull and a failed pull behave.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityActivityTest {

	/**
	 * Both fields are set in setUp and read by the helpers below, so every test sees the same
	 * activity and list.
	 */
	private MyActivityActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		Context c = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(MyActivityActivity.class, new Intent(c, MyActivityActivity.class)).setup().get();
		list = activity.findViewById(R.id.my_activity_listView);
	}

	/**
	 * Reads only the row views that are laid out, not the adapter, and puts ';' after each title;
	 * five rows give five titles, each ending in ';'.
	 */
	private String titles() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			b.append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText()).append(';');
		}
		return b.toString();
	}

	/**
	 * Requires both the adapter count and the laid-out children to equal n, so later reads of
	 * child views do not race the layout.
	 */
	private void waitRows(int n) {
		TestSupport.waitFor("rows", () -> list.getAdapter().getCount() == n && list.getChildCount() == n);
	}

	@Test
	public void cancelSignUpDeleteEndedAndOpenDetail() {
		waitRows(5);
		assertEquals("周末公益植树;机器人编程工作坊;社团成员交流会;书法体验课;校园篮球赛;", titles());
		// 上拉没有下一页; 之后取消报名要重新加载而不是追加
		View refresh = activity.findViewById(R.id.my_activity_refresh_layout);
		// A pull up asks for the next page; the backend has none, so only the toast is expected.
		ListGestures.pull(refresh, false);
		TestSupport.waitFor("no more", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		// Saved before the cancel, so it can be compared with the value after the list reloads.
		String times = AppUtils.getActivityTimes(activity);
		// 自己发布的活动没有菜单; 报名中的可取消报名
		assertEquals(0, ListGestures.swipeOpen(list, 1).getChildCount());
		ViewGroup menu = ListGestures.swipeOpen(list, 0);
		assertEquals(1, menu.getChildCount());
		TestSupport.click(menu.getChildAt(0));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("每人限报名2次，确定取消本次报名吗?", shadowOf(confirm).getMessage().toString());
		TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		TestSupport.waitFor("cancel", () -> "取消报名成功".equals(ShadowToast.getTextOfLatestToast()));
		waitRows(4);
		// Cancelling lowers the stored count by exactly one; for example, a stored "2" must read
		// "1" afterwards.
		assertEquals(Integer.parseInt(times) - 1, Integer.parseInt(AppUtils.getActivityTimes(activity)));
		// 已结束的活动可删除
		TestSupport.click(ListGestures.swipeOpen(list, 3).getChildAt(0));
		TestSupport.waitFor("delete", () -> "删除活动成功".equals(ShadowToast.getTextOfLatestToast()));
		waitRows(3);
		assertEquals("机器人编程工作坊;社团成员交流会;书法体验课;", titles());
		// Position 2 is now 书法体验课, and its intent must carry activity_id "6".
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("6", detail.getStringExtra("activity_id"));
	}

	@Test
	public void filterAndOffline() {
		waitRows(5);
		TestSupport.click(activity.findViewById(R.id.my_activity_filter_button));
		PopupWindow popup = MyActivityActivity.getFilterPopup(activity);
		ListView filters = popup.getContentView().findViewById(R.id.filter_list);
		// The popup lists ten categories; picking position 7 leaves a single matching row.
		assertEquals(10, filters.getAdapter().getCount());
		filters.performItemClick(null, 7, 7);	// 体育
		waitRows(1);
		assertEquals("校园篮球赛;", titles());
		// Turns off the shadow network, so the pull down ends in the network toast.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		ListGestures.pull(activity.findViewById(R.id.my_activity_refresh_layout), true);
		TestSupport.waitFor("offline", () -> "网络未连接".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFailedPullDownClosesThePullAndKeepsNoOldRows() {
		waitRows(5);
		PullToRefreshScrollView refresh = activity.findViewById(R.id.my_activity_refresh_layout);
		// With the backend failing, the pull must show the busy toast, dismiss the loading dialog,
		// close the pull header and clear the rows it loaded before.
		BackendServer.setDown(true);
		ListGestures.pull(refresh, true);
		TestSupport.waitFor("failure", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !MyActivityActivity.getLoadingDialog(activity).isShowing());
		assertFalse(refresh.isRefreshing());
		assertEquals(0, list.getChildCount());	// 旧的行不再显示
	}
}
