/*
 * Dispatches swipe-menu taps on article rows. Index 0 opens Editarticle with the row's title as
 * the article_id extra, index 1 asks ArticleManager.removeArticle to delete the row at that
 * position, and any other index does nothing.
 */
package unnamed;

import android.content.Intent;

import com.selmeria.associationorientation.ArticleManager;
import com.selmeria.associationorientation.Editarticle;

/**
 * 文章菜单单击监听器
 */
class ArticleMenuItemClickListener implements OnMenuItemClickListener {
    final ArticleListAdapter adapter;

    ArticleMenuItemClickListener(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemAction(int itemPosition, SwipeMenu config, int index) {
        // The row is cast to ActivityInfo before the switch, but only the edit action reads from
        // it.
        ActivityInfo article = (ActivityInfo) adapter.items.get(itemPosition);
        switch (index) {
            case 0:
                Intent editarticle_intent = new Intent(adapter.context, Editarticle.class);
                editarticle_intent.putExtra("article_id", article.getTitle());
                adapter.context.startActivity(editarticle_intent);
                break;
            case 1:
                ArticleManager.removeArticle(adapter.activity, itemPosition);//移除列表项
                break;
        }
    }
}
