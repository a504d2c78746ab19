package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

	private AccountSetting a;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
		// the Mine tab's avatar starts it with no extras
		a = Robolectric.buildActivity(AccountSetting.class, new Intent()).setup().get();
		TestSupport.waitFor("base info", () -> text(R.id.accountsetting_name).length() > 0);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private Intent clickRow(int id) {
		TestSupport.click(a.findViewById(id));
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void showsBaseInfoAndEachRowOpensItsScreen() {
		assertEquals("张三", text(R.id.accountsetting_name));
		assertEquals("20210001", text(R.id.accountsetting_gender));
		assertEquals("138****0001", text(R.id.accountsetting_birthday));
		assertEquals("小张", text(R.id.accountsetting_phone_text));
		assertEquals("科技,艺术", text(R.id.accountsetting_address_text));
		Intent nickname = clickRow(R.id.accountsetting_avatar);
		assertEquals(NicknameActivity.class.getName(), nickname.getComponent().getClassName());
		assertEquals("小张", nickname.getStringExtra("tv_nickname"));
		Intent hobbies = clickRow(R.id.accountsetting_nickname);
		assertEquals(HobbiesActivity.class.getName(), hobbies.getComponent().getClassName());
		assertEquals("科技,艺术", hobbies.getStringExtra("hobby"));
		assertEquals(NewpasswordActivity.class.getName(),
				clickRow(R.id.accountsetting_phone).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	private static void writeImage(File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private Intent choose(int item) {
		TestSupport.click(a.findViewById(R.id.accountsetting_address));
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void avatarFromGalleryOrCameraIsUploadedAndStored() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent pick = choose(0);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		writeImage(picked);
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		TestSupport.waitFor("upload", () -> AppUtils.getUserInfo(a).getAvatarUrl().contains("/files/"));
		String fromGallery = AppUtils.getUserInfo(a).getAvatarUrl();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "accountSetting.jpg").exists());

		Intent capture = choose(1);
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		writeImage(new File(((Uri) capture.getParcelableExtra("output")).getPath()));
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
		TestSupport.waitFor("upload", () -> !AppUtils.getUserInfo(a).getAvatarUrl().equals(fromGallery));
		assertTrue(AppUtils.getUserInfo(a).getAvatarUrl().contains("/files/"));
	}

	@Test
	public void logOutClearsTheUserAndOpensLogin() {
		TestSupport.click(a.findViewById(R.id.accountsetting_logout));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("是否确认退出？", shadowOf(dialog).getMessage().toString());
		TestSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(AppUtils.getUserInfo(a));
		assertTrue(a.isFinishing());
	}
}
