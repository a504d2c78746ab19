/*
 * Handles the server reply after an activity is submitted. The progress dialog is dismissed on
 * every outcome; a true result closes the screen and bumps a stored activity counter, a false
 * result shows the server's message, and a failed or unreadable reply shows a busy toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CreateActivityTextResponseHandler extends AsyncHttpResponseHandler{
	final CreateActivityConfirmListener owner;
	
	CreateActivityTextResponseHandler(CreateActivityConfirmListener confirm) {
		owner = confirm;
	}
	
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		AppUtils.dismissProgressDialog();
		Toast.makeText(owner.activity.getApplicationContext(),
				"服务器正忙,提交失败", Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] data) {
		AppUtils.dismissProgressDialog();
		try {
			String s = new String(data, "UTF-8");
			Log.i("ss", s);
			JSONObject js;
			js = new JSONObject(s);
			boolean result = js.getBoolean("result");
			if (result) {
				Toast.makeText(owner.activity, "活动创建成功",
						Toast.LENGTH_SHORT).show();
				// The counter is kept as a string, so "4" is parsed to 4 and saved back as "5"; a
				// non-numeric value throws into the catch below.
				int num = Integer.parseInt(AppUtils.getActivityTimes(owner.activity
						.getApplicationContext()));
				AppUtils.setActivityTimes(owner.activity.getApplicationContext(),
						(num + 1) + "");
				owner.activity.finish();
			} else {
				Toast.makeText(owner.activity, js.getString("message"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Parse and JSON errors are routed to onFailure, so the user sees the same busy-server
			// toast.
			onFailure(statusCode, headers, data, e);
		}
	}

}
