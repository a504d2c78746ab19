/*
 * Handles the send request's reply: a true result toasts success and closes the message screen, a
 * false one toasts failure, and a network failure shows a busy-server toast.
 */
package unnamed;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class SendResponseHandler extends AsyncHttpResponseHandler {

	final SendClickListener parent;
	
	SendResponseHandler(SendClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Toast.makeText(parent.activity, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			String message = new String(response, "UTF-8");
			JSONObject object = new JSONObject(message);
			// If the body is not JSON or lacks a boolean result, the exception is caught and
			// nothing is shown.
			boolean result = object.getBoolean("result");

			if (result) {
				Toast.makeText(parent.activity, "消息发送成功", Toast.LENGTH_SHORT).show();
				parent.activity.finish();
			} else {
				Toast.makeText(parent.activity, "消息发送失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
		
	}

}
