/*
 * Feeds the guide screen's prebuilt page views to the pager. The count and each page come from the
 * activity's page list; a page is added to the container when shown and removed when discarded.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selmeria.associationorientation.PageGuideActivity;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {
	final PageGuideActivity activity;

	public GuidePagerAdapter(PageGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PageGuideActivity.getPageViews(activity).size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page key is the page view itself, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) PageGuideActivity.getPageViews(activity).get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
