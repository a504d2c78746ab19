/*
 * Click handler that opens the Editarticle screen, using the held ArticleManager activity as the
 * intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmeria.associationorientation.ArticleManager;
import com.selmeria.associationorientation.Editarticle;

/**
 * 文章添加监听器
 */
public class ArticleAddListener implements View.OnClickListener {
    final ArticleManager manager;

    public ArticleAddListener(ArticleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // No extras are added here, unlike the swipe-menu edit action, which passes an article_id.
        Intent editarticle_intent = new Intent(manager, Editarticle.class);
        manager.startActivity(editarticle_intent);

    }
}
