/*
 * Connects the swipe-menu base adapter to its SwipeMenuListView. Menus are built by the view's
 * menu creator and item clicks go to the view's item listener. Both are read through static
 * accessors and skipped when unset.
 */
package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuView;

/**
 * Swipe listview adapter
 * 
 */
public  class SwipeMenuListAdapter extends SwipeMenuBaseAdapter {

	final SwipeMenuListView menuListView;
	public SwipeMenuListAdapter(SwipeMenuListView menuListViewIn, Context context,
								ListAdapter adapter) {
		super(context, adapter);
		menuListView = menuListViewIn;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		if (SwipeMenuListView.getMenuCreator(menuListView) != null) {
			SwipeMenuListView.getMenuCreator(menuListView).create(menu);
		}
	}

	@Override
	public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu,
                                int index) {
		if (SwipeMenuListView.getOnMenuItemClickListener(menuListView) != null) {
			SwipeMenuListView.getOnMenuItemClickListener(menuListView).onItemAction(view.getPosition(),
					menu, index);
		}
		// After the click is reported, the open menu on the touched row is closed with animation.
		if (SwipeMenuListView.getTouchView(menuListView) != null) {
			SwipeMenuListView.getTouchView(menuListView).smoothCloseMenu();
		}
	}

}
