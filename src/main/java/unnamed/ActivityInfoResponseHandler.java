/*
 * Handles the reply to a participant-list request for a ParticipantsFragment. It first ends the
 * owner's loading dialog and pull-to-refresh. On a true "result" it fills the count label and
 * passes the "list" array to appendParticipants; otherwise it toasts the server message. Any
 * exception while decoding or parsing is routed into onFailure, which clears the same UI state and
 * shows a generic busy toast if the fragment still has an activity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class ActivityInfoResponseHandler extends AsyncHttpResponseHandler {
	
	final ParticipantsFragment owner;

	ActivityInfoResponseHandler(ParticipantsFragment ownerIn) {
		owner = ownerIn;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try
		{
			// Both indicators are cleared before parsing, so they stop even when the body turns
			// out to be unusable.
			if (owner.loadingDialog.isShowing())
				owner.loadingDialog.dismiss();
			if (owner.participantList.isRefreshing())
				owner.participantList.onRefreshComplete();
			JSONObject JSResponse;
			String responseStr = new String(responseBody, "UTF-8");
			Log.d("activity", responseStr);
			JSResponse = new JSONObject(responseStr);
			if (JSResponse.getBoolean("result"))
			{
				owner.totalCount = JSResponse.optString("activity_participants");
				owner.signedUpCount=JSResponse.optString("sign_peoles");
				// The label reads signed-up over total, e.g. 12 signed up of 30 shows "12/30".
				owner.countText.setText(owner.signedUpCount + "/" + owner.totalCount);// 活动参与人
				JSONArray jsInfo = JSResponse.optJSONArray("list");
				Log.d("array", jsInfo.toString());
				owner.appendParticipants(jsInfo);
			}
			else
				Toast.makeText(owner.getActivity(), JSResponse.optString("message"), Toast.LENGTH_LONG).show();
		}
		catch(Exception e)
		{
			onFailure(statusCode, headers, responseBody, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
        if (owner.loadingDialog.isShowing()) owner.loadingDialog.dismiss();
        if (owner.participantList.isRefreshing()) owner.participantList.onRefreshComplete();
        if (owner.getActivity() != null)
            Toast.makeText(owner.getActivity(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}
	
}
