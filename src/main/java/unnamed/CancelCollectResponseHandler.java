/*
 * Handles the reply to a remove-from-collection request. A true result toasts success and sets the
 * activity's collect state to 0, so the next toggle collects again. A false result only toasts
 * failure.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CancelCollectResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailActivity activity;

	public CancelCollectResponseHandler(final ActivityDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		Toast.makeText(activity,"服务器忙，请稍后再试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			String result = new String(response, "UTF-8");
			JSONObject jsonObject2 = new JSONObject(result);
			Log.i("result", jsonObject2.toString());
			boolean bo = jsonObject2.getBoolean("result");
			if (!bo) {
				Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity,"取消收藏成功",Toast.LENGTH_SHORT).show();
				// The icon was already swapped by CollectToggleListener; only the stored state
				// waits for the server's confirmation.
				ActivityDetailActivity.setCollectState(activity,0);
			}
		} catch (Exception e) {
			// Decoding or JSON errors are only printed, with no toast and no state change.
			e.printStackTrace();
		}
	}


}
