/*
 * Reports the outcome of an apply request for an ActivityDetailActivity as a toast: the server
 * message when result is false, a success text otherwise.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class ApplyActivityResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailActivity activity;
	
	public ApplyActivityResponseHandler(final ActivityDetailActivity activity){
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
			JSONObject jsonObject = new JSONObject(result);
			boolean bo = jsonObject.getBoolean("result");
			if (!bo) {
				Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity, "申请成功", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A body that is not UTF-8 JSON with a boolean result is routed to onFailure, so the
			// user sees the busy message.
			onFailure(statusCode, headers, response, e);
		}
	}
}
