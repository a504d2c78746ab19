/*
 * Holder cached as the tag of the outer row view, so that getView can reuse its inner swipe-menu
 * list.
 */
package unnamed;

import com.baoyz.swipemenulistview.MySwipeMenuListView;

class ArticleViewHolder {

    MySwipeMenuListView listView;
    final ArticleListAdapter adapter;

    ArticleViewHolder(ArticleListAdapter adapter) {
        this.adapter = adapter;

    }
}
