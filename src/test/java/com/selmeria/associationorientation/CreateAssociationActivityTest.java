/*
 * Exercises creating an association as lisi, a student who manages nothing, against the local
 * backend. fill and submit enter every field, pick the type from its dialog, tick the agreement
 * and accept the name confirmation, then wait for the screen to finish. The outcome is read from
 * toasts, from the stored user's manager flag and from the info a new manage hub fetches.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import unnamed.AppUtils;
import unnamed.ContentItem;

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

	private void set(int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private void fill(String name, int type) {
		set(R.id.edtx_association_create_step_one_name, name);
		set(R.id.edtx_association_create_step_one_intro, "一起读诗");
		set(R.id.edtx_association_create_step_one_slogan, "诗与远方");
		TestSupport.click(a.findViewById(R.id.txt_association_create_step_one_type));
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(type);
		// Ticks the agreement checkbox, without which OK shows no confirmation.
		TestSupport.click(a.findViewById(R.id.activity_create_association_check_restrict));
	}

	/** Clicks OK, confirms the name and waits for the screen to close. */
	private void submit() {
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("社团名称确认后不可修改", shadowOf(confirm).getMessage().toString());
		TestSupport.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
		TestSupport.waitFor("reply", a::isFinishing);
	}

	@Test
	public void createsTheAssociationAndMakesTheUserItsManager() {
		TestSupport.click(a.findViewById(R.id.choose_title));
		Pictures.fromGallery(a);
		Drawable logo = ((ImageView) a.findViewById(R.id.choose_title)).getDrawable();
		fill("诗歌社", 1);
		// Choosing a type must not swap the logo picked from the gallery for another image.
		assertSame("the type keeps the chosen logo", logo, ((ImageView) a.findViewById(R.id.choose_title)).getDrawable());
		submit();
		assertEquals("社团创建成功", ShadowToast.getTextOfLatestToast());
		// The stored user becomes a manager after a successful creation.
		assertEquals(1, AppUtils.getUserInfo(a).getManager());
		AssociationManageActivity manage = Robolectric.buildActivity(AssociationManageActivity.class, new Intent()).setup().get();
		ContentItem info = AssociationManageActivity.getAssociationInfo(manage);
		// info is obtained once and filled in later, so the wait watches that same object.
		TestSupport.waitFor("community info", () -> info.getTitle() != null);
		// Type item 1 reads back as 艺术; title, type, slogan and intro sit in title, content,
		// imageUrl and startTime.
		assertEquals("诗歌社|艺术|诗与远方|一起读诗", info.getTitle() + "|" + info.getContent() + "|" + info.getImageUrl() + "|" + info.getStartTime());
		assertTrue(info.getEndTime().contains("/files/"));
	}

	@Test
	public void checksAndTheTerms() {
		Dialog before = ShadowDialog.getLatestDialog();
		set(R.id.edtx_association_create_step_one_name, "诗歌社");
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		// Without the agreement, pressing OK opens no new dialog.
		assertSame("no confirm without the agreement", before, ShadowDialog.getLatestDialog());
		TestSupport.click(a.findViewById(R.id.activity_create_association_check_restrict));
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		assertEquals("社团类型不能为空", ShadowToast.getTextOfLatestToast());
		set(R.id.edtx_association_create_step_one_name, "  ");
		TestSupport.click(a.findViewById(R.id.btn_association_create_step_one_ok));
		// A name of spaces counts as empty and is reported before the still-missing type.
		assertEquals("社团名称不能为空", ShadowToast.getTextOfLatestToast());
		assertSame(before, ShadowDialog.getLatestDialog());
		TestSupport.click(a.findViewById(R.id.activity_create_association_protocol));
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(AssociationProvisionDetailActivity.class.getName(), intent.getComponent().getClassName());
		AssociationProvisionDetailActivity terms = Robolectric.buildActivity(AssociationProvisionDetailActivity.class, intent).setup().get();
		// The terms screen's back button closes it.
		TestSupport.click(terms.findViewById(R.id.associationprovosion_title_back));
		assertTrue(terms.isFinishing());
	}

	@Test
	public void aTakenNameIsRefusedWithTheServersMessage() {
		fill("科技创新社", 7);
		submit();
		assertEquals("社团名称已存在", ShadowToast.getTextOfLatestToast());
		// A refused creation leaves the user's manager flag at 0.
		assertEquals(0, AppUtils.getUserInfo(a).getManager());
	}
}
