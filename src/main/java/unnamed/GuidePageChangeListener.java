/*
 * Keeps the guide screen's dot indicators in step with the pager: on each page selection, only the
 * dot whose index equals the new page is marked selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.selmeria.associationorientation.PageGuideActivity;

/**
 * 引导页切换：圆点指示当前页
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final PageGuideActivity activity;

	public GuidePageChangeListener(PageGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		ViewGroup dots = PageGuideActivity.getIndicatorContainer(activity);
		// Dots are matched to pages by child index, so the container needs one dot per page, in
		// page order.
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
