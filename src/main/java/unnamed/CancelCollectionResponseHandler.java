/*
 * Handles the server reply to a remove-from-favourites request on the collection screen. A network
 * failure or a false "result" shows a toast. A true one shows a success toast and reloads page one
 * with the current category filter.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.MyCollectionActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CancelCollectionResponseHandler extends AsyncHttpResponseHandler{

	private final MyCollectionActivity activity;

	public CancelCollectionResponseHandler(MyCollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The reply must be JSON with a boolean "result". If decoding or parsing throws, the
			// catch below takes it and no toast is shown.
			String rspStr = new String(responseBody, "UTF-8");
			final JSONObject resultJo = new JSONObject(rspStr);
			final boolean result = resultJo.getBoolean("result");
			if(!result)
			{
				Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
			}else
			{
				Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
				activity.loadCollections(1, true, MyCollectionActivity.getCategoryType(activity));
			}
		} catch (Exception e) {
			// 解析数据错误
		}
	}

}
