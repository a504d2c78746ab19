/*
 * Replacement for the swipe-menu list library's row layout (com.baoyz.swipemenulistview, not
 * served by any registry): holds a list row (content) with its SwipeMenuView to the right;
 * dragging left scrolls the menu into view, release opens or closes it. Fling detection is
 * unnamed.SwipeGestureListener, which uses the static accessors setFling, getMinFling, getMaxVelocityX.
 */
package com.baoyz.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import unnamed.SwipeGestureListener;

public class SwipeMenuLayout extends FrameLayout {

	private static final int ANIMATION_DURATION = 350;

	private final View contentView;
	private final SwipeMenuView menuView;
	private final GestureDetector gestureDetector;
	private final OverScroller scroller;
	private final int minFling;
	private final int maxVelocityX;
	private boolean isFling;
	private boolean open;
	private int downX;
	private int position;

	// 每帧推进开合动画
	private final Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				postOnAnimation(this);
			}
		}
	};

	public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		menuView.setLayout(this);
		float density = getResources().getDisplayMetrics().density;
		minFling = (int) (15 * density);
		maxVelocityX = -(int) (500 * density);
		gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
		scroller = new OverScroller(getContext());
		ViewGroup.LayoutParams lp = contentView.getLayoutParams();
		int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/* SwipeGestureListener 使用的访问方法 */

	public static void setFling(SwipeMenuLayout layout, boolean fling) {
		layout.isFling = fling;
	}

	public static int getMinFling(SwipeMenuLayout layout) {
		return layout.minFling;
	}

	public static int getMaxVelocityX(SwipeMenuLayout layout) {
		return layout.maxVelocityX;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
		menuView.setPosition(position);
	}

	public View getContentView() {
		return contentView;
	}

	public SwipeMenuView getMenuView() {
		return menuView;
	}

	public boolean isOpen() {
		return open;
	}

	/** 处理列表转来的触摸事件(坐标是列表的) */
	public boolean onSwipe(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			isFling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dis = downX - (int) event.getX();
			if (open) dis += menuView.getWidth();
			scroller.abortAnimation();
			removeCallbacks(scrollRunnable);
			scrollTo(Math.max(0, Math.min(menuView.getWidth(), dis)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isFling || getScrollX() > menuView.getWidth() / 2) {
				smoothOpenMenu();
			} else {
				smoothCloseMenu();
			}
			break;
		}
		return true;
	}

	public void smoothOpenMenu() {
		open = true;
		scroller.startScroll(getScrollX(), 0, menuView.getWidth() - getScrollX(), 0, ANIMATION_DURATION);
		removeCallbacks(scrollRunnable);
		postOnAnimation(scrollRunnable);
	}

	public void smoothCloseMenu() {
		open = false;
		scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, ANIMATION_DURATION);
		removeCallbacks(scrollRunnable);
		postOnAnimation(scrollRunnable);
	}

	/** 立即关闭(行被复用时) */
	public void closeMenu() {
		scroller.abortAnimation();
		removeCallbacks(scrollRunnable);
		open = false;
		scrollTo(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		contentView.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
				getChildMeasureSpec(heightMeasureSpec, 0, contentView.getLayoutParams().height));
		int width = contentView.getMeasuredWidth();
		int height = contentView.getMeasuredHeight();
		menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		contentView.layout(0, 0, width, height);
		// 菜单在内容右边, 靠scrollX移进来
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
	}
}
