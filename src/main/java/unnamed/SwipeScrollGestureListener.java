/*
 * Gesture listener for MySwipeMenuListView that sorts scrolls by direction. When the vertical
 * distance is at least the horizontal one it returns true; otherwise it turns off parent scrolling
 * through setParentScrollAble and returns false.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.MySwipeMenuListView;

public class SwipeScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MySwipeMenuListView view;

	public SwipeScrollGestureListener(MySwipeMenuListView view) {
		this.view = view;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float disX,
			float disY) {
		Log.w("MyLog", "onScroll");
		// mostly vertical movement is reported as handled; horizontal movement disables parent scrolling
		if (Math.abs(disY) >= Math.abs(disX)) {
			return true;
		} else {
			MySwipeMenuListView.setParentScrollAble(view, false);
			return false;
		}
	}
}
