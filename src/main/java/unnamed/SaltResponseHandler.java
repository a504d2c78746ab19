/*
 * Handles the salt request that starts a login. A successful reply stores the salt on
 * LoginActivity and then calls LoginClickListener.login. A false result shows the server message,
 * and request or parse errors show a login-failed toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selmeria.associationorientation.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class SaltResponseHandler extends JsonResponseHandler
{

	final LoginClickListener parent;

	SaltResponseHandler(LoginClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFailure(RequestError error, String errMsg)
	{
		Toast.makeText(parent.activity, "登入失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ApiResponse response)
	{
		String responseContent = (String) response.content;
		JSONObject obj;
		try {
			obj = new JSONObject(responseContent);
			Log.i("msg123456789", obj.toString());
			boolean result = obj.getBoolean("result");
			if (result) {
				// The salt must be stored before login() runs, because login() reads it from
				// LoginActivity.
				LoginActivity.setLoginSalt(parent.activity, obj.getString("salt"));
				parent.login();
				Log.i("salts", LoginActivity.getLoginSalt(parent.activity));
			} else {
				String info = obj.getString("message");
				Toast.makeText(parent.activity, info, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed reply is passed to onFailure with a null error, so it shows the same
			// toast as a network failure.
			onFailure(null, e.getMessage());
		}
		Log.i("结果", responseContent);

	}

}
