/*
 * Extends SwipeMenuListView so that each touch event is also passed to a GestureDetector driven by
 * a SwipeScrollGestureListener. Callers can also switch whether the parent view may intercept this
 * list's touches.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.SwipeScrollGestureListener;

/**
 * 把触摸事件交给手势检测器处理的SwipeMenuListView,并可以控制父控件是否拦截触摸事件.
 */
public class MySwipeMenuListView extends SwipeMenuListView {

	/**
	 * The listener gets this view in its constructor. It is built in a field initializer, which
	 * runs before every constructor body, so it already exists when each constructor hands it to
	 * the GestureDetector.
	 */
	private GestureDetector.OnGestureListener gestureListener = new SwipeScrollGestureListener(this);
	private GestureDetector gestureDetector;
	
	public MySwipeMenuListView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, gestureListener);
	}

	public MySwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, gestureListener);
	}

	public MySwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, gestureListener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This log call is the only place the detector receives events, so deleting the log line
		// stops gesture detection entirely. The detector's result is only logged; the value
		// returned comes from super.
		Log.w("MyLog", "-- " + gestureDetector.onTouchEvent(ev) + " --");
		return super.onTouchEvent(ev);
	}

	//强制设置父控件的能否滚动标志位
	public static void setParentScrollAble(MySwipeMenuListView mySwipeMenuListView, boolean flag){
		// The static entry point forwards to the private instance method, so outside classes can
		// toggle parent interception given only the view.
		mySwipeMenuListView.setParentScrollAble(flag);
	}
	
	private void setParentScrollAble(boolean flag) {
		 android.util.Log.w("MyLog", "setParentScrollAble -- " + flag);
		 // The flag is inverted: true clears the disallow request so the parent may intercept
		 // again, and false stops the parent from intercepting. getParent() is null until the view
		 // is attached.
		 getParent().requestDisallowInterceptTouchEvent(!flag);  
	}
	
}
