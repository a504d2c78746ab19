/*
 * Pager adapter that shows a list of ready-made views in PhotoActivity's pager. setViews swaps the
 * list and recomputes the cached count.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selmeria.associationorientation.PhotoActivity;

import java.util.ArrayList;

/**
 * 轮播图片适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	
	public PhotoPagerAdapter(PhotoActivity activity, ArrayList views) {
		this.activity = activity;
		this.views = views;
		// count is cached instead of read from the list, so a change made to the list in place
		// shows up only after setViews.
		count = views == null ? 0 : views.size();
	}

	// 图片列表
	private ArrayList views;
	private int count;

	/**
	 * 更新适配器
	 * 
	 * @param views
	 *            图片列表
	 */
	public void setViews(ArrayList views) {
		this.views = views;
		count = views == null ? 0 : views.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int item, Object object) {
		((ViewPager) container).removeView((View) views.get(item % count));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		try {
			((ViewPager) container).addView((View) views.get(position % count), 0);
		} 
		catch (Exception e) {}
		
		// Positions wrap modulo count; e.g. position 5 with 3 views shows view 2. Any exception
		// from addView is ignored, and the view is still returned.
		return views.get(position % count);
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged;
		// the delete flow relies on this after it removes a view.
		return POSITION_NONE;
	}
}
