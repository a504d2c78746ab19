package com.selmeria.associationorientation;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import static org.robolectric.Shadows.shadowOf;

/** The user's gestures on the app's lists: swiping a row's menu open, pulling to refresh. */
final class ListGestures {

	private ListGestures() {
	}

	/** Drags from (x, y) by (dx, dy) in steps, as a finger would, and lets the looper run. */
	static void drag(View view, float x, float y, float dx, float dy) {
		stroke(view, x, y, dx, dy);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}

	private static void stroke(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** Swipes the row at position left and returns its menu items (none when it has no menu). */
	static ViewGroup swipeOpen(ListView list, int position) {
		SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(position - list.getFirstVisiblePosition());
		// 另一行的菜单开着时, 第一次触摸只把它收起
		for (int i = 0; i < 2 && !row.isOpen(); i++) {
			drag(list, row.getWidth() - 10, row.getTop() + row.getHeight() / 2f, -row.getWidth() / 2f, 0);
		}
		return row.getMenuView();
	}

	/** Pulls the refresh layout down (from the start) or up (from the end), scrolling there first. */
	static void pull(View refreshLayout, boolean down) {
		PullToRefreshBase<?> layout = (PullToRefreshBase<?>) refreshLayout;
		if (layout.getRefreshableView() instanceof ScrollView) {
			ScrollView inner = (ScrollView) layout.getRefreshableView();
			inner.scrollTo(0, down ? 0 : inner.getChildAt(0).getHeight());
		}
		float h = layout.getHeight();
		// the release that starts a refresh shows at once; a quick answer may end it within the
		// idle, and another drag would then send the request again
		boolean started = false;
		for (int i = 0; i < 5 && !started; i++) {
			stroke(layout, layout.getWidth() / 2f, down ? h / 4 : h * 3 / 4, 0, down ? h / 2 : -h / 2);
			started = layout.isRefreshing();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		}
	}
}
