package com.selmeria.associationorientation;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
public class NicknameActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("lisi", "abc123");
	}

	private NicknameActivity open(String shown) {
		return Robolectric.buildActivity(NicknameActivity.class,
				new Intent().putExtra("tv_nickname", shown)).setup().get();
	}

	@Test
	public void savedNicknameIsStoredAndShownInAccountSetting() {
		NicknameActivity a = open("小李");
		EditText input = a.findViewById(R.id.et_data_edit_input_nickname);
		assertEquals("小李", input.getText().toString());
		input.setText("李同学");
		TestSupport.click(a.findViewById(R.id.activity_back));
		TestSupport.waitFor("reply", () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AccountSetting.class.getName(), next.getComponent().getClassName());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("李同学", AppUtils.getUserInfo(a).getRealName());
		AccountSetting s = Robolectric.buildActivity(AccountSetting.class, next).setup().get();
		TextView shown = s.findViewById(R.id.accountsetting_phone_text);
		TestSupport.waitFor("base info", () -> shown.getText().length() > 0);
		assertEquals("李同学", shown.getText().toString());
	}

	@Test
	public void longInputIsCutAndEmptyInputJustCloses() {
		NicknameActivity a = open("");
		EditText input = a.findViewById(R.id.et_data_edit_input_nickname);
		input.setText("一二三四五六七八九十十一");
		assertEquals("一二三四五六七八九十", input.getText().toString());
		assertEquals("最多输入10字", ShadowToast.getTextOfLatestToast());
		TestSupport.click(a.findViewById(R.id.iv_cancel_nickname));
		assertEquals("", input.getText().toString());
		TestSupport.click(a.findViewById(R.id.activity_back));
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("小李", AppUtils.getUserInfo(a).getRealName());
	}
}
