package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAssociationActivityTest {

	private CreateAssociationActivity a;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("lisi", "abc123");
		// the centre "+" starts it with no extras for a student who manages nothing
		a = Robolectric.buildActivity(CreateAssociationActivity.class, new Intent()).setup().get();
	}

	private void fill(String name, int type) {
		((EditText) a.findViewById(R.id.edtx_association_create_step_one_name)).setText(name);
		((EditText) a.findViewById(R.id.edtx_association_create_step_one_intro)).setText("一起读诗");
		((EditText) a.findViewById(R.id.edtx_association_create_step_one_slogan)).setText("诗与远方");
		if (type >= 0) {
			TestSupport.click(a.findViewById(R.id.txt_association_create_step_one_type));
			shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(type);
		}
	}

	/** Clicks OK and confirms the name dialog; waits for the screen to close. */
	private void submit() {
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("社团名称确认后不可修改", shadowOf(confirm).getMessage().toString());
		TestSupport.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
		TestSupport.waitFor("reply", () -> a.isFinishing());
	}

	@Test
	public void createsTheAssociationAndMakesTheUserItsManager() throws Exception {
		// the logo through the photo chooser: a picture from the gallery
		TestSupport.click(a.findViewById(R.id.choose_title));
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = shadowOf(a).getNextStartedActivity();
		File picked = new File(a.getCacheDir(), "logo.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Drawable logo = ((ImageView) a.findViewById(R.id.choose_title)).getDrawable();
		fill("诗歌社", 1);
		assertSame("the type keeps the chosen logo", logo, ((ImageView) a.findViewById(R.id.choose_title)).getDrawable());
		assertEquals("艺术", ((TextView) a.findViewById(R.id.txt_association_create_step_one_type)).getText().toString());
		TestSupport.click(a.findViewById(R.id.activity_create_association_check_restrict));
		submit();
		assertEquals("社团创建成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppUtils.getUserInfo(a).getManager());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "associationCreate.jpg").exists());
		// the new association is the one its manager now manages
		AssociationManageActivity manage = Robolectric.buildActivity(AssociationManageActivity.class, new Intent()).setup().get();
		TestSupport.waitFor("community info", () -> AssociationManageActivity.getAssociationInfo(manage).getTitle() != null);
		assertEquals("诗歌社", AssociationManageActivity.getAssociationInfo(manage).getTitle());
		assertEquals("艺术", AssociationManageActivity.getAssociationInfo(manage).getContent());
		assertEquals("诗与远方", AssociationManageActivity.getAssociationInfo(manage).getImageUrl());
		assertTrue(AssociationManageActivity.getAssociationInfo(manage).getEndTime().contains("/files/"));
	}

	@Test
	public void checksComeBeforeTheRequest() {
		fill("诗歌社", 1);
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		assertFalse("no confirm without the agreement", ShadowDialog.getLatestDialog().isShowing());
		TestSupport.click(a.findViewById(R.id.activity_create_association_check_restrict));
		((EditText) a.findViewById(R.id.edtx_association_create_step_one_name)).setText("  ");
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		assertEquals("社团名称不能为空", ShadowToast.getTextOfLatestToast());
		((TextView) a.findViewById(R.id.txt_association_create_step_one_type)).setText("");
		((EditText) a.findViewById(R.id.edtx_association_create_step_one_name)).setText("诗歌社");
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		assertEquals("社团类型不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// the terms open from their link and close with their back button
		TestSupport.click(a.findViewById(R.id.activity_create_association_protocol));
		Intent terms = shadowOf(a).getNextStartedActivity();
		assertEquals(AssociationProvisionDetailActivity.class.getName(), terms.getComponent().getClassName());
		AssociationProvisionDetailActivity detail = Robolectric.buildActivity(AssociationProvisionDetailActivity.class, terms).setup().get();
		TestSupport.click(detail.findViewById(R.id.associationprovosion_title_back));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aTakenNameIsRefusedWithTheServersMessage() {
		fill("科技创新社", 7);
		TestSupport.click(a.findViewById(R.id.activity_create_association_check_restrict));
		submit();
		assertEquals("社团名称已存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, AppUtils.getUserInfo(a).getManager());
	}
}
