/*
 * Robolectric smoke tests for the screens no other flow reaches: the test screen prints its typed
 * text to System.out, two layout-only screens start without error, and the create-activity screen
 * closes from its back image.
 */
package com.selmeria.associationorientation;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;


import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

	@Test
	public void testScreenPrintsWhatIsTyped() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.test_edit)).setText("社团导向");
		// Standard output is swapped for a buffer to catch what the click prints, and the finally
		// block restores it even when the click throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			activity.findViewById(R.id.first_button_test).performClick();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("社团导向"));
	}

	@Test
	public void layoutScreensOpenAndCreateActivityScreenCloses() {
		// No assertion is made on these screens; the test passes if setup does not throw.
		Robolectric.buildActivity(ClubActivity.class).setup();
		Robolectric.buildActivity(SuperBaseActivity.class).setup();

		CreateActivityActivity create = Robolectric.buildActivity(CreateActivityActivity.class).setup().get();
		create.findViewById(R.id.club_back_image).performClick();
		assertTrue(create.isFinishing());
	}
}
