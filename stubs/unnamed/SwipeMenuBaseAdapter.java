/*
 * Replacement for the swipe-menu list library's wrapping adapter (com.baoyz.swipemenulistview,
 * not served by any registry): wraps each row of the given adapter in a SwipeMenuLayout whose menu
 * (a SwipeMenu of that row's view type) is filled by createMenu; everything else is delegated.
 * unnamed.SwipeMenuListAdapter overrides createMenu and onMenuItemClick.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.baoyz.swipemenulistview.SwipeMenuView;

public class SwipeMenuBaseAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

	private final Context context;
	private final ListAdapter adapter;

	public SwipeMenuBaseAdapter(Context context, ListAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}

	/** 为一行填充菜单项, menu.getType() 是该行的 view type */
	public void createMenu(SwipeMenu menu) {
	}

	@Override
	public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
		if (layout != null) {
			layout.closeMenu();
			// The library's adapter keeps the old layout and ignores the view the inner adapter
			// returns; this stub wraps that view anew when it differs.
			View content = adapter.getView(position, layout.getContentView(), parent);
			// 内层adapter没有复用旧视图时重新包一层
			if (content != layout.getContentView()) layout = wrap(position, content);
		} else {
			// Unlike the library's adapter, parent is never cast to the swipe list view, so any
			// ListView can host these rows.
			layout = wrap(position, adapter.getView(position, null, parent));
		}
		layout.setPosition(position);
		return layout;
	}

	private SwipeMenuLayout wrap(int position, View content) {
		SwipeMenu menu = new SwipeMenu(context);
		menu.setType(adapter.getItemViewType(position));
		createMenu(menu);
		SwipeMenuView menuView = new SwipeMenuView(menu);
		menuView.setOnSwipeItemClickListener(this);
		return new SwipeMenuLayout(content, menuView);
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
