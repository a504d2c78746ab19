package com.selmeria.associationorientation;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewpasswordActivityTest {

	private NewpasswordActivity a;

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("lisi", "abc123");
		a = Robolectric.buildActivity(NewpasswordActivity.class, new Intent()).setup().get();
	}

	private void submit(String old, String fresh, String again) {
		((EditText) a.findViewById(R.id.et_old_password)).setText(old);
		((EditText) a.findViewById(R.id.et_new_password)).setText(fresh);
		((EditText) a.findViewById(R.id.et_password_confirm)).setText(again);
		TestSupport.click(a.findViewById(R.id.activity_back));
	}

	@Test
	public void newPasswordIsSetAndLoginOpens() {
		submit("abc123", "xyz789", "xyz789");
		TestSupport.waitFor("reply", () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("密码修改成功，请重新登录", next.getStringExtra("message"));
		assertNull(AppUtils.getUserInfo(a));
		assertEquals(MainTabActivity.class.getName(),
				TestSupport.logIn("lisi", "xyz789").getComponent().getClassName());
	}

	@Test
	public void checksInTheirOrder() {
		String[][] cases = {
				{"", "xyz789", "xyz789", "请输入原密码"},
				{"abc124", "xyz789", "xyz789", "请输入正确的原密码"},
				{"abc123", "xyz", "xyz789", "请输入6-16位字母与数字"},
				{"abc123", "123456", "123456", "请输入6-16位字母与数字"},
				{"abc123", "xyz789", "xyz", "请输入6-16位字母与数字"},
				{"abc123", "xyz789", "xyz788", "两次输入新密码不一致"},
				{"abc123", "abc123", "abc123", "新密码与原密码相同，请重新输入"},
		};
		for (String[] c : cases) {
			submit(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		((EditText) a.findViewById(R.id.et_new_password)).setText("abcdefgh1234567890");
		assertEquals("abcdefgh12345678", ((EditText) a.findViewById(R.id.et_new_password)).getText().toString());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
