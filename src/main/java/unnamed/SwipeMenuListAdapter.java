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
		if (SwipeMenuListView.a(menuListView) != null) {
			SwipeMenuListView.a(menuListView).onResult(menu);
		}
	}

	@Override
	public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu,
                                int index) {
		if (SwipeMenuListView.b(menuListView) != null) {
			SwipeMenuListView.b(menuListView).onItemAction(view.getPosition(),
					menu, index);
		}
		if (SwipeMenuListView.c(menuListView) != null) {
			SwipeMenuListView.c(menuListView).b();
		}
	}

}
