package com.selmeria.associationorientation;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the backend replacement, waiting for the app's network callbacks,
 * and logging in the way the app does. Keep every test in Robolectric's default sandbox: the
 * backend is served by the first sandbox that starts it.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts the backend replacement once and puts its state back to the seed. */
	public static void startBackend() {
		BackendServer.ensureStarted();
		BackendServer.reset();
	}

	/** Runs the main looper until the condition holds, or fails after ten seconds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Logs in through LoginActivity with a seed user (see stubs/backend-seed.json) and returns the
	 * Intent that opens MainTabActivity; the token and user row are then saved.
	 */
	public static Intent logIn(String account, String password) {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_account)).setText(account);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.user_login).performClick();
		waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	/** Clicks a view and lets the main looper run what the click posted. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
