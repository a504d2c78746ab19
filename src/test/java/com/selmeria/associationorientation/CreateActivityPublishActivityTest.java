/*
 * Checks the add-picture grid of CreateAssociation_Activity without any backend. The camera path
 * is followed by capturing the started ACTION_IMAGE_CAPTURE intent, writing a picture to its
 * EXTRA_OUTPUT file and delivering RESULT_OK back to the screen. A lifecycle cycle then refreshes
 * the grid.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.BitmapSampler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picture grid of the create-activity screen (base CreateActivityPublishActivity, up to 5). */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityPublishActivityTest {

	@Test
	public void cameraPhotoShowsInTheGridAndOpensThePreview() throws Exception {
		BitmapSampler.otherItems.clear();
		ActivityController<CreateAssociation_Activity> controller = Robolectric.buildActivity(CreateAssociation_Activity.class).setup();
		CreateAssociation_Activity screen = controller.get();
		GridView grid = (GridView) screen.findViewById(R.id.association_activity_add_pic_griview);
		// Only the add tile is shown while no picture is chosen.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		// Item 1 of the source dialog is the camera, and item 0 is the gallery.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Intent capture = shadowOf(screen).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		String path = Pictures.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		// The result carries no data, so the screen must read the picture from the file it asked
		// the camera to write.
		shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
		controller.pause().stop().restart().start().resume();

		assertEquals(path, BitmapSampler.otherItems.get(0));
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent preview = shadowOf(screen).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), preview.getComponent().getClassName());
		// The preview is told which picture to show by its index, here the first.
		assertEquals(0, preview.getIntExtra("ID", -1));

		// the add tile now sits after the photo; the gallery is opened with the limit 5
		grid.performItemClick(null, 1, 0);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent gallery = shadowOf(screen).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(5, gallery.getIntExtra("max", 0));
	}
}
