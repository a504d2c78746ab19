/*
 * Swipe listener attached to the inner article list; both callbacks are empty, so swipes trigger
 * no extra work.
 */
package unnamed;

/**
 * 文章滑动监听器
 */
class ArticleSwipeListener implements OnSwipeListener {
    final ArticleListAdapter adapter;

    ArticleSwipeListener(ArticleListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onSwipeEnd(int viewPosition) {

    }

    @Override
    public void onSwipeStart(int viewPosition) {

    }
}
