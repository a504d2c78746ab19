/*
 * Robolectric tests cover where SplashActivity goes (LoginActivity, MainTabActivity or the start
 * web page), what it saves from the start page answer, and the crash handler it installs. Each
 * test seeds state through AppUtils, the backend replacement or TestSupport.logIn, then builds the
 * splash. It then waits in nextStarted, which idles the main looper until an Intent has been
 * started. Network answers arrive asynchronously, so every outcome that depends on one is awaited
 * with TestSupport.waitFor rather than checked at once.
 */
package com.selmeria.associationorientation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import backend.BackendServer;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * The first test expects AppUtils.getStartupPicUrl to hold this exact URL after the splash has
	 * read the backend's start page.
	 */
	private static final String START_PIC = "http://app-server.example/img/start.png";
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/** Puts the start image in the image cache, as an earlier run did: it is shown only if it comes within 800 ms. */
	private static Bitmap cacheStartImage() {
		return ImageLoader.getInstance().loadImageSync(START_PIC, MyApplication.displayOptions);
	}

	private static boolean shows(SplashActivity splash, Bitmap picture) {
		Drawable shown = splash.splashLayout.getBackground();
		// The comparison is by identity, so the splash must show the very Bitmap the cache
		// returned, not a fresh decode of the same picture.
		return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == picture;
	}

	private static Intent nextStarted(final SplashActivity splash) {
		// peek leaves the Intent queued, so the following getNextStartedActivity still returns it;
		// waitFor fails the test after ten seconds.
		TestSupport.waitFor("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void startPageIsSavedAndWithoutUserLoginOpens() {
		// The table exists but holds no saved user, so the splash has nothing to log in with and
		// must go to LoginActivity.
		AppUtils.createUserInfoTable(context); // LoginActivity made it on the first run
		final Bitmap picture = cacheStartImage();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(START_PIC, AppUtils.getStartupPicUrl(context));
		assertEquals("1", AppUtils.getIsUsed(context));
		// The background can be set after the splash has already moved on, so it is awaited rather
		// than asserted.
		TestSupport.waitFor("the start image", () -> shows(splash, picture));
	}

	@Test
	public void startPageSwitchedOffOpensLoginOnce() throws Exception {
		// The backend now answers with is_used "0".
		BackendServer.setStartPageUsed("0");
		AppUtils.createUserInfoTable(context);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		// After the looper has run everything left, no second start may be queued: LoginActivity
		// is opened only once.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void savedUserLogsInWithTokenAndIsRefreshed() {
		TestSupport.logIn("zhangsan", "abc123");
		// The saved row is marked as not a manager, so the assertion below proves that the token
		// login rewrote it from the server's answer.
		ContentValues stale = new ContentValues();
		stale.put("manager", "0");
		AppUtils.updateUserInfo(context, stale, "1");

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainTabActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertEquals(1, AppUtils.getUserInfo(context).getManager());
	}

	@Test
	public void refusedTokenLoginOpensLogin() {
		TestSupport.logIn("lisi", "abc123");
		// The saved token becomes one the backend does not know, and the saved password is changed
		// too, so neither a token nor a password login can succeed.
		AppUtils.saveToken(context, "expired");
		ContentValues changed = new ContentValues();
		changed.put("password", "old-password");
		AppUtils.updateUserInfo(context, changed, "2");

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
	}

	@Test
	public void savedStartImageIsShownAndItsTapOpensTheWebPage() {
		// These values are stored as an earlier run would have saved them, so the splash shows the
		// cached image without asking the backend first.
		AppUtils.createUserInfoTable(context);
		final Bitmap picture = cacheStartImage();
		AppUtils.setStartupPicUrl(context, START_PIC);
		AppUtils.setIsUsed(context, "1");
		AppUtils.setStartupUrl(context, "http://app.example/ionic_app/www/#/start");
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestSupport.waitFor("the start image", () -> shows(splash, picture));

		// Tapping the background opens StartupWebActivity with the extras checked below, and the
		// splash finishes.
		TestSupport.click(splash.splashLayout);
		Intent web = shadowOf(splash).getNextStartedActivity();
		assertEquals(StartupWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("启动页", web.getStringExtra("title"));
		assertEquals("0", web.getStringExtra("isNeedTitle"));
		assertEquals("http://app.example/ionic_app/www/#/start", web.getStringExtra("url"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void uncaughtExceptionIsWrittenToACrashFileAndHandedOn() throws Exception {
		AppUtils.createUserInfoTable(context);
		// The JVM's default handler is swapped for a recorder before the splash installs its own.
		// This lets the test see what the splash's handler passes on; the finally block restores
		// the original so later tests are unaffected.
		Thread.UncaughtExceptionHandler jvm = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handedOn = new ArrayList<>();
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));  // on a device: ends the process
		try {
			Robolectric.buildActivity(SplashActivity.class).setup();
			IllegalStateException boom = new IllegalStateException("boom");
			// This calls whatever handler is the default after setup, that is, the one the splash
			// installed, which must write the file and then call the recorder.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
			assertEquals(Arrays.asList(boom), handedOn);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(jvm);
		}

		// Exactly one file named crash-<digits>.cr must be in the app's files directory.
		File[] crashes = context.getFilesDir().listFiles((dir, name) -> name.matches("crash-\\d+\\.cr"));
		assertEquals(1, crashes.length);
		Properties report = new Properties();
		// The crash file is read as a java.util.Properties file with a STACK_TRACE entry and a
		// versionName key.
		report.load(new FileInputStream(crashes[0]));
		assertTrue(report.getProperty("STACK_TRACE").contains("IllegalStateException: boom"));
		assertTrue(report.containsKey("versionName"));
	}
}
