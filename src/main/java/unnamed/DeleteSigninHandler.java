/*
 * Handles the reply to the cancel request that MemberListAdapter.cancelSignin sends. When "result"
 * is true, it restores the sign-up image and sets signState to "3", so the next tap signs in
 * again. It also lowers the participant count in the row and the summary view. A decoding or JSON
 * error is passed to onFailure, so the user still sees the busy message.
 */
package unnamed;

import android.widget.Toast;

import com.selmeria.associationorientation.R;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class DeleteSigninHandler extends AsyncHttpResponseHandler {
	
	final MemberListAdapter adapter;
	private final MemberViewHolder holder;

	DeleteSigninHandler(MemberListAdapter memberListAdapter, MemberViewHolder holder) {
		this.adapter = memberListAdapter;
		this.holder = holder;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] body) {
		String s;
		try {
			s = new String(body, "UTF-8");

			JSONObject jsonObj = new JSONObject(s);
			if (!jsonObj.getBoolean("result")) {
				Toast.makeText(adapter.context, jsonObj.optString("message"),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(adapter.context, jsonObj.optString("message"),
						Toast.LENGTH_LONG).show();
				this.holder.signButton.setImageResource(R.drawable.signup);
				this.holder.signState.setText("3");
				// Example: "4/10" becomes "3/10" in both the row and countView.
				adapter.participantCount--;
				this.holder.countText.setText(adapter.participantCount + "/" + adapter.totalCount);
				adapter.countView.setText(adapter.participantCount + "/" + adapter.totalCount);
			}

		} catch (Exception e) {
			// Reuses the failure path, so a reply that cannot be parsed looks the same to the user
			// as a network failure.
			onFailure(arg0, arg1, body, e);
		}

	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		Toast.makeText(adapter.context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
