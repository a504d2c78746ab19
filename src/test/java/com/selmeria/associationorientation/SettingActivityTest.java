/*
 * Robolectric tests check two things. First, that the mine tab of MainTabActivity starts
 * SettingActivity and that its back view finishes it. Second, that the back view of each of four
 * contact and password screens finishes that screen. Each test first resets the backend
 * replacement through TestSupport.startBackend.
 */
package com.selmeria.associationorientation;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	@Test
	public void opensFromTheMineTabAndBackCloses() {
		// MainTabActivity is built from the Intent that a real login produced, so it starts with
		// the token and user row that login saved.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, TestSupport.logIn("lisi", "abc123")).setup().get();
		TestSupport.click(main.findViewById(R.id.profile_tab_layout));
		TestSupport.click(main.findViewById(R.id.settingLayout));
		// In Robolectric the click only records the Intent, so the test builds SettingActivity
		// from it itself.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		TestSupport.click(a.findViewById(R.id.setting_back));
		assertTrue(a.isFinishing());
	}

	/** J21: the phone, e-mail, number and forgot-password screens open and their back buttons close them. */
	@Test
	public void contactScreensOpenAndClose() {
		// Each row pairs an activity class with the id of its back view; Forgetpw uses head_left
		// where the others use iv_back.
		Object[][] screens = {{Newphone.class, R.id.iv_back}, {NewemailActivity.class, R.id.iv_back},
				{NumberActivity.class, R.id.iv_back}, {Forgetpw.class, R.id.head_left}};
		for (Object[] s : screens) {
			// The cast is unchecked because a row is Object[]; a class that is not an Activity
			// would only fail inside buildActivity.
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0], new Intent()).setup().get();
			TestSupport.click(a.findViewById((Integer) s[1]));
			assertTrue(s[0] + " stays open", a.isFinishing());
		}
	}
}
