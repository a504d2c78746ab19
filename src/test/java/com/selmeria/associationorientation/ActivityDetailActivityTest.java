/*
 * Drives the activity detail screen against the test backend, which is started before each test.
 * Each test logs in, builds the screen with activity_id and user_id extras, and waits for the
 * asynchronous load to fill the title. It then clicks controls and waits for toasts, dialogs or
 * button text to settle. Backend changes made earlier in a test show up in its later steps, and
 * AppUtils.getActivityTimes is checked to move with each sign-up and cancel.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {

	/**
	 * Robolectric's application context, used to build intents and to read the sign-up counter
	 * AppUtils keeps.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Holds the controller from the latest open(), so a test can drive the lifecycle of the last
	 * screen it opened, as lateCancelAsksForAReason does with pause and resume.
	 */
	private ActivityController<ActivityDetailActivity> controller;

	@Before
	public void setUp() {
		// Runs before each test, so every test's starting values, such as a sign-up counter of 3
		// after the first login, come from the backend's seed data.
		TestSupport.startBackend();
	}

	/** Opens the detail as the lists do (extras activity_id, user_id) and waits for it to load. */
	private ActivityDetailActivity open(String activityId, String userId) {
		Intent intent = new Intent(app, ActivityDetailActivity.class);
		intent.putExtra("activity_id", activityId);
		intent.putExtra("user_id", userId);
		// setup() runs create, start and resume, which sends the detail request; the title is
		// filled only when the answer arrives, hence the wait below.
		controller = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup();
		ActivityDetailActivity a = controller.get();
		// The title stays empty while no answer has come or when the load is refused, so open
		// suits only ids the backend knows; refusedAndOfflineDetail builds its screens directly
		// for that reason.
		TestSupport.waitFor("detail", () -> text(a, R.id.activitydetail_title).length() > 0);
		return a;
	}

	private static String text(ActivityDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Button signup(ActivityDetailActivity a) {
		return (Button) a.findViewById(R.id.activitydetail_signup_button);
	}

	private static int collectIcon(ActivityDetailActivity a) {
		// Reads back the drawable resource the collection star was set from, so tests can compare
		// it with R.drawable.collected or notcollect.
		return shadowOf(((ImageView) a.findViewById(R.id.activitydetail_collection)).getDrawable()).getCreatedFromResId();
	}

	private static void waitToast(String text) {
		// Looks only at the latest toast, so a toast with the same text left from earlier can
		// satisfy a later wait; tests call ShadowToast.reset() where that matters.
		TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void waitButton(ActivityDetailActivity a, String text) {
		TestSupport.waitFor("button " + text, () -> signup(a).getText().toString().equals(text));
	}

	private static void confirm() {
		// Presses the positive button of the most recent AlertDialog, so it must be called only
		// after a dialog has appeared.
		TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void detailShowsEveryFieldAndThePictureCarousel() {
		TestSupport.logIn("lisi", "abc123");
		ActivityDetailActivity a = open("1", "2");
		assertEquals("机器人编程工作坊", text(a, R.id.activitydetail_title));
		// Each assertion pins the exact string the screen puts into that view id for activity 1,
		// so any change in which field goes to which view fails here.
		assertEquals("科技创新社", text(a, R.id.activitydetail_activity_starttime));
		assertEquals("ST0001", text(a, R.id.activitydetail_activity_endtime));
		assertEquals("从零开始搭一台小车，并用程序让它走迷宫。", text(a, R.id.activitydetail_location).trim());
		assertEquals("科技/全部人员", text(a, R.id.activitydetail_organizer));
		assertEquals("实验楼 301", text(a, R.id.activitydetail_phone));
		// The time views are matched by pattern, so only the format is fixed: one range of two
		// yyyy/MM/dd HH:mm stamps, and one single stamp.
		assertTrue(text(a, R.id.activitydetail_quota).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d-\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
		assertTrue(text(a, R.id.activitydetail_signup_count).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
		// Nobody has signed up yet; signing up in signUpThenCancelBeforeTheDeadline turns this
		// into 1 and cancelling turns it back to 0.
		assertEquals("0", text(a, R.id.activitydetail_deadline));
		assertEquals("/30", text(a, R.id.activitydetail_status));
		assertEquals("13800000001", text(a, R.id.activitydetail_fee));
		assertEquals("张三", text(a, R.id.activitydetail_description));
		assertEquals("我要报名", signup(a).getText().toString());
		assertEquals(R.drawable.collected, collectIcon(a));   // lisi collected it
		// The loading dialog is reached through a static accessor and must be closed once the data
		// is shown.
		assertFalse(ActivityDetailActivity.getLoadingDialog(a).isShowing());

		// the carousel: one page per picture URL, with dots
		ViewGroup banner = (ViewGroup) a.findViewById(R.id.bannerlayout);
		// The banner layout holds the pager as child 0 and the dot row as child 1, with one dot
		// per page.
		ViewPager pager = (ViewPager) banner.getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
		// Advancing the main looper by four seconds lets autoplay move from page 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));  // autoplay
		assertEquals(1, pager.getCurrentItem());
		for (int i = 0; i < 2; i++) {
			// instantiateItem builds page i directly so its image request can be read from
			// ImageLoader; for example, page 0 must load the path ending a1-1.png.
			ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, i);
			assertTrue(ImageLoader.getInstance().getLoadingUriForView(page).contains("/img/a1-" + (i + 1) + ".png"));
		}

		// members-only, no limit, no pictures
		ActivityDetailActivity b = open("2", "2");
		assertEquals("其他/社团成员", text(b, R.id.activitydetail_organizer));
		assertEquals("/不限人数", text(b, R.id.activitydetail_status));
		// With no pictures, the banner is removed from the layout rather than shown empty.
		assertEquals(View.GONE, b.findViewById(R.id.bannerlayout).getVisibility());
		assertEquals(R.drawable.notcollect, collectIcon(b));
	}

	@Test
	public void signUpButtonFollowsShowButtom() {
		// The seven rows reach seven different button states, one each.
		String[][] cases = {  // activity, user, button text ("" = hidden)
				{"1", "1", ""},            // 0: own activity
				{"6", "2", "活动进行中"},   // 1
				{"4", "3", "报名截止"},     // 2
				{"3", "2", "人数已满"},     // 3
				{"1", "3", "超出报名次数"}, // 4: wangwu used his two sign-ups
				{"1", "2", "我要报名"},     // 5
				{"4", "2", "取消报名"}};    // 6
		for (String[] c : cases) {
			Button b = signup(open(c[0], c[1]));
			if (c[2].isEmpty()) {
				assertEquals(View.GONE, b.getVisibility());
			} else {
				assertEquals(c[2], b.getText().toString());
				// Only the sign-up and cancel texts leave the button clickable; status texts such
				// as the deadline or full notices sit on a button that can't be clicked.
				assertEquals(c[2].equals("我要报名") || c[2].equals("取消报名"), b.isClickable());
			}
		}
	}

	@Test
	public void signUpThenCancelBeforeTheDeadline() {
		TestSupport.logIn("lisi", "abc123");
		// The counter starts at 3 after login, moves to 4 on sign-up and back to 3 on cancel.
		assertEquals("3", AppUtils.getActivityTimes(app));
		ActivityDetailActivity a = open("1", "2");
		TestSupport.click(signup(a));
		waitToast("报名成功");
		waitButton(a, "取消报名");
		assertEquals("1", text(a, R.id.activitydetail_deadline));
		assertEquals("4", AppUtils.getActivityTimes(app));

		TestSupport.click(signup(a));
		// Cancelling before the deadline first asks for confirmation, with a message stating the
		// limit of two sign-ups per person.
		assertEquals("每人限报名2次，确认取消本次报名吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		waitToast("取消报名成功");
		waitButton(a, "我要报名");
		assertEquals("0", text(a, R.id.activitydetail_deadline));
		assertEquals("3", AppUtils.getActivityTimes(app));
		// An early cancel completes in place, with no reason screen started, unlike the late
		// cancel in lateCancelAsksForAReason.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void membersOnlyActivityOffersToApplyToJoin() {
		TestSupport.logIn("zhaoliu", "abc123");
		ActivityDetailActivity a = open("2", "4");
		TestSupport.click(signup(a));
		TestSupport.waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("仅限社团成员，是否申请加入？", shadowOf(first).getMessage().toString());
		// Clearing the record of the latest dialog lets the wait below notice the dialog opened by
		// the second click, while first stays open.
		ShadowAlertDialog.reset();
		TestSupport.click(signup(a));  // a second dialog before answering the first
		TestSupport.waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Accepting the first dialog sends the application, so the second dialog, answered next,
		// meets an application that already exists.
		TestSupport.click(first.getButton(DialogInterface.BUTTON_POSITIVE));
		waitToast("申请成功");
		confirm();  // the application now exists: the refusal shows its "message"
		waitToast("申请审核中，请耐心等待");

		TestSupport.click(signup(a));  // state 2: pending, only a message
		waitToast("入社申请审核中，请耐心等待");
		// A pending application only brings a toast, and the button keeps its sign-up text.
		assertEquals("我要报名", signup(a).getText().toString());
		assertEquals("3", AppUtils.getActivityTimes(app));  // unchanged
	}

	@Test
	public void lateCancelAsksForAReason() {
		TestSupport.logIn("lisi", "abc123");
		// From the button table, user 2 is signed up to activity 4 and its deadline has passed, so
		// cancelling it asks for a reason.
		ActivityDetailActivity a = open("4", "2");
		TestSupport.click(signup(a));
		confirm();
		// peek leaves the intent queued, so getNextStartedActivity below can still take it.
		TestSupport.waitFor("reason screen", () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ExitActivityReasonActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("4", next.getStringExtra("activity_id"));
		assertEquals("2", next.getStringExtra("user_id"));
		// The counter is still 3, because the sign-up is dropped only when the reason is
		// submitted.
		assertEquals("3", AppUtils.getActivityTimes(app));

		ExitActivityReasonActivity reason = Robolectric.buildActivity(ExitActivityReasonActivity.class, next).setup().get();
		EditText edit = (EditText) reason.findViewById(R.id.activity_manage_reason_edit);
		View submit = reason.findViewById(R.id.activity_manage_reason_submit);
		// Input made only of spaces is refused with a prompt for a reason of up to 50 characters.
		edit.setText("   ");
		TestSupport.click(submit);
		waitToast("请输入50个字以内的原因...");
		// This builds 51 copies of one character from a char array of nulls; the field keeps 50 of
		// them and shows a toast about the limit.
		edit.setText(new String(new char[51]).replace('\0', '忙'));
		waitToast("最多输入50个字");
		assertEquals(50, edit.getText().length());
		TestSupport.click(submit);
		waitToast("取消报名成功");
		assertTrue(reason.isFinishing());
		assertEquals("2", AppUtils.getActivityTimes(app));

		// Pausing and resuming makes the detail fetch again; with the sign-up gone and the
		// deadline past, the button shows the deadline status.
		controller.pause().resume();  // back on the detail, it reloads
		waitButton(a, "报名截止");

		ShadowToast.reset();
		// Submitting again repeats the cancel, which the backend refuses, and the counter must
		// stay at 2.
		TestSupport.click(submit);  // already cancelled: refused
		waitToast("取消报名失败");
		assertEquals("2", AppUtils.getActivityTimes(app));
	}

	@Test
	public void collectAndUncollect() {
		TestSupport.logIn("lisi", "abc123");
		ActivityDetailActivity a = open("3", "2");
		assertEquals(R.drawable.notcollect, collectIcon(a));
		View star = a.findViewById(R.id.activitydetail_collection);
		// A plain performClick lets the icon be read straight after the click, before the answer
		// arrives.
		star.performClick();
		assertEquals(R.drawable.collected, collectIcon(a));  // swapped before the answer
		waitToast("收藏成功");
		TestSupport.click(star);
		assertEquals(R.drawable.notcollect, collectIcon(a));
		waitToast("取消收藏成功");
		TestSupport.click(star);
		waitToast("收藏成功");
		// A fresh screen for the same activity must show it collected, which proves the last
		// collect reached the backend.
		assertEquals(R.drawable.collected, collectIcon(open("3", "2")));
	}

	@Test
	public void refusedAndOfflineDetail() {
		ShadowToast.reset();
		Intent intent = new Intent(app, ActivityDetailActivity.class).putExtra("activity_id", "99").putExtra("user_id", "2");
		// Built directly, because open() would wait for a title that an unknown id never gets.
		ActivityDetailActivity a = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
		waitToast("活动不存在");
		// With no activity loaded, collecting fails and shows a toast.
		TestSupport.click(a.findViewById(R.id.activitydetail_collection));
		waitToast("收藏失败");

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The toast is read straight after setup, with no wait, so the network error must be
		// reported while the screen is being created, and the title stays empty.
		shadowOf(cm).setDefaultNetworkActive(false);
		ShadowToast.reset();
		ActivityDetailActivity b = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
		assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(b, R.id.activitydetail_title));
	}
}
