/*
 * Row click handler for the article list. It reads the tapped ActivityInfo from the adapter's
 * items and builds a page address from the hosting activity's community_id extra and the item's
 * title. It then opens that address in WebViewActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmeria.associationorientation.WebViewActivity;

/**
 * 文章条目单击监听器
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleListAdapter adapter;

    ArticleItemClickListener(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityInfo article = (ActivityInfo) adapter.items.get(i);
        String article_id = article.getTitle();
        String community_id = adapter.activity.getIntent().getStringExtra("community_id");
        Intent webViewIntent = new Intent(adapter.activity, WebViewActivity.class);
        // The address ends with the community id and then the item title as path segments, and is
        // passed as the url extra.
        webViewIntent.putExtra("url", "http://portal.example/ionic_app/www/#/clubSpaceDetails/2/" + community_id + "/" + article_id);
        adapter.activity.startActivity(webViewIntent);
    }
}
