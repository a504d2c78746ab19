/*
 * Drives the association manage hub and the info editor it opens, for a user logged in as zhangsan
 * against the local backend. Each screen is built from the intent the previous one started, read
 * back through shadowOf(...).getNextStartedActivity(). Server work is awaited with
 * TestSupport.waitFor before asserting. Saved values are checked by building a fresh hub, so they
 * must have come back from the backend rather than from the screen that edited them.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ContentItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssociationManageActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
	}

	/** The hub as the main popup starts it (no extras), once its info has arrived. */
	private static AssociationManageActivity hub() {
		AssociationManageActivity hub = Robolectric.buildActivity(AssociationManageActivity.class, new Intent()).setup().get();
		// The hub fills its info asynchronously, and a null title means it has not arrived yet.
		TestSupport.waitFor("community info", () -> AssociationManageActivity.getAssociationInfo(hub).getTitle() != null);
		return hub;
	}

	private static Intent click(AssociationManageActivity hub, int id) {
		TestSupport.click(hub.findViewById(id));
		// Null if the click started nothing.
		return shadowOf(hub).getNextStartedActivity();
	}

	/** Types into the input dialog a row opens and confirms it. */
	private static void editInDialog(AssociationInfoActivity info, int row, String value) {
		TestSupport.click(info.findViewById(row));
		// The row's input dialog is the most recent dialog shown.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_input)).setText(value);
		TestSupport.click(d.findViewById(R.id.positiveButton));
	}

	@Test
	public void hubOpensItsScreensAndEditedInfoIsSaved() {
		AssociationManageActivity hub = hub();
		assertEquals("1", click(hub, R.id.association_manage_activity_layout).getStringExtra("community_id"));
		assertEquals("http://portal.example/ionic_app/www/#/clubMembers/1",
				click(hub, R.id.association_manage_zone_layout).getStringExtra("url"));
		AssociationInfoActivity info = Robolectric.buildActivity(AssociationInfoActivity.class,
				click(hub, R.id.association_manage_info_layout)).setup().get();
		assertEquals("科技创新社", ((TextView) info.findViewById(R.id.association_info_name_text)).getText().toString());
		assertEquals("科技", ((TextView) info.findViewById(R.id.association_info_type_text)).getText().toString());
		TestSupport.click(info.findViewById(R.id.association_info_type_layout));
		// Item 2 of the type list is the one the saved info later reads back as 创业.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
		editInDialog(info, R.id.association_info_slogan_layout, "敢想敢做");
		editInDialog(info, R.id.association_info_brief_layout, "创业实践");
		TestSupport.click(info.findViewById(R.id.association_info_submit_button));
		TestSupport.waitFor("reply", info::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		ContentItem saved = AssociationManageActivity.getAssociationInfo(hub());
		// The info reuses ContentItem fields: content holds the type, imageUrl the slogan and
		// startTime the brief, while the logo URL sits in endTime.
		assertEquals("创业|敢想敢做|创业实践", saved.getContent() + "|" + saved.getImageUrl() + "|" + saved.getStartTime());
	}

	@Test
	public void theLogoIsDownloadedAndSentBackWithTheInfo() {
		// With external storage reported as mounted, the info screen can write the downloaded logo
		// to associationinfo.jpg there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AssociationManageActivity hub = hub();
		String logo = AssociationManageActivity.getAssociationInfo(hub).getEndTime();
		AssociationInfoActivity info = Robolectric.buildActivity(AssociationInfoActivity.class,
				click(hub, R.id.association_manage_info_layout)).setup().get();
		File file = new File(Environment.getExternalStorageDirectory(), "associationinfo.jpg");
		TestSupport.waitFor("logo file", file::exists);
		TestSupport.click(info.findViewById(R.id.association_info_submit_button));
		TestSupport.waitFor("reply", info::isFinishing);
		// Submitting uploads that file and then deletes it, so the saved endTime now points at a
		// newly uploaded /files/ path instead of the original logo.
		assertFalse(file.exists());
		String uploaded = AssociationManageActivity.getAssociationInfo(hub()).getEndTime();
		assertNotEquals(logo, uploaded);
		assertTrue(uploaded.contains("/files/"));
	}
}
