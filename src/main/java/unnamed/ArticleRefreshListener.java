/*
 * Pull-to-refresh callback for the article list. It stamps the header with the current time and,
 * when the list view's indicator is shown, asks ArticleManager to fetch the next batch in
 * appending mode.
 */
package unnamed;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeria.associationorientation.ArticleManager;

/**
 * 文章刷新监听器
 */
public class ArticleRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ArticleManager manager;

    public ArticleRefreshListener(ArticleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The label is the current date and time in abbreviated form, formatted for the device
        // locale.
        String label = DateUtils.formatDateTime(manager.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        // Fetches only when getShowIndicator() holds on the list view, and appending is set to true before the
        // fetch starts.
        if (ArticleManager.getListView(manager).getShowIndicator()) {
            ArticleManager.setAppending(manager,true);
            ArticleManager.fetchArticles(manager);
        }
    }
}
