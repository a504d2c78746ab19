package com.selmeria.associationorientation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Answers the app's picture-source dialog (图库 / 拍照) as the gallery or the camera would. */
final class Pictures {

	private Pictures() {
	}

	static String write(File file) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return file.getPath();
	}

	/** Picks item 0 (图库) of the open dialog and hands back a picture's Uri. */
	static void fromGallery(Activity a) {
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = shadowOf(a).getNextStartedActivity();
		File picked = new File(a.getCacheDir(), "picked.png");
		write(picked);
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
	}

	/** Picks item 1 (拍照) of the open dialog and writes the photo where the app asked. */
	static void fromCamera(Activity a) {
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		Intent capture = shadowOf(a).getNextStartedActivity();
		write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
	}
}
