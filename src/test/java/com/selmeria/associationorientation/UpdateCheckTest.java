package com.selmeria.associationorientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26: the mine tab's update row asks checkUpdates.do and hands its answer to the update installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	@Before
	public void setUp() {
		TestSupport.startBackend();
	}

	@Test
	public void updateRowAsksTheServerAndReportsTheVersion() {
		MainTabActivity main = IdealActivityTest.openMineTab("lisi");
		TestSupport.click(main.findViewById(R.id.updateLayout));
		// the server's version code (seed: 1) is the installed one
		TestSupport.waitFor("update answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppUtils.progressDialog.isShowing());
	}
}
