/*
 * Runs the app's launcher activity in one Robolectric test. The backend is started first. The
 * package manager then resolves which activity answers a MAIN/LAUNCHER intent for this package,
 * and that class is loaded by name and driven through setup. The main looper is idled so posted
 * work lands before the decor view is drawn into a bitmap and written as a PNG. printTexts walks
 * the same view tree depth first, printing each visible non-empty TextView, and its count decides
 * whether "none" is printed.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: brings the backend replacement up, resolves the launcher activity
 * from the manifest, creates it under Robolectric, saves its screen to target/launcher.png and
 * prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		BackendServer.ensureStarted();
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// Returns null when the manifest declares no launcher activity for this package, and the
		// next line then fails with a NullPointerException.
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		// Pins the intent to the resolved class, so the built activity receives an explicit
		// intent.
		main.setClassName(context, launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// A decor view that was never laid out can report 0×0, and createBitmap rejects a zero
		// side, so each side is at least 1; for example, 0×0 gives a 1×1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/launcher.png");
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		System.out.println("Started " + launcher.activityInfo.name + "; screen saved to " + png.getAbsolutePath());
		System.out.println("Texts shown:" + (printTexts(screen) == 0 ? " none" : ""));
	}

	private static int printTexts(View view) {
		// A hidden or gone view ends the walk for its whole subtree, so texts inside it are
		// neither printed nor counted.
		if (view.getVisibility() != View.VISIBLE) return 0;
		int count = 0;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
			count++;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) count += printTexts(group.getChildAt(i));
		}
		return count;
	}
}
