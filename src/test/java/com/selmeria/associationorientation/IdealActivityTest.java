/*
 * Robolectric tests of the feedback screen, opened through the mine tab the way a user reaches it.
 * The screen needs a feedback type from a dialog and a text of at most 100 characters, and may
 * carry photos. Photo paths are kept in the static BitmapSampler.otherItems list, which the screen
 * empties when it sends or closes. The tests cover sending, camera photos, a photo whose file was
 * deleted, validation and network messages, and the shared picture grid downloading server
 * pictures.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.BitmapSampler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdealActivityTest {
	/**
	 * Kept so tests can run the screen through lifecycle steps, as when the user returns from the
	 * camera.
	 */
	private ActivityController<IdealActivity> controller;
	private IdealActivity ideal;

	@Before
	public void setUp() {
		// The backend must run and the shared photo list must be empty before the screen is opened
		// through the real mine tab.
		TestSupport.startBackend();
		BitmapSampler.otherItems.clear();
		MainTabActivity main = openMineTab("lisi");
		TestSupport.click(main.findViewById(R.id.idealLayout));
		controller = Robolectric.buildActivity(IdealActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		ideal = controller.get();
	}

	/** Logs in and shows the main screen's mine tab, as the user does. */
	static MainTabActivity openMineTab(String account) {
		// Every account in the backend replacement uses the password abc123.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, TestSupport.logIn(account, "abc123")).setup().get();
		TestSupport.click(main.findViewById(R.id.profile_tab_layout));
		return main;
	}

	private void pickType(int which) {
		TestSupport.click(ideal.findViewById(R.id.ideal_type_layout));
		// The type field opens a list dialog; which is the item's index in it, and index 1 is
		// "投诉建议".
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
	}

	private void submit(String text) {
		((EditText) ideal.findViewById(R.id.input_title)).setText(text);
		TestSupport.click(ideal.findViewById(R.id.head_right));
	}

	@Test
	public void feedbackWithTypeAndTextIsSentAndClosesTheScreen() throws Exception {
		pickType(1);
		assertEquals("投诉建议", ((TextView) ideal.findViewById(R.id.ideal_type)).getText().toString());
		submit("报名页面打不开");
		TestSupport.waitFor("feedback answer", () -> ideal.isFinishing());
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoTakenWithTheCameraIsSentWithTheFeedback() throws Exception {
		GridView grid = (GridView) ideal.findViewById(R.id.input_gridview);
		// The grid starts with a single cell; tapping it opens the source dialog, where item 1 is
		// the camera.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Intent capture = shadowOf(ideal).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// the camera app writes the file the screen names
		File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(Environment.getExternalStorageDirectory(), photo.getParentFile());
		// The screen names the photo after a number, so it only needs to be digits plus .jpg.
		assertTrue(photo.getName().matches("\\d+\\.jpg"));
		Pictures.write(photo);
		shadowOf(ideal).receiveResult(capture, Activity.RESULT_OK, null);
		// The grid is rebuilt from otherItems when the screen comes back from the camera, which
		// this lifecycle run stands in for.
		controller.pause().stop().restart().start().resume();
		assertEquals(2, grid.getAdapter().getCount());

		pickType(0);
		submit("建议增加社团活动");
		TestSupport.waitFor("feedback answer", () -> ideal.isFinishing());
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// Sending empties the shared photo list.
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	@Test
	public void aPhotoWhoseFileWasRemovedIsAskedForAgainAndNothingIsSent() throws Exception {
		((GridView) ideal.findViewById(R.id.input_gridview)).performItemClick(null, 0, 0);
		Pictures.fromCamera(ideal);
		controller.pause().stop().restart().start().resume();
		// Deletes the photo's file while its path stays in the list.
		assertTrue(new File((String) BitmapSampler.otherItems.get(0)).delete());

		pickType(0);
		submit("建议增加社团活动");
		assertEquals("图片不存在，请重新选择", ShadowToast.getTextOfLatestToast());
		assertFalse(AppUtils.progressDialog.isShowing());
		assertFalse(ideal.isFinishing());
		// The check runs before the upload: the request is not sent, the progress dialog is gone
		// and the path stays.
		assertEquals(1, BitmapSampler.otherItems.size());
	}

	@Test
	public void missingTypeLongTextRefusalAndNoNetworkGiveTheirMessages() throws Exception {
		submit("没有选类型");
		assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

		EditText edit = (EditText) ideal.findViewById(R.id.input_title);
		// 101 copies of one character, made by replacing the nul chars of a fresh char array.
		edit.setText(new String(new char[101]).replace('\0', '字'));
		assertEquals("最多输入100字", ShadowToast.getTextOfLatestToast());
		// Input is cut at 100 characters and the counter shows 100/100.
		assertEquals(100, edit.getText().length());
		assertEquals("100/100", ((TextView) ideal.findViewById(R.id.input_count)).getText().toString());

		// the app does not check the content; the server refuses an empty one
		pickType(2);
		submit("");
		TestSupport.waitFor("refusal", () -> "反馈内容应为1到100个字".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ideal.isFinishing());

		shadowOf((ConnectivityManager) ideal.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		submit("没有网络");
		assertEquals(ideal.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

		BitmapSampler.otherItems.add("/sdcard/1.jpg");
		// Leaving by the back arrow also empties the shared photo list.
		TestSupport.click(ideal.findViewById(R.id.ideal_head_left));
		assertTrue(ideal.isFinishing());
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}

	@Test
	public void remotePicturesOfTheSharedGridAreSavedAndAFailedOneClosesTheProgress() {
		// the zone-background and article editors hand their server pictures to the same grid
		ideal.showImageGrid((GridView) ideal.findViewById(R.id.input_gridview), ideal,
				Arrays.asList("http://app.example/img/zone1.png", "http://app.example/files/missing"));
		// The progress dialog stays up while the pictures download one after another.
		assertTrue(AppUtils.progressDialog.isShowing());
		// The second URL fails. Only the first picture is saved, under publishActivity with its
		// index 0, and the failure still closes the progress dialog.
		TestSupport.waitFor("downloads", () -> BitmapSampler.otherItems.size() == 1 && !AppUtils.progressDialog.isShowing());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "publishActivity0.jpg").getAbsolutePath(),
				BitmapSampler.otherItems.get(0));
	}
}
