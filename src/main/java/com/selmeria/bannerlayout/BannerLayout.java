/*
 * Builds its children in code: a full-size ViewPager and, above it, a bottom-centred row of dot
 * views. setViewUrls replaces the page list, rebuilds the adapter and the dots, and restarts the
 * timer. The pager's page-change listener repaints the dots, so they follow both swipes and timed
 * turns. The timer is a self-reposting Runnable on this view's queue; it is removed on detach and
 * posted again on attach or whenever the list or the duration changes.
 */
package com.selmeria.bannerlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: 每个图片地址一页(ImageView, 用 universal-image-loader 加载), 可左右滑动,
 * 多于一张时每隔 autoPlayDuration 毫秒自动翻到下一页, 底部圆点标出当前页.
 */
public class BannerLayout extends RelativeLayout {

	private static final int SELECTED_COLOR = 0xFFFFFFFF;
	private static final int UNSELECTED_COLOR = 0x88FFFFFF;

	private final ViewPager pager;
	private final LinearLayout indicatorLayout;
	/**
	 * The size of this list decides whether the dots exist and whether the timer runs.
	 */
	private final List<String> urls = new ArrayList<String>();
	private int autoPlayDuration = 4000;

	private final Runnable autoPlayRunnable = new Runnable() {
		@Override
		public void run() {
			if (urls.size() > 1) {
				// Wraps around: with 3 pages, current page 2 gives (2 + 1) % 3 = 0.
				int next = (pager.getCurrentItem() + 1) % urls.size();
				// 从最后一页回到第一页时直接跳, 不滑过中间各页
				pager.setCurrentItem(next, next != 0);
			}
			// Posted again even when one page or none remains, so the chain lasts until
			// removeCallbacks is called.
			postDelayed(this, autoPlayDuration);
		}
	};

	public BannerLayout(Context context) {
		this(context, null);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BannerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator(position);
			}
		});

		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(CENTER_HORIZONTAL);
		lp.bottomMargin = dp(8);
		addView(indicatorLayout, lp);
	}

	public void setViewUrls(List<String> viewUrls) {
		urls.clear();
		urls.addAll(viewUrls);
		// The adapter gets its own copy, so it does not see later clear/addAll calls on urls.
		pager.setAdapter(new UrlPagerAdapter(new ArrayList<String>(urls)));

		indicatorLayout.removeAllViews();
		// A single page, or none, gets no dots.
		if (urls.size() > 1) {
			for (int i = 0; i < urls.size(); i++) {
				View dot = new View(getContext());
				LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
				dotParams.leftMargin = dotParams.rightMargin = dp(3);
				indicatorLayout.addView(dot, dotParams);
			}
		}
		// Marks dot 0 to match the first page of the new adapter.
		updateIndicator(0);
		restartAutoPlay();
	}

	public void setAutoPlayDuration(int duration) {
		autoPlayDuration = duration;
		restartAutoPlay();
	}

	private void restartAutoPlay() {
		// Removing first keeps at most one pending run, so repeated calls never start parallel
		// timers.
		removeCallbacks(autoPlayRunnable);
		if (urls.size() > 1) {
			postDelayed(autoPlayRunnable, autoPlayDuration);
		}
	}

	private void updateIndicator(int position) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			// Each dot gets a fresh oval, and only the dot at position gets the opaque colour;
			// with no dots this loop does nothing.
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
			indicatorLayout.getChildAt(i).setBackground(dot);
		}
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 6 dp at density 1.5 gives 9.0 + 0.5 = 9.5, truncated to 9.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restartAutoPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so no page turns are posted while the view is detached.
		removeCallbacks(autoPlayRunnable);
		super.onDetachedFromWindow();
	}

	/** 每个地址一页 ImageView */
	private static class UrlPagerAdapter extends PagerAdapter {
		private final List<String> urls;

		UrlPagerAdapter(List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().displayImage(urls.get(position), image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// matches each page to its view.
			return view == object;
		}
	}
}
