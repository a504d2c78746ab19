/*
 * Checks the Mine tab of MainTabActivity under Robolectric against the test backend that is
 * started before each test. The first test logs in as one user and opens the tab. It checks the
 * nickname, the score and count fields, and that the avatar gets replaced by a loaded picture. It
 * then clicks each row in turn and checks which activity its intent names, and confirms that a
 * user without a portrait keeps the default head. The second test deletes the stored profile after
 * setup and checks that the tab still opens and survives a pause and resume.
 */
package com.selmeria.associationorientation;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppUtils;

import static com.selmeria.associationorientation.MainTabActivityTest.next;
import static com.selmeria.associationorientation.MainTabActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	/**
	 * The cast means the id must name a TextView, otherwise this throws ClassCastException.
	 */
	static String text(MainTabActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void mineTabShowsNicknameAvatarScoreAndSignUpsAndEachRowOpensItsScreen() {
		MainTabActivity main = start("zhangsan");
		TestSupport.click(main.findViewById(R.id.profile_tab_layout));
		assertEquals("小张", text(main, R.id.name));
		assertEquals("3", text(main, R.id.score)); // hours signed in (校园篮球赛)
		assertEquals("5", text(main, R.id.messageCount)); // 2 sign-ups + 3 activities created
		ImageView avatar = (ImageView) main.findViewById(R.id.scoreAvatar);
		// The avatar starts as the default head drawable and the picture arrives later, so a
		// non-null drawable is not enough; the wait also needs a drawable created from some other
		// resource.
		TestSupport.waitFor("avatar", () -> avatar.getDrawable() != null
				&& shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.front_default_new_head_icon);

		// Drops intents queued during login and tab setup, so next(main) in the loop returns the
		// one each click starts; rows and opens are parallel arrays paired by index.
		shadowOf(main).clearNextStartedActivities();
		int[] rows = {R.id.myActivityLayout, R.id.myCollectionLayout, R.id.settingLayout, R.id.idealLayout, R.id.aboutLayout, R.id.button_account};
		Class[] opens = {MyActivityActivity.class, MyCollectionActivity.class, SettingActivity.class, IdealActivity.class, AboutActivity.class, AccountSetting.class};
		for (int i = 0; i < rows.length; i++) {
			TestSupport.click(main.findViewById(rows[i]));
			assertEquals(opens[i].getName(), next(main).getComponent().getClassName());
		}

		MainTabActivity noPortrait = start("lisi"); // keeps the default head
		TestSupport.click(noPortrait.findViewById(R.id.profile_tab_layout));
		ImageView head = (ImageView) noPortrait.findViewById(R.id.scoreAvatar);
		assertEquals(R.drawable.front_default_new_head_icon, shadowOf(head.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void mineTabOpensAndResumesWhenTheStoredProfileIsGone() {
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
				TestSupport.logIn("zhangsan", "abc123")).setup();
		MainTabActivity main = controller.get();
		// Removes the saved user info after setup, so the Mine page is created with no stored
		// profile to read.
		AppUtils.deleteUserInfo(main);
		TestSupport.click(main.findViewById(R.id.profile_tab_layout));	// creates and resumes the Mine page
		// Pausing and resuming runs the page's resume path again while the profile is still gone.
		controller.pause().resume();
		assertTrue(main.findViewById(R.id.myActivityLayout).isShown());
	}
}
