/*
 * Outer list adapter that always reports a single row, whose view hosts a swipe-menu list. The
 * constructor creates the inner ItemListAdapter and stores it on ArticleManager through setTask.
 * getView inflates or reuses the listview_base layout. When the stored adapter exists and items is
 * non-empty, it attaches that adapter and the edit/delete menu creator to the inner list. New
 * click, swipe and menu listeners are attached on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baoyz.swipemenulistview.MySwipeMenuListView;
import com.selmeria.associationorientation.ArticleManager;
import com.selmeria.associationorientation.R;

import java.util.List;

/**
 * 文章列表适配器
 */
public class ArticleListAdapter extends BaseAdapter {
    final ArticleManager activity;

    /**
     * Shared across getView calls, so after each call it points at the holder of the most recently
     * bound view.
     */
    private ArticleViewHolder holder = null;
    Context context = null;
    List items = null;
    SwipeMenuCreator menuCreator;

    public ArticleListAdapter(ArticleManager activity, Context context, List items) {
        this.activity = activity;
        menuCreator = new ArticleMenuCreator(this);
        this.items = null;
        this.context = context;
        this.items = items;
        ArticleManager.setTask(activity, new ItemListAdapter(context, items));
    }

    public int getCount() {
        return 1;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_base, null);
            holder = new ArticleViewHolder(this);
            holder.listView = (MySwipeMenuListView) convertView.findViewById(R.id.swipemenu_listview);
            convertView.setTag(holder);

        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        // With no items, a freshly inflated inner list gets neither an adapter nor a menu creator;
        // a reused one keeps what it had.
        if (ArticleManager.getTask(activity) != null && items.size() > 0) {
            holder.listView.setAdapter(ArticleManager.getTask(activity));
            holder.listView.setMenuCreator(menuCreator);

        }

        holder.listView.setOnMenuItemClickListener(new ArticleMenuItemClickListener(this));

        holder.listView.setOnSwipeListener(new ArticleSwipeListener(this));
        holder.listView.setOnItemClickListener(new ArticleItemClickListener(this));

        return convertView;
    }
}
