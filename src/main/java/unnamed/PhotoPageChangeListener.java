/*
 * Keeps PhotoActivity's current index in step with the pager. Each time a page is selected, its
 * position is stored, and the delete confirmation later uses it to choose the image to remove. The
 * scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.selmeria.associationorientation.PhotoActivity;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;
	
	public PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int currentIndex) {
		PhotoActivity.setCurrentIndex(activity, currentIndex);
	}
}
