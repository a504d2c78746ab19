package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BitmapSampler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZoneBgManageActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/** Opens the background screen from the zone screen, as the manage hub starts it, once its grid is loaded. */
	private ZoneBgManageActivity open(String communityId, int pictures) {
		AssociationZoneActivity zone = Robolectric.buildActivity(AssociationZoneActivity.class,
				new Intent().putExtra("community_id", communityId)).setup().get();
		TestSupport.click(zone.findViewById(R.id.association_activity_channel_layout));
		ZoneBgManageActivity a = Robolectric.buildActivity(ZoneBgManageActivity.class,
				shadowOf(zone).getNextStartedActivity()).setup().get();
		TestSupport.waitFor("backgrounds", () -> ((GridView) a.findViewById(R.id.gridview_zone_bg)).getAdapter() != null
				&& BitmapSampler.otherItems.size() == pictures);
		return a;
	}

	@Test
	public void aPictureIsAddedAndTheSetIsSaved() throws IOException {
		TestSupport.logIn("zhangsan", "abc123");
		ZoneBgManageActivity a = open("1", 1);
		GridView grid = a.findViewById(R.id.gridview_zone_bg);
		assertEquals(2, grid.getAdapter().getCount());
		// the last cell adds a picture: from the camera
		grid.performItemClick(null, 1, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		Intent capture = shadowOf(a).getNextStartedActivity();
		File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(2, BitmapSampler.otherItems.size());
		TestSupport.click(a.findViewById(R.id.save_btn_zon_bg));
		TestSupport.waitFor("reply", a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, BitmapSampler.otherItems.size());
		TestSupport.click(open("1", 2).findViewById(R.id.backbtn_zone_bg));
	}

	@Test
	public void removingEveryPictureClearsTheSet() {
		TestSupport.logIn("zhangsan", "abc123");
		ZoneBgManageActivity a = open("1", 1);
		((GridView) a.findViewById(R.id.gridview_zone_bg)).performItemClick(null, 0, 0);
		PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestSupport.click(photo.findViewById(R.id.delete));
		TestSupport.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, BitmapSampler.otherItems.size());
		TestSupport.click(a.findViewById(R.id.save_btn_zon_bg));
		TestSupport.waitFor("reply", a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		ZoneBgManageActivity b = open("1", 0);
		TestSupport.click(b.findViewById(R.id.backbtn_zone_bg));
		assertTrue(b.isFinishing());
	}
}
