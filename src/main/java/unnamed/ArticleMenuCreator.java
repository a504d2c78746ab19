/*
 * Builds two swipe actions for each article row: an edit item at index 0 and a delete item at
 * index 1. Each is 80 dp wide, converted to pixels through ArticleManager.dpToPx.
 * ArticleMenuItemClickListener relies on this order to map index 0 to editing and index 1 to
 * removal.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.selmeria.associationorientation.ArticleManager;
import com.selmeria.associationorientation.R;

/**
 * 文章菜单创建器
 */
class ArticleMenuCreator implements SwipeMenuCreator {
    final ArticleListAdapter adapter;

    ArticleMenuCreator(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void create(SwipeMenu config) {
        SwipeMenuItem editItem = new SwipeMenuItem(adapter.context);
        editItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                0xCE)));
        editItem.setWidth(ArticleManager.dpToPx(adapter.activity, 80));
        editItem.setIconRes(R.drawable.bj);
        // Label color and size are set only on the edit item; the delete item carries just an icon
        // and a background.
        editItem.setLabelColor(18);
        editItem.setLabelSize(-1);
        config.addMenuItem(editItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(adapter.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        deleteItem.setWidth(ArticleManager.dpToPx(adapter.activity, 80));
        deleteItem.setIconRes(R.drawable.photo_delete);
        config.addMenuItem(deleteItem);
    }
}
