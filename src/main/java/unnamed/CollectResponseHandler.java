/*
 * Handles the reply to an add-to-collection request for an ActivityDetailActivity. A true result
 * toasts success and sets the collect state to 1. A false result toasts failure, and a parse error
 * is only printed.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CollectResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailActivity activity;

	public CollectResponseHandler(final ActivityDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
		Toast.makeText(activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			String result = new String(response, "UTF-8");
			JSONObject jsonObject2 = new JSONObject(result);
			Log.i("result", jsonObject2.toString());
			// getBoolean throws when result is missing or not a boolean, which lands in the catch
			// below.
			boolean bo = jsonObject2.getBoolean("result");
			if (!bo) {
				Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity,"收藏成功",Toast.LENGTH_SHORT).show();
				//收藏之后，页面索引设置为1，表示该页面已经发生过收藏，不需要重复调用收藏；设置为0，该页面没有发生过收藏，需要进行收藏。
				ActivityDetailActivity.setCollectState(activity,1);
				
			}
		} catch (Exception e) {
			// The stored collect state keeps its previous value in this case.
			e.printStackTrace();
		}
	}
}
