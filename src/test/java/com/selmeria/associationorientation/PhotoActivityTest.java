/*
 * PhotoActivity previews the picture paths held in the static list BitmapSampler.otherItems,
 * starting at the index given in the "ID" extra. Deleting asks for confirmation, removes the path
 * shown from that list and finishes the activity. The tests check which path is removed, including
 * when a file is missing, and that a large picture is scaled down for display.
 */
package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.BitmapSampler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

	@Before
	public void setUp() {
		// otherItems is static and outlives each test, so it is emptied before every test.
		BitmapSampler.otherItems.clear();
	}

	private static PhotoActivity preview(int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("ID", index);
		return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
	}

	/**
	 * Each delete is expected to end the preview, so a fresh activity is built for every further
	 * deletion.
	 */
	private static void deleteShown(PhotoActivity photo) {
		TestSupport.click(photo.findViewById(R.id.delete));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认删除", shadowOf(confirm).getMessage().toString());
		TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(photo.isFinishing());
	}

	@Test
	public void previewShowsThePickedPhotosAndDeletesTheShownOne() throws Exception {
		File dir = Environment.getExternalStorageDirectory();
		String first = Pictures.write(new File(dir, "1.jpg")), second = Pictures.write(new File(dir, "2.jpg"));
		BitmapSampler.otherItems.addAll(Arrays.asList(first, second));

		// With two paths, index 1 opens on the second, so the deletion must leave only the first.
		PhotoActivity photo = preview(1);
		ViewPager pager = (ViewPager) photo.findViewById(R.id.gallery01);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		deleteShown(photo);
		assertEquals(Arrays.asList(first), BitmapSampler.otherItems);

		// deleting the last one empties the selection
		deleteShown(preview(0));
		assertTrue(BitmapSampler.otherItems.isEmpty());

		// a picture whose file has gone keeps a blank page, so the page shown is still the path deleted
		BitmapSampler.otherItems.addAll(Arrays.asList(first, second));
		// Once the first file is deleted its page stays blank, but the pages still line up with
		// the paths, so deleting at index 1 still removes the second path.
		assertTrue(new File(first).delete());
		photo = preview(1);
		assertEquals(2, ((ViewPager) photo.findViewById(R.id.gallery01)).getAdapter().getCount());
		deleteShown(photo);
		assertEquals(Arrays.asList(first), BitmapSampler.otherItems);
	}

	@Test
	public void aLargePictureIsShownAtMostAThousandPixelsOnItsLongestSide() throws Exception {
		File large = new File(Environment.getExternalStorageDirectory(), "large.jpg");
		try (FileOutputStream out = new FileOutputStream(large)) {
			Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		BitmapSampler.otherItems.add(large.getPath());
		ImageView page = (ImageView) PhotoActivity.getImageViews(preview(0)).get(0);
		Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
		// The longest side, 4000, is brought down to 1000, a factor of 4, so the height becomes
		// 3000 / 4 = 750.
		assertEquals(1000, shown.getWidth());
		assertEquals(750, shown.getHeight());
	}
}
