/*
 * Handles the server reply to an article delete request. When the JSON reply's result is true, it
 * drops the row at the given position from the manager's item list, refreshes the list adapter and
 * toasts the server message.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ArticleManager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 文章删除响应处理器
 */
public class ArticleDeleteResponseHandler extends AsyncHttpResponseHandler {
    final ArticleManager manager;

    /**
     * Index into ArticleManager's item list, captured when the delete was issued. Removal uses
     * this index, so the list must not shift before the reply arrives.
     */
    private final int position;
    public ArticleDeleteResponseHandler(ArticleManager manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody, "UTF-8");
            Log.i("ss", str);
            JSONObject object = new JSONObject(str);
            boolean result = object.getBoolean("result");
            if(result){
                ArticleManager.getItems(manager).remove(position);
                ArticleManager.getTask(manager).notifyDataSetChanged();
                Toast.makeText(manager,object.getString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {

    }
}
