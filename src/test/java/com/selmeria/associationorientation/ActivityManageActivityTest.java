/*
 * Covers the organizer's activity management list. It loads the logged-in user's three activities
 * and opens swipe menus whose item count depends on each activity's state. It then follows the
 * screens those menus start, to send a message and to take an activity offline with a reason.
 * started() checks each launched intent's target class and activity_id, and the second test checks
 * that a failed pull-down clears the list.
 */
package com.selmeria.associationorientation;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Map;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityManageActivityTest {

	private static Intent started(android.app.Activity from, Class<?> expected, String activityId) {
		// Each call takes the next started intent off the queue, so calls must follow the order in
		// which screens were started.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		assertEquals(activityId, next.getStringExtra("activity_id"));
		return next;
	}

	@Test
	public void sendMessageTakeOfflineAndOpenDetail() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		ActivityController<ActivityManageActivity> controller = Robolectric.buildActivity(ActivityManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityManageActivity.class)).setup();
		ActivityManageActivity activity = controller.get();
		ListView list = activity.findViewById(R.id.list_manage_activity);
		TestSupport.waitFor("list", () -> list.getChildCount() == 3);
		assertEquals("书法体验课", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
		assertEquals(1, ListGestures.swipeOpen(list, 1).getChildCount());	// 报名已截止: 只能发消息
		// Row 0 is still open for sign-up, so its menu has two items: send a message and take the
		// activity offline.
		ViewGroup menu = ListGestures.swipeOpen(list, 0);
		assertEquals(2, menu.getChildCount());

		// 发送消息
		TestSupport.click(menu.getChildAt(0));
		SendActivityMessage send = Robolectric.buildActivity(SendActivityMessage.class,
				started(activity, SendActivityMessage.class, "1")).setup().get();
		// An empty title is refused first, then an empty content, each with its own toast.
		TestSupport.click(send.findViewById(R.id.send_message_btn));
		assertEquals("请输入20字以内的消息标题", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.send_message_title)).setText("集合时间");
		TestSupport.click(send.findViewById(R.id.send_message_btn));
		assertEquals("请输入100字以内的内容", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.send_message_content)).setText("周六早上八点在实验楼门口集合");
		// The counter shows the content's length over the 100-character limit, so the 14-character
		// message gives 14/100.
		assertEquals("14/100", ((TextView) send.findViewById(R.id.sned_mesasge_content_num)).getText().toString());
		TestSupport.click(send.findViewById(R.id.send_message_btn));
		// The screen finishes only once the send has succeeded.
		TestSupport.waitFor("sent", () -> send.isFinishing());
		assertEquals("消息发送成功", ShadowToast.getTextOfLatestToast());

		// 下线
		TestSupport.click(ListGestures.swipeOpen(list, 0).getChildAt(1));
		StopActivityReasonActivity stop = Robolectric.buildActivity(StopActivityReasonActivity.class,
				started(activity, StopActivityReasonActivity.class, "1")).setup().get();
		TestSupport.click(stop.findViewById(R.id.mysubmit_stop_activity_reason));
		assertEquals("请输入50字以内活动下线原因", ShadowToast.getTextOfLatestToast());
		// An empty reason is refused and the reason screen stays open.
		assertFalse(stop.isFinishing());
		((EditText) stop.findViewById(R.id.reason_input_stop_activity)).setText("场地临时被占用");
		TestSupport.click(stop.findViewById(R.id.mysubmit_stop_activity_reason));
		TestSupport.waitFor("offline", () -> stop.isFinishing());
		controller.pause().resume();	// 回到列表时重新加载: 已下线的活动没有菜单
		TestSupport.waitFor("reload", () -> ActivityManageActivity.getActivities(activity).size() == 3 && list.getChildCount() == 3);
		// After the reload, row 0 carries activity_state 3 and its swipe menu has no items.
		assertEquals("3", ((Map) ActivityManageActivity.getActivities(activity).get(0)).get("activity_state"));
		assertEquals(0, ListGestures.swipeOpen(list, 0).getChildCount());

		// Clicking row 2 opens the management detail for activity 2, and the add button opens the
		// creation screen.
		list.performItemClick(list.getChildAt(2), 2, 2);
		started(activity, ActivityManageDetailActivity.class, "2");
		TestSupport.click(activity.findViewById(R.id.manage_activity_add_button));
		assertEquals(CreateAssociation_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedPullDownClosesThePullAndKeepsNoOldRows() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		ActivityManageActivity activity = Robolectric.buildActivity(ActivityManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityManageActivity.class)).setup().get();
		ListView list = activity.findViewById(R.id.list_manage_activity);
		TestSupport.waitFor("list", () -> list.getChildCount() == 3);
		PullToRefreshScrollView refresh = activity.findViewById(R.id.list_refresh_activity);
		// With the backend down, a pull-down must show the busy toast, close both the loading
		// dialog and the pull, and remove the old rows.
		BackendServer.setDown(true);
		ListGestures.pull(refresh, true);
		TestSupport.waitFor("failure", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !ActivityManageActivity.getLoadingDialog(activity).isShowing());
		assertFalse(refresh.isRefreshing());
		assertEquals(0, list.getChildCount());	// 旧的行不再显示
	}
}
