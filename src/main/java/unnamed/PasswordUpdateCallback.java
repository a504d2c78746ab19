/*
 * Handles the server reply to the password change sent by NewpasswordSubmitClickListener. Both
 * callbacks dismiss the progress dialog first. When the JSON result is true, it deletes the stored
 * user info, opens LoginActivity with the server message in the message extra, and calls
 * onTerminate on the MyApplication instance. Otherwise it shows the server message.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordUpdateCallback extends JsonResponseHandler {
	final NewpasswordSubmitClickListener outer;

	PasswordUpdateCallback(NewpasswordSubmitClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure(RequestError requestError, String response) {
		AppUtils.dismissProgressDialog();
		Toast.makeText(outer.activity, "服务器正忙,保存失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ApiResponse response) {
		AppUtils.dismissProgressDialog();
		Log.i("密码", (String) response.content);
		try {
			// A malformed body throws JSONException, which is only printed; the dialog has already
			// been dismissed by then.
			JSONObject jsonObject = new JSONObject((String) response.content);
			if (jsonObject.getBoolean("result")) {
				Log.i("boo", AppUtils.getUserInfo(outer.activity.getApplicationContext()).getLoginName() + "1111");
				// the stored user is removed so the new password must be used to log in again
				boolean boo = AppUtils.deleteUserInfo(outer.activity.getApplicationContext());
				Log.i("boo", boo + "");
				Intent intent = new Intent(outer.activity, LoginActivity.class);
				intent.putExtra("message", jsonObject.getString("message"));
				outer.activity.startActivity(intent);
				// onTerminate is called after startActivity, so the login screen has already been
				// requested when it runs.
				MyApplication.getInstance().onTerminate();

			} else {
				Toast.makeText(outer.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
