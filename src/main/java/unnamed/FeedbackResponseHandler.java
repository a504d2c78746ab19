/*
 * Handles the server reply to a feedback submission. Both paths first dismiss the shared progress
 * dialog. A JSON body with result true shows its message, clears the draft and closes the feedback
 * screen. Result false shows the message and leaves the screen open, so the user can retry.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.IdealActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class FeedbackResponseHandler extends AsyncHttpResponseHandler
{

	final IdealActivity activity;

	public FeedbackResponseHandler(IdealActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(int state, Header[] headers, byte[] responseBody, Throwable error)
	{
		AppUtils.dismissProgressDialog();
		Toast.makeText(activity.getApplicationContext(), "服务器正忙,提交失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int state, Header[] headers, byte[] responseBody)
	{
		AppUtils.dismissProgressDialog();
		String str;
		try {
			// Decoded as UTF-8 before JSON parsing; a missing "result" or "message" key throws and
			// falls into the catch.
			str = new String(responseBody, "UTF-8");
			Log.i("ss", str);
			JSONObject obj = new JSONObject(str);
			boolean result = obj.getBoolean("result");
			// clearDraft runs before finish, so the draft is removed only once the server accepts
			// the submission.
			if (result) {
				Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
				activity.clearDraft();
				activity.finish();
			} else {
				Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {

			e.printStackTrace();
			// A body that cannot be decoded or parsed is treated as a failed request, which shows
			// the busy-server toast.
			onFailure(state, headers, responseBody, e);
		}
	}

}
