/*
 * Robolectric check that the About screen opens from the Mine tab and that its back control
 * finishes it. setUp starts the backend before the test. The About activity is built from the
 * intent the main screen tried to start, because Robolectric records started activities rather
 * than launching them.
 */
package com.selmeria.associationorientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	@Test
	public void aboutOpensFromTheMineTabAndItsBackCloses() {
		MainTabActivity main = IdealActivityTest.openMineTab("lisi");
		TestSupport.click(main.findViewById(R.id.aboutLayout));
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TestSupport.click(about.findViewById(R.id.other_modulus_back));
		assertTrue(about.isFinishing());
	}
}
