/*
 * Handles the reply to a join request for an ActivityDetailActivity. A false result toasts the
 * server message. Otherwise the state field picks the follow-up: 1 asks for confirmation in a
 * dialog, and 2 toasts the message. State 3 toasts it, counts one more sign-up and reloads the
 * detail. Any other state does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.selmeria.associationorientation.ActivityDetailActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class JoinActivityResponseHandler extends AsyncHttpResponseHandler {
	final ActivityDetailActivity activity;
	
	public JoinActivityResponseHandler(final ActivityDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		Toast.makeText(activity,"服务器忙，请稍后再试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		// Any exception, including a missing key or bad JSON, shows the busy message as a failure does.
		try {
			String result = new String(response, "UTF-8");
			JSONObject jsonObject2 = new JSONObject(result);
			boolean bo = jsonObject2.getBoolean("result");
			if (!bo) {
				Toast.makeText(activity, jsonObject2.optString("message"), Toast.LENGTH_LONG).show();
			}else{
				switch(jsonObject2.getInt("state")){
				case 1:
					// Confirm passes the same JSON to JoinConfirmDialogListener so it can forward
					// the message; cancel uses JoinCancelDialogListener, whose click adds nothing.
					new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage(jsonObject2.optString("message"))
					.setPositiveButton("确定", new JoinConfirmDialogListener(this, jsonObject2))
					.setNegativeButton("取消", new JoinCancelDialogListener(this)).show();
					break;
				case 2:
					Toast.makeText(activity,jsonObject2.optString("message"), Toast.LENGTH_SHORT).show();;
					break;
				case 3:
					Toast.makeText(activity, jsonObject2.optString("message"),Toast.LENGTH_SHORT).show();
					//报名次数加一并刷新详情
					int activityTimes = Integer.parseInt(AppUtils.getActivityTimes(activity.getApplicationContext()));
					AppUtils.setActivityTimes(activity.getApplicationContext(), "" + (activityTimes + 1));
					ActivityDetailActivity.triggerLoadDetail(activity);
					break;
				}
			}
		} catch (Exception e) {
			onFailure(statusCode, headers, response, e);
		}
	}


}
