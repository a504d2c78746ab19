/*
 * Click handler that closes the held ArticleManager activity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.ArticleManager;

/**
 * 文章返回监听器
 */
public class ArticleBackListener implements View.OnClickListener {
    final ArticleManager manager;

    public ArticleBackListener(ArticleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.finish();
    }
}
