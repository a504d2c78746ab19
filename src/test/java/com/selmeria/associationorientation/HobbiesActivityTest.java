package com.selmeria.associationorientation;

import android.content.Intent;
import android.widget.TextView;

import com.selmeria.associationorientation.extend.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HobbiesActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
		TestSupport.logIn("zhangsan", "abc123");
	}

	/** Saves the screen opened with the given hobby extra after tapping the given tags; returns the hobby AccountSetting then shows. */
	private String save(String hobby, int... taps) {
		HobbiesActivity a = Robolectric.buildActivity(HobbiesActivity.class,
				new Intent().putExtra("hobby", hobby)).setup().get();
		FlowTagLayout tags = a.findViewById(R.id.account_setting_flowTagLayout);
		for (int t : taps) TestSupport.click(tags.getChildAt(t));
		TestSupport.click(a.findViewById(R.id.head_right));
		TestSupport.waitFor("reply", () -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		AccountSetting s = Robolectric.buildActivity(AccountSetting.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestSupport.waitFor("base info", () -> ((TextView) s.findViewById(R.id.accountsetting_name)).getText().length() > 0);
		return ((TextView) s.findViewById(R.id.accountsetting_address_text)).getText().toString();
	}

	@Test
	public void tickedTagsAreSaved() {
		assertEquals("科技,艺术,体育", save("科技,艺术", 2));
	}

	@Test
	public void preselectedAndUntickedTags() {
		HobbiesActivity a = Robolectric.buildActivity(HobbiesActivity.class,
				new Intent().putExtra("hobby", "科技,艺术")).setup().get();
		FlowTagLayout tags = a.findViewById(R.id.account_setting_flowTagLayout);
		assertEquals(9, tags.getChildCount());
		assertTrue(tags.getChildAt(0).isSelected());
		assertTrue(tags.getChildAt(1).isSelected());
		assertFalse(tags.getChildAt(2).isSelected());
		assertEquals("艺术", save("科技,艺术", 0));
		assertEquals("科技,艺术", save("科技,艺术"));
	}
}
