/*
 * Keeps at most three adapter views as children, the current item and its neighbours, placed one
 * width apart, and shows one of them through scrollX. A drag moves scrollX directly. On release, a
 * Scroller animation stepped once per frame by scrollRunnable snaps to a page, and settle then
 * calls fillPages so the window slides to centre the new item, keeping views that stay inside it.
 * Data-set changes, setSelection and setAdapter also go through fillPages, which reports the real
 * position to the indicator whenever pages are loaded. The auto-flow timer uses the same snap
 * path.
 */
package com.selmeria.bannerview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向翻页的轮播控件: 每页是 adapter.getView 的视图, 拖动或快速滑动翻页并吸附到整页;
 * startAutoFlow 后每隔 timeSpan 自动翻到下一页, 每次翻页通知 CircleFlowIndicator.
 * 只保留当前页和左右各一页的视图.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY_DP = 600;
	private static final int SNAP_DURATION = 400;

	private Adapter adapter;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillPages(currentAdapterIndex, false);
		}

		@Override
		public void onInvalidated() {
			fillPages(currentAdapterIndex, false);
		}
	};

	// 已加载的页, loadedViews.get(i) 显示 adapter 的第 firstPosition + i 项
	private final LinkedList<View> loadedViews = new LinkedList<View>();
	private int firstPosition;
	/**
	 * currentBufferIndex is the same page's index in loadedViews and always equals
	 * currentAdapterIndex - firstPosition.
	 */
	private int currentAdapterIndex;
	private int currentBufferIndex;

	// 循环adapter(getCount为Integer.MAX_VALUE)时的真实页数, 调用者传入banner个数
	private int sideBuffer = 1;
	private long timeSpan = 3000;
	private boolean autoFlow;
	private CircleFlowIndicator indicator;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int snapVelocity;
	private float downX, downY, lastMotionX;
	private boolean dragging;
	/**
	 * Buffer index that the running snap will land on, or -1 when no snap is pending.
	 */
	private int nextScreen = -1;

	private final Runnable autoFlowRunnable = new Runnable() {
		@Override
		public void run() {
			if (!autoFlow) {
				return;
			}
			// No page turn happens while a snap runs, before the first layout, or on the adapter's
			// last item (or with no pages), since only then is there no loaded page to the right;
			// the timer still reposts.
			if (nextScreen < 0 && getWidth() > 0
					&& currentBufferIndex < loadedViews.size() - 1) {
				snapToScreen(currentBufferIndex + 1);
			}
			postDelayed(this, timeSpan);
		}
	};

	// 每帧推进吸附动画, 停下后换页
	private final Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			// postOnAnimation runs this again on the next frame until computeScrollOffset reports
			// that the animation is over.
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				postOnAnimation(this);
			} else {
				settle();
			}
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Fling threshold in pixels per second: at density 2 it is 1200 px/s.
		snapVelocity = (int) (SNAP_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		loadedViews.clear();
		fillPages(0, false);
	}

	@Override
	public View getSelectedView() {
		return currentBufferIndex < loadedViews.size() ? loadedViews.get(currentBufferIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		// Cancelling the snap and clearing nextScreen keep a later settle from moving away from
		// the chosen position.
		scroller.abortAnimation();
		removeCallbacks(scrollRunnable);
		nextScreen = -1;
		fillPages(position, true);
	}

	public void setSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
		// The real position is the current index modulo the page count, so a new count can move
		// the highlighted dot.
		if (indicator != null) {
			indicator.onSwitched(getRealPosition());
		}
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
		indicator = flowIndicator;
		// The argument is dereferenced here, so it must not be null.
		indicator.setViewFlow(this);
		indicator.onSwitched(getRealPosition());
	}

	public void startAutoFlow() {
		autoFlow = true;
		// Removing first keeps a single pending run even after repeated calls, including the call
		// from onAttachedToWindow.
		removeCallbacks(autoFlowRunnable);
		postDelayed(autoFlowRunnable, timeSpan);
	}

	public void stopAutoFlow() {
		autoFlow = false;
		removeCallbacks(autoFlowRunnable);
	}

	/** 真实页数: 循环adapter时取 sideBuffer, 否则取 adapter 的条数 */
	int getViewsCount() {
		if (adapter == null) {
			return 0;
		}
		int count = adapter.getCount();
		return count == Integer.MAX_VALUE ? sideBuffer : count;
	}

	/** 当前页在真实页中的下标 */
	int getRealPosition() {
		int count = getViewsCount();
		// Example: currentAdapterIndex 7 with three real pages gives 7 % 3 = 1.
		return count > 0 ? currentAdapterIndex % count : 0;
	}

	/**
	 * 以 center 为当前页重新装入它和左右各一页. reuse 为 true 时位置不变的页原样保留,
	 * 其余旧视图作为 convertView 交给 adapter; 为 false 时全部重新取.
	 */
	private void fillPages(int center, boolean reuse) {
		// The snapshot is taken before loadedViews is cleared, so old views can still be kept or
		// recycled.
		LinkedList<View> old = new LinkedList<View>(loadedViews);
		int oldFirst = firstPosition;
		loadedViews.clear();
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			// With no items, every index is reset and no children remain.
			firstPosition = currentAdapterIndex = currentBufferIndex = 0;
			requestLayout();
			invalidate();
			return;
		}
		// Clamped window: center 10 with 5 items becomes 4, giving first 3, last 4, two pages and
		// buffer index 1.
		center = Math.max(0, Math.min(count - 1, center));
		int first = Math.max(0, center - 1);
		int last = Math.min(count - 1, center + 1);
		View[] pages = new View[last - first + 1];
		LinkedList<View> recycled = new LinkedList<View>();
		// Example with reuse: old window 2..4 and new center 4 give window 3..5, so the views for
		// 3 and 4 move to slots 0 and 1 and the view for 2 becomes the convertView for item 5.
		// Without reuse nothing is recycled, and the adapter gets null.
		for (int i = 0; i < old.size(); i++) {
			int pos = oldFirst + i;
			if (reuse && pos >= first && pos <= last) {
				pages[pos - first] = old.get(i);
			} else if (reuse) {
				recycled.add(old.get(i));
			}
		}
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] == null) {
				pages[i] = adapter.getView(first + i, recycled.poll(), this);
			}
			// Views without layout params get MATCH_PARENT on both axes, so onMeasure can read
			// their height.
			LayoutParams lp = pages[i].getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(pages[i], -1, lp, true);
			loadedViews.add(pages[i]);
		}
		firstPosition = first;
		currentAdapterIndex = center;
		currentBufferIndex = center - first;
		// Lays out at once so scrollX matches the new buffer index: landing on buffer 2 of a
		// 3-page window at scrollX 2w re-centres to buffer 1 and scrollX w.
		if (getWidth() > 0) {
			layoutPages(getWidth(), getHeight());
		}
		requestLayout();
		invalidate();
		if (indicator != null) {
			indicator.onSwitched(getRealPosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// With an exact parent height every page gets that height; otherwise each page uses
			// its own height param, and this view takes the tallest page.
			int childHeightSpec = heightMode == MeasureSpec.EXACTLY
					? MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
					: getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
			child.measure(childWidthSpec, childHeightSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		int height = heightMode == MeasureSpec.EXACTLY ? heightSize : resolveSize(maxHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutPages(r - l, b - t);
	}

	// 第 i 页放在 x = i * width 处, 当前页靠 scrollX 显示
	private void layoutPages(int width, int height) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Pages are re-measured to exactly this size when they differ, since fillPages can lay
			// out outside a measure pass.
			if (child.getMeasuredWidth() != width || child.getMeasuredHeight() != height) {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
			child.layout(i * width, 0, (i + 1) * width, height);
		}
		// scrollX is left alone during a drag or a snap animation, so a layout does not cut them
		// short.
		if (!dragging && scroller.isFinished()) {
			scrollTo(currentBufferIndex * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A press during a snap lands it at once and refills the window before the new
			// gesture.
			finishScroll();
			downX = lastMotionX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			// The gesture is taken from the children only after a mostly horizontal move past the
			// touch slop; the rest of it then goes to onTouchEvent.
			if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				startDrag(ev.getX());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			releaseVelocity();
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false when there are no pages lets the touch pass to the parent.
		if (loadedViews.isEmpty()) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			finishScroll();
			downX = lastMotionX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				startDrag(ev.getX());
			}
			if (dragging) {
				int maxX = (loadedViews.size() - 1) * getWidth();
				// A finger moving left raises scrollX; the result is clamped to the loaded pages,
				// for example 0..2160 for three pages 1080 px wide.
				int x = getScrollX() + (int) (lastMotionX - ev.getX());
				lastMotionX = ev.getX();
				scrollTo(Math.max(0, Math.min(maxX, x)), 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocityX = velocityTracker.getXVelocity();
				// Positive velocity means the finger moved right, so a fast right fling shows the
				// previous page; slower releases go to the nearest page.
				if (velocityX > snapVelocity && currentBufferIndex > 0) {
					snapToScreen(currentBufferIndex - 1);
				} else if (velocityX < -snapVelocity && currentBufferIndex < loadedViews.size() - 1) {
					snapToScreen(currentBufferIndex + 1);
				} else {
					snapToDestination();
				}
			}
			endTouch();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				snapToDestination();
			}
			endTouch();
			return true;
		}
		return true;
	}

	private void startDrag(float x) {
		dragging = true;
		lastMotionX = x;
		if (getParent() != null) {
			// Keeps ancestors from taking over the rest of this horizontal drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void endTouch() {
		dragging = false;
		releaseVelocity();
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void releaseVelocity() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	// 正在吸附时被按下: 直接停到目标页
	private void finishScroll() {
		if (!scroller.isFinished() || nextScreen >= 0) {
			scroller.abortAnimation();
			// getFinalX is the snap target, so the view jumps there before settle refills around
			// it.
			scrollTo(scroller.getFinalX(), 0);
			removeCallbacks(scrollRunnable);
			settle();
		}
	}

	// 吸附结束: 停在别的页上时以它为当前页重新装页
	private void settle() {
		int screen = nextScreen;
		nextScreen = -1;
		if (screen >= 0 && screen != currentBufferIndex) {
			// firstPosition + screen turns the buffer index back into an adapter index.
			fillPages(firstPosition + screen, true);
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		// Rounds to the nearest page: scrollX 1700 with width 1080 gives (1700 + 540) / 1080 = 2.
		snapToScreen((getScrollX() + width / 2) / width);
	}

	private void snapToScreen(int screen) {
		screen = Math.max(0, Math.min(loadedViews.size() - 1, screen));
		nextScreen = screen;
		int delta = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, SNAP_DURATION);
		removeCallbacks(scrollRunnable);
		postOnAnimation(scrollRunnable);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching only removed the timer and left the flag set, so auto flow resumes when the
		// view is attached again.
		if (autoFlow) {
			startAutoFlow();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(autoFlowRunnable);
		super.onDetachedFromWindow();
	}
}
