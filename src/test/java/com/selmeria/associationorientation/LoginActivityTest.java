package com.selmeria.associationorientation;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	@Test
	public void logInSavesTokenAndUserAndOpensMainTab() {
		Intent next = TestSupport.logIn("lisi", "abc123");
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		Context context = RuntimeEnvironment.getApplication();
		UserProfile user = AppUtils.getUserInfo(context);
		assertEquals("lisi", user.getLoginName());
		assertEquals("2", user.getId());
		assertFalse(AppUtils.getToken(context).isEmpty());
	}
}
