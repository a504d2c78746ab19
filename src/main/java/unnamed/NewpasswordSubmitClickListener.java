/*
 * Checks the old, new and confirmed passwords typed in NewpasswordActivity and, when every check
 * passes and the network is up, posts them to the server with a progress dialog showing.
 * PasswordUpdateCallback handles the reply. The checks run in order, and the first that fails
 * shows one toast and stops: old password empty, old password different from the stored user's,
 * new password invalid, confirmation invalid, mismatch, new equal to old.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selmeria.associationorientation.NewpasswordActivity;
import com.selmeria.associationorientation.R;

public class NewpasswordSubmitClickListener implements View.OnClickListener {
	final NewpasswordActivity activity;

	public NewpasswordSubmitClickListener(NewpasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three values are trimmed, so spaces at either end never count toward the 6-character
		// minimum or the comparisons.
		String oPassword = NewpasswordActivity.getOldPassword(activity).getText().toString().trim();
		String nPassword = NewpasswordActivity.getNewPassword(activity).getText().toString().trim();
		String rPassword = NewpasswordActivity.getConfirmPassword(activity).getText().toString().trim();

		// 判断原密码是否为空
		if (AppUtils.isEmpty(oPassword)) {
			Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();

			// 判断用户输入的原密码是否和原有密码是否匹配
		} else if (!(AppUtils.getUserInfo(activity.getApplicationContext()).getUserPassword()).equals(oPassword)) {
			Toast.makeText(activity, "请输入正确的原密码", Toast.LENGTH_SHORT).show();

			// 判断新密码的合法性
		} else if (!AppUtils.isEmpty(nPassword) && nPassword.length() >= 6 && !AppUtils.isInvalidAccount(nPassword)) {
			// 判断再次输入的密码是否合法
			if (AppUtils.isEmpty(rPassword) || rPassword.length() < 6 || AppUtils.isInvalidAccount(rPassword)) {
				Toast.makeText(activity, "请输入6-16位字母与数字", Toast.LENGTH_SHORT).show();
				// 判断两次输入的新密码是否一致
			} else if (!nPassword.equals(rPassword)) {
				Toast.makeText(activity, "两次输入新密码不一致", Toast.LENGTH_SHORT).show();

				// 判断新密码是否和原来的密码一致
			} else if (nPassword.equals(oPassword) && rPassword.equals(oPassword)) {
				// nPassword equals rPassword at this point, so this test is true exactly when the
				// new password equals the old one.
				Toast.makeText(activity, "新密码与原密码相同，请重新输入", Toast.LENGTH_SHORT).show();
			} else {
				if (!AppUtils.isNetworkConnected(activity)) {
					Toast.makeText(activity, activity.getResources().getString(R.string.network_fail), Toast.LENGTH_SHORT).show();
				} else {
					// The dialog is dismissed by PasswordUpdateCallback on both success and
					// failure.
					AppUtils.showProgressDialog(activity, "提交中，请稍候...");

					// Both copies of the new password are sent, together with the old password and
					// the stored user id.
					ApiParams params = new ApiParams();
					params.put("user_id", AppUtils.getUserInfo(activity.getApplicationContext()).getUserId());
					params.put("user_password", oPassword);
					params.put("newPassWord", nPassword);
					params.put("rNewPassWord", rPassword);

					ApiClient client = new ApiClient();
					client.send(HttpMethod.POST, "http://campus.example/ZSYX_APP/webapp/updatePassWord.do", params, new PasswordUpdateCallback(this));
				}
			}
		} else {
			// Reached when the new password is empty, shorter than 6 characters, or rejected by
			// AppUtils.isInvalidAccount; the upper bound of 16 comes from the input watchers, not
			// from this check.
			Toast.makeText(activity, "请输入6-16位字母与数字", Toast.LENGTH_SHORT).show();
		}
	}
}
