/*
 * Robolectric tests of the login screen against the test backend. A successful login saves the
 * token and the user, registers the device with the backend and starts the main tabs. Failed
 * logins give a toast for empty fields and unknown users, and an error state in the loading dialog
 * for a wrong password. The tests also check the page events recorded on resume and pause, and the
 * offline message.
 */
package com.selmeria.associationorientation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.message.UmengRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import unnamed.AppUtils;
import unnamed.PageStatistics;
import unnamed.StatusDialog;
import unnamed.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	@Test
	public void logInSavesTokenAndUserAndOpensMainTab() {
		// TestSupport.logIn drives the real login screen and returns the intent it starts.
		Intent next = TestSupport.logIn("lisi", "abc123");
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		Context context = RuntimeEnvironment.getApplication();
		UserProfile user = AppUtils.getUserInfo(context);
		assertEquals("lisi", user.getLoginName());
		assertEquals("2", user.getId());
		assertEquals("abc123", user.getUserPassword());
		// The loading dialog is dismissed once the answer arrives.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(AppUtils.getToken(context).isEmpty());
		// The device token and type are sent at login and stored by the backend on user 2.
		assertEquals(UmengRegistrar.getRegistrationId(context), BackendServer.userField("2", "deviceToken"));
		assertEquals("2", BackendServer.userField("2", "deviceType"));
	}

	@Test
	public void wrongOrMissingInputGivesTheCodesMessages() {
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("message", "请重新登录")).setup();
		LoginActivity login = controller.get();
		assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
		// Resuming the screen records a page event naming the activity.
		assertEquals("resume LoginActivity", PageStatistics.events.get(PageStatistics.events.size() - 1));

		assertEquals("请输入用户名", toastAfterLogin(login, "", "abc123"));
		assertEquals("请输入密码", toastAfterLogin(login, "lisi", ""));
		assertEquals("用户不存在", toastAfterLogin(login, "nobody", "abc123"));

		type(login, "lisi", "wrong");
		// A wrong password shows a StatusDialog instead of a toast, and the dialog first appears
		// in its loading state.
		TestSupport.waitFor("the loading dialog", () -> ShadowDialog.getLatestDialog() instanceof StatusDialog);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		final TextView title = (TextView) dialog.findViewById(R.id.title_text);
		TestSupport.waitFor("the answer in the dialog", () -> "用户名或密码错误".equals(title.getText().toString()));
		// The answer turns the dialog into its error state: the error frame shows and the spinner
		// hides.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_frame).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.progress_dialog).getVisibility());
		assertNull(shadowOf(login).getNextStartedActivity());
		dialog.findViewById(R.id.confirm_button).performClick();
		// Dismissal takes a moment after the confirm click, so the looper runs for a second before
		// the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(dialog.isShowing());

		shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		// Without a network, the login button only shows a toast.
		TestSupport.click(login.findViewById(R.id.user_login));
		assertEquals(login.getString(R.string.network_failed), ShadowToast.getTextOfLatestToast());

		controller.pause();
		assertEquals("pause LoginActivity", PageStatistics.events.get(PageStatistics.events.size() - 1));
	}

	private static void type(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.login_account)).setText(account);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.user_login).performClick();
	}

	private static String toastAfterLogin(LoginActivity login, String account, String password) {
		// Clearing the toasts first means the wait below ends on this attempt's toast, not an
		// earlier one.
		ShadowToast.reset();
		type(login, account, password);
		TestSupport.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}
}
