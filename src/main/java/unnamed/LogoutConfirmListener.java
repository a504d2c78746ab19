/*
 * Logs the user out when the exit dialog is confirmed. It reads the stored user, calls
 * loadUserInfo with its id and deletes the local user record. Then it opens the login screen and
 * calls the application's onTerminate.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.selmeria.associationorientation.AccountSetting;
import com.selmeria.associationorientation.LoginActivity;
import com.selmeria.associationorientation.MyApplication;

public class LogoutConfirmListener implements DialogInterface.OnClickListener{

	final AccountSetting accountSetting;
	
	public LogoutConfirmListener(final AccountSetting accountSetting) {
		this.accountSetting =	accountSetting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The profile is read before deleteUserInfo runs, because after the delete the local
		// record and its id are gone.
		UserProfile userProfile = AppUtils.getUserInfo(accountSetting.getApplicationContext());
		accountSetting.loadUserInfo(userProfile.getUserId());
		//判断数据库中用户信息是否删除
		Log.i("boo", userProfile.getLevel()+"1111");
		Log.i("boo", "" + AppUtils.deleteUserInfo(accountSetting.getApplicationContext()));
		Intent intent = new Intent(accountSetting, LoginActivity.class);
		accountSetting.startActivity(intent);
		MyApplication.getInstance().onTerminate();
	}

}
