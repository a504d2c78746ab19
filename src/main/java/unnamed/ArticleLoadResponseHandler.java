/*
 * Handles a page of articles from the server for ArticleManager. It dismisses the progress dialog
 * and closes any pull-to-refresh in progress. On a true result it stores the FLAG more-pages
 * marker, hands the list array to parseArticles and advances the page number. A false result
 * toasts the server message, and a transport failure toasts a busy message. The page number moves
 * forward only after parseArticles returns, so a reply that fails to parse leaves the next request
 * on the same page.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ArticleManager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章加载完成响应处理器
 */
public class ArticleLoadResponseHandler extends AsyncHttpResponseHandler {
    final ArticleManager manager;

    public ArticleLoadResponseHandler(ArticleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            AppUtils.dismissProgressDialog();
            // When isRefreshing() holds, onRefreshComplete() is called. If no more pages remain, a toast is shown and the
            // reply is not parsed.
            if (ArticleManager.getListView(manager).isRefreshing()) {
                ArticleManager.getListView(manager).onRefreshComplete();
                if (!ArticleManager.getHasMore(manager)) {
                    Toast.makeText(manager, "没有更多了", Toast.LENGTH_LONG).show();
                    return;
                }

            }
            String str = new String(responseBody, "UTF-8");
            Log.i("ss", str);
            JSONObject object = new JSONObject(str);
            boolean result = object.getBoolean("result");
            if (result) {
                JSONObject joList = object.getJSONObject("data");
                // FLAG is read from the data object, while the rows come from the top-level list
                // array. The stored flag gates the early return on the next refresh.
                ArticleManager.setHasMore(manager,joList.getBoolean("FLAG"));
                JSONArray items = object.getJSONArray("list");
                ArticleManager.parseArticles(manager,items);
                ArticleManager.setPageNo(manager,ArticleManager.getPageNo(manager)+1);
            } else {
                Toast.makeText(manager, object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
           e.printStackTrace();
        } finally {
            // The finally block repeats the isRefreshing() and onRefreshComplete() check, so early returns and exceptions
            // reach it too.
            if (ArticleManager.getListView(manager).isRefreshing()) {
                ArticleManager.getListView(manager).onRefreshComplete();
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Same dialog and refresh cleanup as the success path, followed by a fixed busy toast.
        AppUtils.dismissProgressDialog();
        if (ArticleManager.getListView(manager).isRefreshing()) {
            ArticleManager.getListView(manager).onRefreshComplete();
        }
        Toast.makeText(manager, "服务器正忙,请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
