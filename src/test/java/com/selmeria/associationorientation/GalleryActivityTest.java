/*
 * Robolectric test of the picture picker path: pictures put in the media store are grouped into
 * one album per bucket, and tapping an album opens the image grid for that album. The grid
 * enforces the picture limit passed as the "max" extra, counting pictures already held in the
 * shared BitmapSampler.otherItems list. Tapping done appends the new picks to that list. The list
 * is static and shared across tests, so it is emptied before each test.
 */
package com.selmeria.associationorientation;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.BitmapSampler;
import unnamed.SelectableOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Before
	public void setUp() {
		// otherItems is static and outlives each test, so picks left by an earlier test would
		// count against the limit here.
		BitmapSampler.otherItems.clear();
	}

	/** Adds a picture row to the device's media store, as the camera app would. */
	private static void stored(String name, String dir, String bucketId) {
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		v.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
		v.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
	}

	/**
	 * Clicks the cell's cover view, not the grid item, because the cover view is the one that
	 * toggles the pick; each call builds a fresh cell view for position i.
	 */
	private static void tap(GridView cells, int i) {
		TestSupport.click(cells.getAdapter().getView(i, null, cells).findViewById(R.id.cover));
	}

	@Test
	public void albumsFromMediaStoreOpenAGridThatPicksUpToTheLimit() throws Exception {
		stored("a.png", "DCIM/Camera/", "1");
		stored("b.png", "DCIM/Camera/", "1");
		stored("c.png", "DCIM/Camera/", "1");
		stored("s.png", "Pictures/Screenshots/", "2");
		// three pictures already chosen on the create-activity screen (limit 5)
		BitmapSampler.otherItems.addAll(Arrays.asList("/sdcard/x0.jpg", "/sdcard/x1.jpg", "/sdcard/x2.jpg"));

		Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("max", 5);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
		GridView albums = (GridView) gallery.findViewById(R.id.image_gallery_check);
		// Four stored pictures in buckets "1" and "2" give two albums; the first album is named
		// after the top folder of its path, DCIM.
		assertEquals(2, albums.getAdapter().getCount());
		View row = albums.getAdapter().getView(0, null, albums);
		assertEquals("DCIM", ((TextView) row.findViewById(R.id.text_top)).getText().toString());
		// The bottom line of the first album shows how many pictures it holds: a, b and c.
		assertEquals("3", ((TextView) row.findViewById(R.id.text_bottom)).getText().toString());

		// Choosing an album hands its pictures on as "imagelist" and closes the gallery.
		albums.performItemClick(row, 0, 0);
		assertTrue(gallery.isFinishing());
		Intent next = shadowOf(gallery).getNextStartedActivity();
		List<SelectableOption> images = (List<SelectableOption>) next.getSerializableExtra("imagelist");
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, next).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.image_gallery_check);
		assertEquals(3, cells.getAdapter().getCount());
		// Three pictures are already held and the limit is 5, so only two more fit. The third tap
		// is refused with the limit toast, and the done button counts only the new picks.
		for (int i : new int[] { 0, 1, 2 }) tap(cells, i);
		assertEquals("最多选择5张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(2)", grid.doneButton.getText().toString());
		// at the limit a picked one can still be let go, and another picked instead
		tap(cells, 1);
		assertEquals("完成(1)", grid.doneButton.getText().toString());
		tap(cells, 2);

		TestSupport.click(grid.doneButton);
		assertTrue(grid.isFinishing());
		// The three earlier entries plus two new ones reach the limit of 5.
		assertEquals(5, BitmapSampler.otherItems.size());
		// Only membership is compared, because the new paths are appended after the three earlier
		// entries in no asserted order.
		assertEquals(new HashSet<>(Arrays.asList(images.get(0).value, images.get(2).value)),
				new HashSet<>(BitmapSampler.otherItems.subList(3, 5)));
	}
}
