/*
 * Fills in and submits the create-activity form, logged in per test as zhangsan or lisi. Rows are
 * located by building their resource id names at run time. Text rows open a separate editor
 * activity whose result the test hands back to the form, choice rows open a list dialog, and time
 * rows open a date dialog followed by a time dialog. Validation is observed through the latest
 * toast, and success through the activity counter read with AppUtils and through the manage list.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAssociation_ActivityTest {

	private CreateAssociation_Activity form;

	private void open(String user) {
		TestSupport.startBackend();
		TestSupport.logIn(user, "abc123");
		form = Robolectric.buildActivity(CreateAssociation_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateAssociation_Activity.class)).setup().get();
	}

	/** Taps a row, types into the editor it opens and saves; a saved value goes back to the form. */
	@SuppressWarnings("unchecked")
	private Activity edit(String row, String text) throws Exception {
		TestSupport.click(form.findViewById(id("relativeLayout_create_association_activity_" + row + "_add")));
		Intent request = shadowOf(form).getNextStartedActivity();
		// The editor class is taken from the started intent, so any row may open a different
		// editor.
		Activity editor = Robolectric.buildActivity((Class<Activity>) Class.forName(request.getComponent().getClassName()), request).setup().get();
		boolean phone = row.equals("contact_phone");
		((EditText) editor.findViewById(phone ? R.id.create_phone_input_edit : R.id.edit_content)).setText(text);
		TestSupport.click(editor.findViewById(phone ? R.id.create_phone_confirm_button : R.id.cameraWhiteBalance));
		// Form and editor are built separately, so a finished editor's result is delivered by
		// hand. An editor that refused its input stays open, and nothing is sent.
		if (editor.isFinishing()) shadowOf(form).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		return editor;
	}

	private static int id(String name) {
		// getIdentifier returns 0 when no id of that name exists in the package.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.selmeria.associationorientation");
	}

	private void choose(String row, int item) {
		TestSupport.click(form.findViewById(id("relativeLayout_create_association_activity_" + row + "_add")));
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
	}

	/** Picks a date days from today and a time of day through the row's date and time dialogs. */
	private void pick(String row, int days, int hour) {
		Calendar c = Calendar.getInstance();
		// For example, days -1 with hour 10 selects yesterday at 10:30; this helper sets the
		// minutes to 30 every time.
		c.add(Calendar.DAY_OF_MONTH, days);
		TestSupport.click(form.findViewById(id("relativeLayout_create_association_activity_" + row + "_add")));
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		TestSupport.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
		// Confirming the date opens the time dialog, which is now the latest one.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, 30);
		TestSupport.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	private void fill() throws Exception {
		edit("name", "篮球友谊赛");
		choose("type", 6);	// 体育
		choose("par_person", 1);	// 全部人员
		edit("place", "东区体育馆");
		edit("num", "20");
		edit("intro", "三对三半场赛。");
		edit("contact", "张三");
		edit("contact_phone", "13800000001");
	}

	private void create() {
		TestSupport.click(form.findViewById(R.id.btn_association_activity_add_pic_next));
	}

	@Test
	public void createActivityWithoutPictures() throws Exception {
		open("zhangsan");
		// The counter is kept as a string and must grow by exactly one after creating.
		int times = Integer.parseInt(AppUtils.getActivityTimes(form));
		fill();
		assertEquals("体育", ((TextView) form.findViewById(R.id.txt_create_association_activity_type)).getText().toString());
		assertEquals("全部人员", ((TextView) form.findViewById(R.id.txt_create_association_activity_par_person)).getText().toString());
		// 时间检查: 截止 > 现在, 开始 > 截止, 结束 > 开始
		pick("end_deadline", -1, 10);
		pick("start_time", 1, 9);
		pick("end_time", 1, 8);
		create();
		assertEquals("报名截止时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
		// A deadline in two days at 10:30 now lies after the start, tomorrow at 9:30.
		pick("end_deadline", 2, 10);
		create();
		assertEquals("开始时间必须大于报名截止时间", ShadowToast.getTextOfLatestToast());
		pick("start_time", 3, 9);
		// Start and end are on day 3, with the end at 8:30 before the start at 9:30.
		pick("end_time", 3, 8);
		create();
		assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
		pick("end_time", 3, 11);
		create();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("请仔细核对活动信息，创建后无法修改！", shadowOf(confirm).getMessage().toString());
		TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		TestSupport.waitFor("created", () -> form.isFinishing());
		assertEquals("活动创建成功", ShadowToast.getTextOfLatestToast());
		assertEquals(times + 1, Integer.parseInt(AppUtils.getActivityTimes(form)));

		// 新活动出现在管理列表的最前面
		ActivityManageActivity manage = Robolectric.buildActivity(ActivityManageActivity.class).setup().get();
		ListView list = manage.findViewById(R.id.list_manage_activity);
		// Four rows once loaded, with the new activity first.
		TestSupport.waitFor("listed", () -> list.getChildCount() == 4);
		assertEquals("篮球友谊赛", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void fieldChecksAndRefusal() throws Exception {
		open("lisi");
		create();
		assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
		assertFalse(edit("name", "").isFinishing());
		assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
		// 1000 is outside 0 to 999, so the editor stays open.
		assertFalse(edit("num", "1000").isFinishing());
		assertEquals("请输入0~999以内的整数，或者不输入", ShadowToast.getTextOfLatestToast());
		Activity place = edit("place", "");
		assertFalse(place.isFinishing());
		EditText address = place.findViewById(R.id.edit_content);
		// Goes through the input connection rather than setText, so the text arrives as typed
		// input.
		address.onCreateInputConnection(new EditorInfo()).commitText("\0", 1);  // a NUL typed in is taken out again
		assertEquals("", address.getText().toString());
		assertFalse(edit("contact_phone", "12345678901").isFinishing());
		assertEquals("请输入有效联系方式", ShadowToast.getTextOfLatestToast());
		fill();
		create();
		// With all times missing, the start time is asked for first.
		assertEquals("请输入活动开始时间", ShadowToast.getTextOfLatestToast());
		pick("end_deadline", 1, 10);
		pick("start_time", 2, 9);
		pick("end_time", 2, 11);
		create();
		TestSupport.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// 没有管理的社团: 服务器拒绝, 表单留着
		TestSupport.waitFor("refused", () -> "您还没有管理的社团，无法发布活动".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the form open with its values, and its delete image then closes it.
		assertFalse(form.isFinishing());
		TestSupport.click(form.findViewById(R.id.create_association_activity_add_activity_del_img));
		assertTrue(form.isFinishing());
	}
}
