/*
 * Robolectric checks for the account settings screen and the nickname, hobbies and password
 * screens, run against the backend with zhangsan logged in. Started activities are read back from
 * the shadow instead of being launched, so each hop is checked by its component and extras.
 * Replies arrive asynchronously, so helpers poll with TestSupport.waitFor until a field fills or
 * an activity is started.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.selmeria.associationorientation.extend.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: settings overview and avatar, nickname, hobbies, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		// The password checks rely on abc123 being the old password.
		TestSupport.logIn("zhangsan", "abc123");
	}

	/** The screen as the Mine tab's avatar (no extras) or a sub-screen (AccountSetting.class) starts it, loaded. */
	private static AccountSetting open(Intent intent) {
		AccountSetting a = Robolectric.buildActivity(AccountSetting.class, intent).setup().get();
		// The name comes from the server, so a filled name field marks the screen as loaded.
		TestSupport.waitFor("base info", () -> text(a, R.id.accountsetting_name).length() > 0);
		return a;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent click(android.app.Activity a, int id) {
		TestSupport.click(a.findViewById(id));
		// getNextStartedActivity also removes the intent, so a second call returns the one after
		// it.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Waits for the screen to start the next one after a server reply. */
	private static Intent next(android.app.Activity a) {
		// peek leaves the intent in place, so the following get still returns it.
		TestSupport.waitFor("reply", () -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void showsBaseInfoAndEachRowOpensItsScreen() {
		AccountSetting a = open(new Intent());
		assertEquals("张三", text(a, R.id.accountsetting_name));
		assertEquals("138****0001", text(a, R.id.accountsetting_birthday));
		// Row ids differ from what the rows do: the avatar row opens the nickname screen and the
		// nickname row carries the hobbies.
		Intent nickname = click(a, R.id.accountsetting_avatar);
		assertEquals(NicknameActivity.class.getName(), nickname.getComponent().getClassName());
		assertEquals("小张", nickname.getStringExtra("tv_nickname"));
		assertEquals("科技,艺术", click(a, R.id.accountsetting_nickname).getStringExtra("hobby"));
		assertEquals(NewpasswordActivity.class.getName(), click(a, R.id.accountsetting_phone).getComponent().getClassName());
	}

	@Test
	public void avatarFromGalleryOrCameraIsUploadedAndStored() {
		// Marks external storage as mounted before the screen opens, ahead of the picture picking
		// that follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AccountSetting a = open(new Intent());
		TestSupport.click(a.findViewById(R.id.accountsetting_address));
		Pictures.fromGallery(a);
		TestSupport.waitFor("upload", () -> AppUtils.getUserInfo(a).getAvatarUrl().contains("/files/"));
		String fromGallery = AppUtils.getUserInfo(a).getAvatarUrl();
		TestSupport.click(a.findViewById(R.id.accountsetting_address));
		Pictures.fromCamera(a);
		// Compares against the gallery URL, so the wait passes only once the camera upload stored
		// a different one.
		TestSupport.waitFor("upload", () -> !AppUtils.getUserInfo(a).getAvatarUrl().equals(fromGallery));
		assertTrue(AppUtils.getUserInfo(a).getAvatarUrl().contains("/files/"));
	}

	@Test
	public void logOutClearsTheUserAndOpensLogin() {
		AccountSetting a = open(new Intent());
		TestSupport.click(a.findViewById(R.id.accountsetting_logout));
		// Logout first asks for confirmation; the positive button is pressed to go on.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("是否确认退出？", shadowOf(dialog).getMessage().toString());
		TestSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(AppUtils.getUserInfo(a));
	}

	private static NicknameActivity nickname() {
		return Robolectric.buildActivity(NicknameActivity.class, new Intent().putExtra("tv_nickname", "小张")).setup().get();
	}

	@Test
	public void nicknameIsSavedAndShown() {
		NicknameActivity n = nickname();
		((EditText) n.findViewById(R.id.et_data_edit_input_nickname)).setText("张同学");
		// The back control submits the nickname; after the reply the screen starts the intent that
		// is reopened below.
		TestSupport.click(n.findViewById(R.id.activity_back));
		Intent back = next(n);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("张同学", AppUtils.getUserInfo(n).getRealName());
		assertEquals("张同学", text(open(back), R.id.accountsetting_phone_text));
	}

	@Test
	public void nicknameIsCutAtTenAndAnEmptyOneJustCloses() {
		NicknameActivity n = nickname();
		EditText input = n.findViewById(R.id.et_data_edit_input_nickname);
		// Twelve characters are typed; the watcher keeps the first ten and shows a toast.
		input.setText("一二三四五六七八九十十一");
		assertEquals("一二三四五六七八九十", input.getText().toString());
		assertEquals("最多输入10字", ShadowToast.getTextOfLatestToast());
		// The cancel icon is expected to empty the field, so back then finishes without starting
		// any screen.
		TestSupport.click(n.findViewById(R.id.iv_cancel_nickname));
		TestSupport.click(n.findViewById(R.id.activity_back));
		assertTrue(n.isFinishing());
		assertNull(shadowOf(n).getNextStartedActivity());
	}

	/** Opens the hobbies with "科技,艺术" ticked, taps the given tags, saves; returns what AccountSetting then shows. */
	private static String saveHobbies(int... taps) {
		HobbiesActivity h = Robolectric.buildActivity(HobbiesActivity.class,
				new Intent().putExtra("hobby", "科技,艺术")).setup().get();
		FlowTagLayout tags = h.findViewById(R.id.account_setting_flowTagLayout);
		// Checks the starting ticks taken from the extra: child 1 selected, child 2 not.
		assertTrue(tags.getChildAt(1).isSelected());
		assertFalse(tags.getChildAt(2).isSelected());
		for (int t : taps) TestSupport.click(tags.getChildAt(t));
		TestSupport.click(h.findViewById(R.id.head_right));
		Intent back = next(h);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		return text(open(back), R.id.accountsetting_address_text);
	}

	@Test
	public void hobbiesAsTickedAreSaved() {
		// Tapping child 2 adds 体育 after the two hobbies already ticked.
		assertEquals("科技,艺术,体育", saveHobbies(2));
	}

	private static NewpasswordActivity password(String old, String fresh, String again) {
		NewpasswordActivity p = Robolectric.buildActivity(NewpasswordActivity.class, new Intent()).setup().get();
		((EditText) p.findViewById(R.id.et_old_password)).setText(old);
		((EditText) p.findViewById(R.id.et_new_password)).setText(fresh);
		((EditText) p.findViewById(R.id.et_password_confirm)).setText(again);
		// Clicking back submits the three fields; the caller then checks what was started.
		TestSupport.click(p.findViewById(R.id.activity_back));
		return p;
	}

	@Test
	public void newPasswordIsSetAndLoginOpens() {
		// A valid change goes to login with a message and clears the stored user; logging in with
		// the new password then reaches the main tab.
		Intent login = next(password("abc123", "xyz789", "xyz789"));
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("密码修改成功，请重新登录", login.getStringExtra("message"));
		assertNull(AppUtils.getUserInfo(RuntimeEnvironment.getApplication()));
		assertEquals(MainTabActivity.class.getName(), TestSupport.logIn("zhangsan", "xyz789").getComponent().getClassName());
	}

	@Test
	public void passwordChecksInTheirOrder() {
		// Rows run from the first check to the last: each row passes every check before the one it
		// expects to fail, for example row two has a non-empty but wrong old password.
		String[][] cases = {
				{"", "xyz789", "xyz789", "请输入原密码"},
				{"abc124", "xyz789", "xyz789", "请输入正确的原密码"},
				{"abc123", "123456", "123456", "请输入6-16位字母与数字"},
				{"abc123", "xyz789", "xyz", "请输入6-16位字母与数字"},
				{"abc123", "xyz789", "xyz788", "两次输入新密码不一致"},
				{"abc123", "abc123", "abc123", "新密码与原密码相同，请重新输入"},
		};
		for (String[] c : cases) {
			// A failed check starts no activity and leaves its message as the latest toast.
			assertNull(shadowOf(password(c[0], c[1], c[2])).getNextStartedActivity());
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// An 18-character new password is typed but the field keeps 16, so input is capped there.
		EditText fresh = password("", "abcdefgh1234567890", "").findViewById(R.id.et_new_password);
		assertEquals(16, fresh.length());
	}
}
