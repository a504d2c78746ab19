/*
 * Tests the first-run guide. On a first launch it shows four pages. On the last page the login
 * button is visible and its indicator dot is selected, and clicking the button starts
 * LoginActivity, finishes the guide and clears the first-launch flag. When the flag is already
 * false, building the activity forwards it straight to SplashActivity.
 */
package com.selmeria.associationorientation;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageGuideActivityTest {

	@Test
	public void firstRunShowsGuidePagesAndLastPageOpensLogin() {
		PageGuideActivity activity = Robolectric.buildActivity(PageGuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_guide_pages);
		assertEquals(4, pager.getAdapter().getCount());

		// Page indexes start at 0, so 3 is the last of the four pages.
		pager.setCurrentItem(3);
		View login = ((View) PageGuideActivity.getPageViews(activity).get(3)).findViewById(R.id.btn_guide_page_actvity_login);
		assertEquals(View.VISIBLE, login.getVisibility());
		// The indicator dot with the same index as the page must be the selected one.
		assertTrue(PageGuideActivity.getIndicatorContainer(activity).getChildAt(3).isSelected());
		login.performClick();

		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// Clicking login records that the first launch has happened.
		assertFalse(AppUtils.isFirstLaunch(activity));
	}

	@Test
	public void laterRunGoesStraightToSplash() {
		// The flag has to be set before buildActivity, because the check runs during setup.
		AppUtils.setFirstLaunch(org.robolectric.RuntimeEnvironment.getApplication(), false);
		PageGuideActivity activity = Robolectric.buildActivity(PageGuideActivity.class).setup().get();
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
