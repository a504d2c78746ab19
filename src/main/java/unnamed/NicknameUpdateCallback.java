/*
 * Handles the server reply to a nickname update sent by NicknameSubmitClickListener. When the JSON
 * body has result true, it shows the server message, writes the nickname into the stored user
 * record, opens AccountSetting and finishes NicknameActivity. When result is false, it only shows
 * the message and the screen stays open. A request failure dismisses the progress dialog and shows
 * a busy-server toast.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.AccountSetting;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameUpdateCallback extends JsonResponseHandler {
	final NicknameSubmitClickListener outer;
	private final String nickname;
	
	NicknameUpdateCallback(NicknameSubmitClickListener outer, String nickname) {
		this.outer = outer;
		this.nickname = nickname;
	}

	@Override
	public void onFailure(RequestError requestError, String response) {
		AppUtils.dismissProgressDialog();
		Toast.makeText(outer.activity, "服务器正忙,保存失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ApiResponse response) {
		Log.i("nickname", (String) response.content);
		try {
			// A body that is not JSON, or lacks result or message, throws JSONException, which is
			// only printed, so the user sees nothing.
			JSONObject jsonObject = new JSONObject((String) response.content);
			if (jsonObject.getBoolean("result")) {
				Toast.makeText(outer.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
				// update the locally stored nickname
				ContentValues cv = new ContentValues();
				cv.put("nikcname", nickname);
				// The stored record is matched by the current user's id; the boolean returned is
				// only logged and does not change the flow.
				boolean bs = AppUtils.updateUserInfo(outer.activity.getApplicationContext(), cv, AppUtils.getUserInfo(outer.activity.getApplicationContext()).getUserId());
				Log.i("bs", bs + "");
				Intent intent = new Intent(outer.activity, AccountSetting.class);
				outer.activity.startActivity(intent);
				outer.activity.finish();
			}else {
				Toast.makeText(outer.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
