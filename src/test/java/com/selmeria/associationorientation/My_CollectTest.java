/*
 * Builds My_Collect with no intent or backend. It opens the category popup from the menu icon,
 * taps the second category, and checks the toast, the check mark, the stored selected index, and
 * that the back view finishes the activity.
 */
package com.selmeria.associationorientation;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class My_CollectTest {

	@Test
	public void categoryPopupMarksThePickedCategory() {
		My_Collect activity = Robolectric.buildActivity(My_Collect.class).setup().get();
		TestSupport.click(activity.findViewById(R.id.iv_menu));
		// The popup is reached through the application shadow's latest popup window.
		View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		ListView categories = popup.findViewById(R.id.lv_collect_filter);
		// The popup's rows appear only after layout, so the test waits until both are there before
		// tapping.
		TestSupport.waitFor("rows", () -> categories.getChildCount() == 2);
		categories.performItemClick(categories.getChildAt(1), 1, 1);
		assertEquals("体育", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, categories.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
		assertEquals(1, My_Collect.getSelectedIndex(activity));
		TestSupport.click(activity.findViewById(R.id.activity_back));
		assertTrue(activity.isFinishing());
	}
}
