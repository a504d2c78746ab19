/*
 * Drives a two-step login. A click calls requestSalt, which posts the trimmed login name to fetch
 * a salt. SaltResponseHandler then stores the salt on LoginActivity and calls login(). login()
 * checks the fields, hashes the password joined with the salt using md5, and posts the credentials
 * with the device type and token. It also shows a blocking StatusDialog that LoginResponseHandler
 * later updates. login() depends on requestSalt having completed, because it reads the stored
 * salt.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.R;

public class LoginClickListener implements View.OnClickListener
{

	final LoginActivity activity;

	public LoginClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		requestSalt();
	}

	/**
	 * Only connectivity is checked here. An empty account name is still sent, and emptiness is
	 * reported later by login().
	 */
	public void requestSalt()
	{
		if (!AppUtils.isNetworkConnected(activity)) {
			Toast.makeText(activity, activity.getResources().getString(R.string.network_failed), Toast.LENGTH_SHORT)
					.show();
		} else {
			// Trimmed, so surrounding spaces never reach the server.
			String accountName = LoginActivity.getAccountEdit(activity).getText().toString().trim();
			ApiParams params = new ApiParams();
			params.put("login_name", accountName);
			new ApiClient().send(HttpMethod.POST, "http://app-server.example/ZSYX_APP/webapp/getSalt.do", params,
					new SaltResponseHandler(this));
		}
	}

	/**
	 * Reads both fields again instead of reusing the values from requestSalt, so edits made while
	 * the salt was being fetched are included.
	 */
	public void login()
	{
		String accountName = LoginActivity.getAccountEdit(activity).getText().toString().trim();
		String password = LoginActivity.getPasswordEdit(activity).getText().toString().trim();

		// The name is checked before the password, so only one prompt shows when both are empty.
		if (AppUtils.isEmpty(accountName)) {
			Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
		} else if (AppUtils.isEmpty(password)) {
			Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			Log.i("salt", LoginActivity.getLoginSalt(activity));
			// The salt is appended after the password. For password "abc" and salt "x1", the
			// hashed input is "abcx1".
			String pass = password + LoginActivity.getLoginSalt(activity);
			String md5str = AppUtils.md5(pass);
			Log.i("login_name", accountName);

			ApiParams params = new ApiParams();
			params.put("token", "");
			params.put("login_name", accountName);
			params.put("user_password", md5str);
			params.put("user_id", "");
			params.put("deviceType", LoginActivity.getLoginType(activity));
			params.put("deviceToken", LoginActivity.getDeviceToken(activity));

			// The dialog is handed to LoginResponseHandler, which either dismisses it or turns it
			// into a message.
			final StatusDialog loadingDialog = new StatusDialog(activity, 5)
					.setTitle("Loading");
			loadingDialog.show();
			// Made non-cancelable so the user cannot close it while the request is in flight.
			loadingDialog.setCancelable(false);
			new ApiClient().send(HttpMethod.POST, "http://app-server.example/ZSYX_APP/webapp/login.do", params,
					new LoginResponseHandler(this, loadingDialog, password, accountName));
		}
	}
}
