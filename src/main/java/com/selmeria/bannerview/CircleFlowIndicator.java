/*
 * Draws one circle per real page of the attached ViewFlow, centred in its content area, and sizes
 * itself to fit that row. The page count is read from the ViewFlow at measure and draw time. The
 * highlighted index is the value ViewFlow last passed to onSwitched.
 */
package com.selmeria.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 的小圆点指示器: 每个真实页一个圆点, 当前页的圆点用高亮颜色; 翻页时由 ViewFlow 通知.
 */
public class CircleFlowIndicator extends View {

	private static final int ACTIVE_COLOR = 0xFFFFFFFF;
	private static final int INACTIVE_COLOR = 0x66FFFFFF;

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float separation;	// 相邻圆心的距离
	private ViewFlow viewFlow;
	private int current;
	/**
	 * Holds -1 until the first onMeasure, so the first switch always asks for layout.
	 */
	private int measuredCount = -1;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		// Radius 4 dp plus a 6 dp gap: at density 2 the centres are 8 + 8 + 12 = 28 px apart.
		separation = 2 * radius + 6 * density;
		activePaint.setColor(ACTIVE_COLOR);
		inactivePaint.setColor(INACTIVE_COLOR);
	}

	void setViewFlow(ViewFlow flow) {
		viewFlow = flow;
		requestLayout();
		invalidate();
	}

	/** 翻到真实下标为 position 的页 */
	void onSwitched(int position) {
		current = position;
		// Only a change in page count changes the size, so other switches just redraw.
		if (getCount() != measuredCount) {
			requestLayout();
		}
		invalidate();
	}

	private int getCount() {
		return viewFlow == null ? 0 : viewFlow.getViewsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		measuredCount = count;
		// Width runs from the first circle's edge to the last one's: 5 pages at density 2 give 4 *
		// 28 + 16 = 128 px, plus padding.
		int width = (int) Math.ceil(count == 0 ? 0 : (count - 1) * separation + 2 * radius)
				+ getPaddingLeft() + getPaddingRight();
		int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		// Centre of the first circle, with the whole row centred inside the padding.
		float left = getPaddingLeft() + (contentWidth - ((count - 1) * separation + 2 * radius)) / 2 + radius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * separation, cy, radius, i == current ? activePaint : inactivePaint);
		}
	}
}
