/*
 * Tests the management detail screen for one activity. It covers the information tab; the
 * participants tab, with sign-in toggling, dialing and the participant detail; a failed pull;
 * recreation; and requests that fail after the screen is destroyed. screen() returns a controller
 * that hasn't run any lifecycle step yet, so each test chooses its own steps, and every test first
 * starts the backend and logs in as the organizer.
 */
package com.selmeria.associationorientation;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityManageDetailActivityTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The screen for one of zhangsan's activities, not yet created. */
	private static ActivityController<ActivityManageDetailActivity> screen(String activityId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityManageDetailActivity.class)
				.putExtra("activity_id", activityId);
		return Robolectric.buildActivity(ActivityManageDetailActivity.class, intent);
	}

	@Test
	public void informationParticipantsSignInDialAndDetail() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityManageDetailActivity.class)
				.putExtra("activity_id", "6");
		ActivityManageDetailActivity activity = Robolectric.buildActivity(ActivityManageDetailActivity.class, intent).setup().get();
		// The fields are looked up from the window's decor view, and the wait ends once the
		// activity name has arrived.
		TestSupport.waitFor("info", () -> text(activity.getWindow().getDecorView(), R.id.activity_detail_name_text).equals("书法体验课"));
		assertEquals("艺术/全部人员", text(activity.getWindow().getDecorView(), R.id.activity_detail_person_text));

		TestSupport.click(activity.findViewById(R.id.activity_detail_tab_two_layout));
		PullToRefreshListView participants = activity.findViewById(R.id.activity_partici_list);
		ListView rows = participants.getRefreshableView();
		TextView count = activity.findViewById(R.id.activity_partici_count);
		TestSupport.waitFor("participants", () -> rows.getChildCount() == 3);	// 下拉头 + 李四 + 上拉尾
		View row = rows.getChildAt(1);
		assertEquals("李四", text(row, R.id.user_name));
		// The count reads signed-in participants over the total: 1/1 with the only participant
		// signed in, and each press on the row's sign-in button flips it.
		assertEquals("1/1", count.getText().toString());
		// 已签到 → 取消签到 → 再签到
		TestSupport.click(row.findViewById(R.id.signin_btn));
		TestSupport.waitFor("undo", () -> count.getText().toString().equals("0/1"));
		assertEquals("已取消签到", ShadowToast.getTextOfLatestToast());
		TestSupport.click(row.findViewById(R.id.signin_btn));
		TestSupport.waitFor("sign in", () -> count.getText().toString().equals("1/1"));
		assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

		// 拨号
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "dialer";
		dialer.activityInfo.name = "Dialer";
		// A resolve entry for exactly this dial intent is registered so the package manager finds
		// a handler for the number the screen dials.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000002")), dialer);
		TestSupport.click(row.findViewById(R.id.phone_btn));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000002", dial.getDataString());

		// 成员详情
		rows.performItemClick(row, 1, 0);
		ParticpantsDetailActivity detail = Robolectric.buildActivity(ParticpantsDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		View d = detail.getWindow().getDecorView();
		assertEquals("李四", text(d, R.id.participant_detail_tv_name));
		assertEquals("昵称：小李", text(d, R.id.tv_detail_name));
		assertEquals("外国语学院", text(d, R.id.et_detail_xy));
		assertEquals("13800000002", text(d, R.id.et_detail_phone));
	}

	@Test
	public void aFailedPullOnTheParticipantsClosesThePull() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		ActivityManageDetailActivity activity = screen("6").setup().get();
		TestSupport.click(activity.findViewById(R.id.activity_detail_tab_two_layout));
		PullToRefreshListView participants = activity.findViewById(R.id.activity_partici_list);
		ListView rows = participants.getRefreshableView();
		TestSupport.waitFor("participants", () -> rows.getChildCount() == 3);	// 下拉头 + 李四 + 上拉尾
		BackendServer.setDown(true);
		// A failed pull must still end the refreshing state and show the busy toast.
		ListGestures.pull(participants, true);
		TestSupport.waitFor("the failed pull to close", () -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
				&& !participants.isRefreshing());
	}

	@Test
	public void recreationTakesBothTabsBackInsteadOfAddingThemAgain() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		ActivityController<ActivityManageDetailActivity> controller = screen("6").setup();
		TestSupport.click(controller.get().findViewById(R.id.activity_detail_tab_two_layout));
		// The container's child count with both tabs added is the reference for the checks below.
		int tabs = ((ViewGroup) controller.get().findViewById(R.id.activity_detail_content_fragment)).getChildCount();
		controller.recreate();	// e.g. turning the phone
		assertEquals(tabs, ((ViewGroup) controller.get().findViewById(R.id.activity_detail_content_fragment)).getChildCount());
		// Clicking tab two after recreation must reuse the restored fragment rather than add
		// another, so the count stays the same.
		TestSupport.click(controller.get().findViewById(R.id.activity_detail_tab_two_layout));
		assertEquals(tabs, ((ViewGroup) controller.get().findViewById(R.id.activity_detail_content_fragment)).getChildCount());
	}

	@Test
	public void failuresArrivingAfterTheScreenIsLeftAreDropped() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		ActivityController<ActivityManageDetailActivity> controller = screen("6").setup();
		TestSupport.click(controller.get().findViewById(R.id.activity_detail_tab_two_layout));
		Bundle saved = new Bundle();
		// State is saved after tab two was opened, so the next creation restores both tabs.
		controller.pause().saveInstanceState(saved).stop().destroy();
		// The backend is taken down before re-creation, so the restored tabs' requests fail.
		BackendServer.setDown(true);
		// the screen comes back with both tabs, whose requests go out, and is left before they fail
		screen("6").create(saved).start().resume().pause().stop().destroy();
		// The wait ends only when no shown dialog is still showing, so a dialog opened by a late
		// failure on the destroyed screen would keep it waiting.
		TestSupport.waitFor("the failures", () -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
			return true;
		});
	}
}
