/*
 * Replacement for the swipe-menu list library's menu view (com.baoyz.swipemenulistview, not
 * served by any registry): one row of menu items built from a SwipeMenu, each item
 * a SwipeMenuItem (background, width, icon, label); a tap reports the item's index.
 */
package com.baoyz.swipemenulistview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.SwipeMenu;
import unnamed.SwipeMenuItem;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	public interface OnSwipeItemClickListener {
		void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index);
	}

	private final SwipeMenu menu;
	private SwipeMenuLayout layout;
	private OnSwipeItemClickListener onItemClickListener;
	private int position;

	public SwipeMenuView(SwipeMenu menu) {
		super(menu.getContext());
		this.menu = menu;
		setOrientation(HORIZONTAL);
		List items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			addItem((SwipeMenuItem) items.get(i));
		}
	}

	private void addItem(SwipeMenuItem item) {
		LinearLayout itemView = new LinearLayout(getContext());
		itemView.setOrientation(VERTICAL);
		itemView.setGravity(Gravity.CENTER);
		itemView.setBackground(item.getBackground());
		itemView.setOnClickListener(this);
		addView(itemView, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
		if (item.getIcon() != null) {
			ImageView icon = new ImageView(getContext());
			icon.setImageDrawable(item.getIcon());
			itemView.addView(icon);
		}
		if (!TextUtils.isEmpty(item.getLabel())) {
			TextView label = new TextView(getContext());
			label.setText(item.getLabel());
			label.setGravity(Gravity.CENTER);
			// A size of zero or less or a color of 0 is skipped here, leaving the TextView
			// default; the library's menu view applies the item's size and color unconditionally.
			if (item.getLabelSize() > 0) label.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getLabelSize());
			if (item.getLabelColor() != 0) label.setTextColor(item.getLabelColor());
			itemView.addView(label);
		}
	}

	@Override
	public void onClick(View v) {
		if (onItemClickListener != null && layout != null && layout.isOpen()) {
			onItemClickListener.onMenuItemClick(this, menu, indexOfChild(v));
		}
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setLayout(SwipeMenuLayout layout) {
		this.layout = layout;
	}

	public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
		onItemClickListener = listener;
	}
}
