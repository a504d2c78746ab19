/*
 * Completes a login once the server replies. With result true, it saves the token, stores several
 * account flags and writes a user record built from the reply plus the typed username and
 * password. It then dismisses the loading dialog and opens MainTabActivity in place of the login
 * screen. The server message is then written to the loading dialog with a confirm button, and
 * transport or parse errors put an empty title on that same dialog.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import com.selmeria.associationorientation.MainTabActivity;
import com.selmeria.associationorientation.R;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends JsonResponseHandler
{

	/**
	 * Created and shown by LoginClickListener.login; this handler is the only code here that
	 * closes or retitles it.
	 */
	private final StatusDialog loadingDialog;

	/**
	 * The plain text the user typed, kept so it can be stored with the user record.
	 */
	private final String password;

	private final String username;

	final LoginClickListener parent;

	LoginResponseHandler(LoginClickListener parent, StatusDialog loadingDialog, String password, String username)
	{
		this.parent = parent;
		this.loadingDialog = loadingDialog;
		this.password = password;
		this.username = username;
	}

	@Override
	public void onFailure(RequestError error, String errMsg)
	{
		// A failure clears the title and gives the dialog a confirm label taken from the app
		// resources.
		loadingDialog.setTitle("").setConfirmText(parent.activity.getString(R.string.ok)).setType(1);
	}

	@Override
	public void onSuccess(ApiResponse response)
	{
		String responseContent = (String) response.content;
		Log.i("结果", responseContent);
		JSONObject obj;
		try {
			obj = new JSONObject(responseContent);
			boolean result = obj.getBoolean("result");
			if (result) {
				// The token is saved before the other fields are read, so a later missing key
				// throws after the token is already stored.
				AppUtils.saveToken(parent.activity.getApplicationContext(), obj.getString("token"));

				String user_type = obj.getString("user_type");
				Log.i("7777777777777777777777777777777777", user_type);
				String nickname = obj.getString("nickname");
				String user_id = obj.getString("user_id");
				int manager = obj.getInt("manager");
				int totalTime = obj.getInt("totalTime");
				String imagepath = obj.getString("portrait");
				String community_state = obj.getString("community_state");
				String isExamine = obj.getString("isExamine");
				String activityTimes = obj.getString("activityTimes");

				AppUtils.setIsExamine(parent.activity.getApplicationContext(), isExamine);
				AppUtils.setActivityTimes(parent.activity.getApplicationContext(), activityTimes);
				// optString yields an empty string when the key is missing, while every
				// getString/getInt above throws and routes to onFailure.
				AppUtils.setCommunityIsUsed(parent.activity.getApplicationContext(), obj.optString("is_used"));
				// Numeric fields are stored as strings, so readers of this record must parse
				// manager and totalTime.
				ContentValues cv = new ContentValues();
				cv.put("manager", String.valueOf(manager));
				cv.put("user_type", user_type);
				cv.put("nikcname", nickname);
				cv.put("user_id", user_id);
				cv.put("imagepath", imagepath);
				cv.put("totalTime", String.valueOf(totalTime));
				cv.put("password", password);
				cv.put("community_state", community_state);
				cv.put("username", username);

				// The insert result is only logged; the flow continues to the main screen either
				// way.
				boolean isInsert = AppUtils.insertUserInfo(parent.activity.getApplicationContext(), cv);
				loadingDialog.dismiss();
				// Called right after the insert; its return value is not kept.
				AppUtils.getUserInfo(parent.activity.getApplicationContext());
				Log.i("u", isInsert + "");
				Log.i("manager1", String.valueOf(manager));
				Log.i("user_type1", String.valueOf(user_type));
				Log.i("isExamine", isExamine);

				// Starting MainTabActivity and then finishing removes the login screen from the
				// back stack.
				Intent intent = new Intent(parent.activity, MainTabActivity.class);
				parent.activity.startActivity(intent);
				parent.activity.finish();
			}
			// Uses the server's "message" as the dialog title, with the app's OK string as the
			// confirm text.
			loadingDialog.setTitle(obj.getString("message")).setConfirmText(parent.activity.getString(R.string.ok))
					.setType(1);

		} catch (JSONException e) {

			e.printStackTrace();
			// JSON errors reuse the failure path, so a malformed reply looks the same as a network
			// error.
			onFailure(null, e.getMessage());
		}
	}

}
