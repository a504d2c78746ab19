package com.selmeria.associationorientation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

import unnamed.BitmapSampler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

	@Before
	public void setUp() {
		BitmapSampler.otherItems.clear();
	}

	private static PhotoActivity preview(int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("ID", index);
		return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
	}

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

		PhotoActivity photo = preview(1);
		ViewPager pager = (ViewPager) photo.findViewById(R.id.gallery01);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		deleteShown(photo);
		assertEquals(Arrays.asList(first), BitmapSampler.otherItems);

		// deleting the last one empties the selection
		deleteShown(preview(0));
		assertTrue(BitmapSampler.otherItems.isEmpty());
	}
}
