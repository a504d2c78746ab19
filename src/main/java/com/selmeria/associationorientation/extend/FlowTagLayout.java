/*
 * ViewGroup that creates one child view per adapter item and places the children left to right,
 * starting a new line when the next one does not fit. reloadData rebuilds the children and
 * checkedTagArray whenever setAdapter runs, and it is also reachable through the static reloadData
 * accessor. Each child's FlowTagClickListener receives this layout, the tag index and the shared
 * selectedItems list. Call setTagCheckedMode and setOnTagSelectListener before setAdapter, because
 * setAdapter rebuilds at once and reads both.
 */
package com.selmeria.associationorientation.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlowTagClickListener;
import unnamed.FlowTagDataObserver;
import unnamed.OnTagClickListener;
import unnamed.OnTagSelectedListener;
import unnamed.TagAdapter;

/**
 * 流式标签布局: 标签从左到右排列, 一行放不下就换行.
 * 选择模式 0 点击, 1 单选, 2 多选; 点击处理见 FlowTagClickListener.
 */
public class FlowTagLayout extends ViewGroup {

	public OnTagClickListener onTagClickListener;
	public OnTagSelectedListener onTagSelectedListener;
	public ListAdapter adapter;

	private FlowTagDataObserver dataObserver;
	/**
	 * In mode 0, reloadData marks no tag as checked and skips the selection callback.
	 */
	private int tagCheckMode = 0;
	// 每个标签是否被选中, 以标签下标为键
	private final SparseBooleanArray checkedTagArray = new SparseBooleanArray();

	public FlowTagLayout(Context context) {
		super(context);
	}

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static int getTagCheckMode(FlowTagLayout layout) {
		return layout.tagCheckMode;
	}

	public static SparseBooleanArray getCheckedTagArray(FlowTagLayout layout) {
		return layout.checkedTagArray;
	}

	public static void reloadData(FlowTagLayout layout) {
		layout.reloadData();
	}

	public void setTagCheckedMode(int mode) {
		tagCheckMode = mode;
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first, so its data changes no longer reach this layout.
		if (this.adapter != null && dataObserver != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataObserver = new FlowTagDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		// Runs even when the adapter is null, which simply leaves the layout empty.
		reloadData();
	}

	public ListAdapter getTagAdapter() {
		return adapter;
	}

	public void setOnTagSelectListener(OnTagSelectedListener listener) {
		onTagSelectedListener = listener;
	}

	/** 按adapter重建全部标签, TagAdapter.getSelectedItems()里的下标预先选中并通知监听器 */
	private void reloadData() {
		removeAllViews();
		checkedTagArray.clear();
		if (adapter == null) {
			return;
		}
		// Only a TagAdapter supplies preselected indices, which are matched as Integer objects;
		// any other adapter starts with nothing selected.
		List selectedItems = adapter instanceof TagAdapter ? ((TagAdapter) adapter).getSelectedItems() : null;
		if (selectedItems == null) {
			selectedItems = new ArrayList();
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView means a new view is created for every item on every rebuild.
			View view = adapter.getView(i, null, this);
			boolean checked = tagCheckMode != 0 && selectedItems.contains(Integer.valueOf(i));
			checkedTagArray.put(i, checked);
			view.setSelected(checked);
			addView(view);
			// Every tag's listener shares this one selectedItems list.
			view.setOnClickListener(new FlowTagClickListener(this, view, i, selectedItems));
		}
		// 预选的标签也通知监听器, 不点标签直接保存时不会丢掉它们
		if (tagCheckMode != 0 && onTagSelectedListener != null && !selectedItems.isEmpty() && getChildCount() > 0) {
			onTagSelectedListener.onTagSelected(this, selectedItems);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an unspecified width the line limit is never reached, so every tag stays on one
		// line.
		int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();
		int lineWidth = 0, lineHeight = 0, widest = 0, totalHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// measureChildWithMargins needs MarginLayoutParams; the generate and check overrides
			// below make sure children have them.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The lineWidth > 0 check places a tag wider than the line on its own line instead of
			// leaving an empty line before it. For example, with a 300 px limit, tags of 120, 120
			// and 100 wrap at the third because 240 + 100 > 300.
			if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
				// 换行
				widest = Math.max(widest, lineWidth);
				totalHeight += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		widest = Math.max(widest, lineWidth);
		totalHeight += lineHeight;
		// An exact width is kept as given; otherwise the widest line plus padding is resolved
		// against the spec.
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Right edge in the layout's own coordinates, so the left padding is the start of every
		// line.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// Uses the same wrap rule as onMeasure, so children are placed on the lines that were
			// measured.
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			int left = x + lp.leftMargin;
			int top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// Any other params are converted by generateLayoutParams(LayoutParams), keeping the
		// MarginLayoutParams cast in onMeasure and onLayout valid.
		return p instanceof MarginLayoutParams;
	}
}
