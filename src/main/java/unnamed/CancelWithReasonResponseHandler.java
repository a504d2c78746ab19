/*
 * Handles the server's reply to cancelling a sign-up. The body is parsed as JSON, and its boolean
 * "result" chooses between a failure toast and, on success, lowering the stored activity count by
 * one, a success toast and closing the activity.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.ExitActivityReasonActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CancelWithReasonResponseHandler extends AsyncHttpResponseHandler {
	final ExitActivityReasonActivity activity;
	
	public CancelWithReasonResponseHandler(ExitActivityReasonActivity activity) {
		super();
		this.activity = activity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Any exception here, such as a null body or a missing "result" key, is caught and ends
		// handling with no toast.
		try {
			String s = new String(responseBody, "UTF-8");
			JSONObject js;
			js = new JSONObject(s);
			boolean result = js.getBoolean("result");
			if (!result) {
				Toast.makeText(activity,
						"取消报名失败", Toast.LENGTH_SHORT).show();
			} else {
				// The count is stored as text, so "3" becomes "2"; a non-numeric value throws and
				// is caught below.
				int num = Integer.parseInt(AppUtils
						.getActivityTimes(activity
								.getApplicationContext()));
				AppUtils.setActivityTimes(
						activity.getApplicationContext(),
						(num - 1) + "");
				Toast.makeText(activity,
						"取消报名成功", Toast.LENGTH_SHORT).show();
				activity.finish();
				
			}
		} catch (Exception e) {
		}
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Every HTTP or network failure gets this same generic toast.
		Toast.makeText(activity, "服务器忙，请稍后再试",
				Toast.LENGTH_SHORT).show();
		
	}
}
